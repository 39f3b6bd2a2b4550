/*
 * Shows the full-screen pool page: a clock, a do-not-disturb toggle, buttons leading to the
 * events, main, telephone and weather screens, and a speak-live button that only shows a notice.
 * The toggle is a pair of buttons, one shown at a time, both driven by the static flag
 * Utils.gBlnDoNotDisturbOn, which SetDoNotDisturbIndicator writes and UpdateDoNotDisturbIndicator
 * reads. onStart shows the time, registers a per-minute tick receiver and re-reads the flag, and
 * onStop unregisters the receiver. onPause drops the transition animation after a button press.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android.hospitalityportal.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PoolScreenActivity extends AppCompatActivity {

    // For clock functionality
    private TextView dateTimeTextView ;
    /**
     * Rebuilt in each onStart; the field holds the instance that onStop must unregister.
     */
    BroadcastReceiver _broadcastReceiver;
    /**
     * In an English locale, 15:07 is formatted as 03:07 PM at the end, after the weekday, short
     * month and day of month.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    private View myImmersiveModeView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pool_screen_activity);

        // **************************************************
        // This code hides the Android status indicator bar
        // -----
        myImmersiveModeView = this.getWindow().getDecorView();
        // Hide the status bar and the navigation bar.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // **************************************************

        doNotDisturbIsOffButton = findViewById(R.id.poolScreen_doNotDisturbIsOffButton);
        // Both toggle buttons lose any layout text; which one shows is set only by visibility.
        doNotDisturbIsOffButton.setText("");

        // Both buttons must be found before UpdateDoNotDisturbIndicator runs below, because it
        // sets the visibility of each one.
        doNotDisturbIsOnButton = findViewById(R.id.poolScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Intitialize the toggle switch behavior.
        UpdateDoNotDisturbIndicator();
        // The off button is visible only while the flag is false, so a tap turns do-not-disturb
        // on: the flag becomes true, the off button hides and the on button shows.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(true);
            }
        });
        // Visible only while the flag is true; a tap clears the flag and swaps the two buttons
        // back.
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(false);
            }
        });

        eventsButton = findViewById(R.id.poolScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.poolScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.poolScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // No call is placed; this long toast, centred vertically with zero offsets, is the
                // only response to the button.
                Toast toast= Toast.makeText(PoolScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.poolScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Like the other navigation buttons, the new screen is started without finishing
                // this one.
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.poolScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });

    } // onCreate()

    @Override
    public void onPause(){
        //Handle when activity is paused
        super.onPause();

        // Pausing follows the start of another screen by a button, and 0, 0 makes that switch
        // appear without animation.
        overridePendingTransition(0, 0);
    } // onPause()

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.poolScreen_dateTimeTextView);
        // Shown at once since the first tick may be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Broadcast receiver
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The filter below admits only ACTION_TIME_TICK, sent each minute to receivers
                // registered in code.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    // The time has changed.
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Register for broadcasts on TIME_TICK
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    } // onStart()

    @Override
    public void onStop() {
        // Handling ending activity
        super.onStop();

        // Ends the per-minute updates begun in onStart; the next onStart registers a new receiver.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }

    } // onStop()

    Button    doNotDisturbIsOffButton ;
    Button    doNotDisturbIsOnButton ;
    Button    eventsButton ;
    Button    homeButton ;
    Button    speakLiveButton ;
    Button    telephoneButton ;
    Button    weatherButton ;

    /**
     * Writes the shared static flag before refreshing this screen's buttons, so
     * UpdateDoNotDisturbIndicator reads the value just set.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        // Update the most globally-relevant indicator value
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn ;

        // Update the indicator button for the current activity
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Exactly one of the two buttons is visible at a time. INVISIBLE keeps each one's layout
     * space. The flag is read in onCreate, in onStart and after a toggle here, so a change made
     * on another screen appears when this screen is next started.
     */
    private void UpdateDoNotDisturbIndicator()
    {
        // Comparing with true is the same test as the flag itself: true shows the on button, false
        // the off button.
        if(Utils.gBlnDoNotDisturbOn == true)
        {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        }
        else
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }

} // PoolScreenActivity
