/*
 * Shows a full-screen entry page whose OK button opens the minibar and room status choice screen
 * and whose home button opens the main screen. onCreate sets the layout, hides the system bars and
 * wires both buttons. onStart writes the current time and registers a per-minute time-tick
 * receiver that rewrites it, and onStop unregisters that receiver. onPause drops the transition
 * animation after a button press.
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

public class MinibarRoomStatusEntryScreenActivity extends AppCompatActivity {

    // For clock functionality
    private TextView dateTimeTextView ;
    /**
     * Replaced on every onStart; onStop unregisters whichever instance was last registered.
     */
    BroadcastReceiver _broadcastReceiver;
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    private View myImmersiveModeView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minibar_room_status_entry_screen_activity);

        // **************************************************
        // This code hides the Android status indicator bar
        // -----
        myImmersiveModeView = this.getWindow().getDecorView();
        // Hide the status bar and the navigation bar.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // **************************************************

        homeButton = findViewById(R.id.minibarRoomStatusEntryScreen_homeButton);
        // The empty text keeps any layout label from being drawn on the button.
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        okButton = findViewById(R.id.minibarRoomStatusEntryScreen_okButton);
        okButton.setText("");
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing on this screen is read or checked before moving on; the choice screen is
                // started as a new instance above this one.
                startActivity(new Intent(getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });

    } // onCreate()

    @Override
    public void onPause(){
        //Handle when activity is paused
        super.onPause();

        // Called as this screen is paused by the start of the next one, so 0, 0 makes that change
        // of screen instant.
        overridePendingTransition(0, 0);
    } // onPause()

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.minibarRoomStatusEntryScreen_dateTimeTextView);
        // Set here so the view is correct before the first tick, which can be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Broadcast receiver
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // A compareTo result of 0 means the action equals ACTION_TIME_TICK, the only
                // action the filter below lets through.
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

        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }

    } // onStop()


    Button    okButton ;
    Button    homeButton ;

} // MinibarRoomStatusEntryScreenActivity
