/*
 * Shows the full-screen minibar page with a clock and three buttons: back and confirm posting both
 * open the minibar and room status choice screen, and home opens the main screen. onCreate sets
 * the layout, hides the system bars and wires the buttons. onStart shows the time and registers a
 * receiver for the per-minute time tick, which keeps it current until onStop unregisters it.
 * onPause removes the animation of the screen switch a button starts.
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

public class MinibarScreenActivity extends AppCompatActivity {

    // For clock functionality
    private TextView dateTimeTextView ;
    BroadcastReceiver _broadcastReceiver;
    /**
     * hh is the zero-padded 12-hour clock and a the AM/PM marker, so in an English locale 09:05 in
     * the morning ends the text as 09:05 AM.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    private View myImmersiveModeView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minibar_screen_activity);

        // **************************************************
        // This code hides the Android status indicator bar
        // -----
        myImmersiveModeView = this.getWindow().getDecorView();
        // Hide the status bar and the navigation bar.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // **************************************************

        backButton = findViewById(R.id.minibarScreen_backButton);
        backButton.setText("");
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back starts the choice screen as a new instance instead of finishing this one,
                // so this screen remains in the task beneath it.
                startActivity(new Intent(getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });

        confirmPostingButton = findViewById(R.id.minibarScreen_confirmPostingButton);
        confirmPostingButton.setText("");
        confirmPostingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm posting does the same as back: no minibar data is read or sent before
                // the choice screen opens.
                startActivity(new Intent(getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.minibarScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

    } // onCreate()

    @Override
    public void onPause(){
        //Handle when activity is paused
        super.onPause();

        // The switch started by any of the three buttons pauses this screen, and 0, 0 here makes
        // that switch show no animation.
        overridePendingTransition(0, 0);
    } // onPause()

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.minibarScreen_dateTimeTextView);
        // Written now rather than waiting for the first tick, which may take up to a minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Broadcast receiver
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    // The time has changed.
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Register for broadcasts on TIME_TICK
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    } // onStart()

    @Override
    public void onStop() {
        // Handling ending activity
        super.onStop();

        // Undoes the registerReceiver call in onStart, which made the receiver this field holds.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }

    } // onStop()


    Button    backButton ;
    Button    confirmPostingButton ;
    Button    homeButton ;


} // MinibarScreenActivity
