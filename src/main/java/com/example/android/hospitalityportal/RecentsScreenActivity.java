/*
 * Shows a full-screen page with five call buttons that only display a notice, a do-not-disturb
 * toggle, a clock and buttons leading to the events, main, telephone and weather screens. The
 * toggle is two buttons, one visible at a time, that reflect the static flag
 * Utils.gBlnDoNotDisturbOn: SetDoNotDisturbIndicator writes it, and UpdateDoNotDisturbIndicator
 * reads it in onCreate, in onStart and after each tap. onStart also shows the time and registers a
 * per-minute tick receiver that onStop unregisters. onPause drops the animation of each
 * button-driven screen switch.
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

public class RecentsScreenActivity extends AppCompatActivity {

    /**
     * Holds the window's decor view, whose system UI flags are set once in onCreate.
     */
    private View myImmersiveModeView ;

    // For clock functionality
    private TextView dateTimeTextView ;
    /**
     * Made anew in each onStart; onStop unregisters the instance this field last received.
     */
    BroadcastReceiver _broadcastReceiver;
    /**
     * hh gives a zero-padded 12-hour hour and a the AM/PM marker, so in an English locale 15:07
     * ends the text as 03:07 PM; the weekday and month names follow the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recents_screen_activity);

        // **************************************************
        // This code hides the Android status indicator bar
        // -----
        myImmersiveModeView = this.getWindow().getDecorView();
        // Hide the status bar and the navigation bar.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // **************************************************

        doNotDisturbIsOffButton = findViewById(R.id.recentsScreen_doNotDisturbIsOffButton);
        // Text is cleared on both toggle buttons; which state shows depends only on their
        // visibility.
        doNotDisturbIsOffButton.setText("");

        // The update call below sets the visibility of both buttons, so both lookups must come
        // first.
        doNotDisturbIsOnButton = findViewById(R.id.recentsScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Intitialize the toggle switch behavior.
        UpdateDoNotDisturbIndicator();
        // Shown only while the flag is false: a tap sets it true, after which the off button hides
        // and the on button appears.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(true);
            }
        });
        // Shown only while the flag is true: a tap clears it and the two buttons trade places
        // again.
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(false);
            }
        });

        // Each of the five call buttons gets its own listener with the same notice; none of them
        // records which entry was pressed or dials anything.
        call1Button = findViewById(R.id.recentsScreen_Call1Button);
        call1Button.setText("");
        call1Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // LENGTH_LONG keeps the notice up longer than LENGTH_SHORT, and CENTER_VERTICAL
                // with zero offsets places it mid-screen instead of the default bottom position.
                Toast toast= Toast.makeText(RecentsScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        call2Button = findViewById(R.id.recentsScreen_Call2Button);
        call2Button.setText("");
        call2Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Toast toast= Toast.makeText(RecentsScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        call3Button = findViewById(R.id.recentsScreen_Call3Button);
        call3Button.setText("");
        call3Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Toast toast= Toast.makeText(RecentsScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        call4Button = findViewById(R.id.recentsScreen_Call4Button);
        call4Button.setText("");
        call4Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Toast toast= Toast.makeText(RecentsScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        call5Button = findViewById(R.id.recentsScreen_Call5Button);
        call5Button.setText("");
        call5Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Toast toast= Toast.makeText(RecentsScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        eventsButton = findViewById(R.id.recentsScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigation buttons start a new screen on top and leave this one unfinished in
                // the task.
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.recentsScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        telephoneButton = findViewById(R.id.recentsScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.recentsScreen_weatherButton);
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

        // Runs as a button-started screen switch pauses this one; 0, 0 removes that switch's
        // animation.
        overridePendingTransition(0, 0);
    } // onPause()

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.recentsScreen_dateTimeTextView);
        // Filled immediately so the view does not stay stale until the first tick, up to a minute
        // later.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Broadcast receiver
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Only ACTION_TIME_TICK passes the filter below; the system sends it once a minute
                // and only to receivers registered at run time.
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

        // Balances registerReceiver in onStart, so ticks stop reaching this screen while it is not
        // visible.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }

    } // onStop()

    /**
     * All five call buttons are assigned in onCreate and behave identically.
     */
    Button    call1Button ;
    Button    call2Button ;
    Button    call3Button ;
    Button    call4Button ;
    Button    call5Button ;
    Button    doNotDisturbIsOffButton ;
    Button    doNotDisturbIsOnButton ;
    Button    eventsButton ;
    Button    homeButton ;
    Button    telephoneButton ;
    Button    weatherButton ;

    /**
     * Writing the static flag before the refresh matters, since UpdateDoNotDisturbIndicator reads
     * that flag rather than this parameter.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        // Update the most globally-relevant indicator value
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn ;

        // Update the indicator button for the current activity
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Keeps exactly one of the two buttons visible. INVISIBLE rather than GONE keeps each one's
     * layout space. The flag is read in onCreate, in onStart and after a toggle here, so a change
     * made elsewhere shows when this screen is next started.
     */
    private void UpdateDoNotDisturbIndicator()
    {
        // Testing against true is the same as testing the flag itself: true shows the on button,
        // false the off button.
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

} // RecentsScreenActivity
