/*
 * Shows a full-screen room-status page with a live clock and four buttons. Back and confirm both
 * return to MinibarRoomStatusChooseScreenActivity; home and weather open their own screens. The
 * clock is filled in onStart and kept current by a minute-tick receiver, which is registered in
 * onStart and removed in onStop.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RoomStatusScreenActivity extends AppCompatActivity {

    BroadcastReceiver _broadcastReceiver;
    Button backButton;
    Button confirmStatusButton;
    Button homeButton;
    Button weatherButton;

    private View myImmersiveModeView;

    /**
     * Produces text such as "Monday, Mar 4 • 02:07 PM" for the clock label.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_status_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // Hides the system bars once, at creation; a swipe from the edge can bring them back.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //***** ** * MenuButtons handling Start * ** *****
        backButton = findViewById(R.id.roomStatusScreen_backButton);
        backButton.setText("");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the same screen as the confirm button.
                startActivity(new Intent(getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });

        confirmStatusButton = findViewById(R.id.roomStatusScreen_confirmStatusButton);
        confirmStatusButton.setText("");
        confirmStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming starts the choose screen again; no status value is stored or passed
                // in the Intent.
                startActivity(new Intent(getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });


        homeButton = findViewById(R.id.roomStatusScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.roomStatusScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
        //***** ** * MenuButtons handling End * ** *****
    }

    @Override
    public void onPause() {
        super.onPause();

        // Turns off the transition animation for the screen that is being opened.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        dateTimeTextView = findViewById(R.id.roomStatusScreen_dateTimeTextView);

        // Shows the time right away instead of waiting up to a minute for the first tick.
        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));

        //Receiver that updates the time and date every minute.
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));
                }
            }
        };
        // A new receiver is made on each start; onStop unregisters it so none stays registered
        // while the screen is hidden.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skips the unregister call if onStart never created a receiver.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
