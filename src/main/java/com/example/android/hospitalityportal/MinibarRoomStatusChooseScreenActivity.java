/*
 * Shows a full-screen menu that sends the user to the main screen, the minibar screen or the room
 * status screen, one button each. onCreate sets the layout, hides the system bars and wires the
 * buttons. onStart puts the current time in the clock view and registers a receiver for the
 * per-minute time tick, and onStop unregisters it, so the clock only updates between those two
 * calls. onPause removes the animation of the screen switch that a button press starts.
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

public class MinibarRoomStatusChooseScreenActivity extends AppCompatActivity {

    // For clock functionality
    private TextView dateTimeTextView ;
    /**
     * A new receiver is made in each onStart and this field keeps the latest one, so onStop
     * unregisters the same object that was registered.
     */
    BroadcastReceiver _broadcastReceiver;
    /**
     * hh pads the 12-hour clock to two digits and a adds the AM/PM marker, so in an English locale
     * 15:07 shows as 03:07 PM after the full weekday name, the short month name and the day of
     * month.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    private View myImmersiveModeView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minibar_room_status_choose_screen_activity);

        // **************************************************
        // This code hides the Android status indicator bar
        // -----
        myImmersiveModeView = this.getWindow().getDecorView();
        // Hide the status bar and the navigation bar.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // **************************************************

        homeButton = findViewById(R.id.minibarRoomStatusChoose_homeButton);
        // Blanking the text leaves only what the layout gives the button, so any label set there
        // is not drawn.
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No intent flags are set and finish() is not called, so this screen stays in the
                // task under the one started.
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        minibarButton = findViewById(R.id.minibarRoomStatusChoose_MinibarButton);
        minibarButton.setText("");
        minibarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MinibarScreenActivity.class));
            }
        });

        roomStatusButton = findViewById(R.id.minibarRoomStatusChoose_RoomStatusButton);
        roomStatusButton.setText("");
        roomStatusButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), RoomStatusScreenActivity.class));
            }
        });

    } // onCreate()

    @Override
    public void onPause(){
        //Handle when activity is paused
        super.onPause();

        // A button press starts another screen and then pauses this one, so zero for both
        // animation resources makes that switch happen with no slide or fade.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.minibarRoomStatusChoose_dateTimeTextView);
        // Filled at once because the first tick may be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Broadcast receiver
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The filter passed below admits only ACTION_TIME_TICK, which the system sends
                // each minute and delivers only to receivers registered in code like this one.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    // The time has changed.
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Register for broadcasts on TIME_TICK
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        // Handling ending activity
        super.onStop();

        // Pairs with the registration in onStart; the next onStart makes and registers a fresh
        // receiver.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }

    }


    Button    minibarButton ;
    Button    roomStatusButton ;

    Button    homeButton ;

} // MinibarRoomStatusChooseScreenActivity
