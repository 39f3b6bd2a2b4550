/*
 * Runs a full-screen spa page with a live clock, a do-not-disturb toggle, spa and fitness buttons,
 * and menu buttons. Several buttons only show a centred toast; the rest start other screens. The
 * toggle has no local state: both of its buttons read and write the static
 * Utils.gBlnDoNotDisturbOn, so a change here shows on other screens the next time they are created
 * or started. onStart fills the clock, registers a minute-tick receiver that refreshes it, and
 * redraws the toggle; onStop unregisters that receiver.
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

public class SpaScreenActivity extends AppCompatActivity {

    /**
     * Created on each onStart and unregistered in each onStop.
     */
    BroadcastReceiver _broadcastReceiver;

    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button fitnessButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button spaBookNow;
    Button spaButton;
    Button weatherButton;

    private View myImmersiveModeView;

    /**
     * Gives the clock text, for example "Monday, Mar 4 • 02:07 PM", with the 12-hour time padded
     * to two digits.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spa_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        // Hides the status and navigation bars; the flags are set only here at creation.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        doNotDisturbIsOffButton = findViewById(R.id.spaScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");

        doNotDisturbIsOnButton = findViewById(R.id.spaScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Runs after both toggle buttons are found, because it changes the visibility of each. It
        // draws the state left by earlier screens before any tap.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the visible "off" button turns do-not-disturb on.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the visible "on" button turns it off again.
                SetDoNotDisturbIndicator(false);
            }
        });

        //SPA
        spaBookNow = findViewById(R.id.spaScreen_bookNowButton);
        spaBookNow.setText("");
        spaBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No booking is made; the button shows a long toast centred vertically.
                Toast toastCustomPosition = Toast.makeText(SpaScreenActivity.this, "ATTENTION:\nBookings can not be made now\n" +
                        "because the Spa Reservation system is not available.", Toast.LENGTH_LONG);

                toastCustomPosition.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastCustomPosition.show();
            }
        });

        spaButton = findViewById(R.id.spaScreen_spaButton);
        spaButton.setText("");
        spaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows only a toast; no menu screen is opened.
                Toast toastCustomPosition = Toast.makeText(SpaScreenActivity.this, "Here is shown the SPA menu.", Toast.LENGTH_LONG);

                toastCustomPosition.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastCustomPosition.show();
            }
        });

        //FITNESS
        fitnessButton = findViewById(R.id.spaScreen_fitnessButton);
        fitnessButton.setText("");
        fitnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the spa button, this shows a toast and opens no screen.
                Toast toastCustomPosition = Toast.makeText(SpaScreenActivity.this, "Here is shown the FITNESS menu.", Toast.LENGTH_LONG);

                toastCustomPosition.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastCustomPosition.show();
            }
        });

        //***** ** * MenuButtons handling Start * ** *****
        eventsButton = findViewById(R.id.spaScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.spaScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.spaScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No call is made; the button shows this notice instead.
                Toast toastCustomPosition = Toast.makeText(SpaScreenActivity.this, "ATTENTION:\nA real call cannot be made now\n" +
                        "because no PBX is available.", Toast.LENGTH_LONG);

                toastCustomPosition.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastCustomPosition.show();
            }
        });

        telephoneButton = findViewById(R.id.spaScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.spaScreen_weatherButton);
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

        // Turns off the slide animation for the screen change that is starting.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        dateTimeTextView = findViewById(R.id.spaScreen_dateTimeTextView);

        // Shows the time at once instead of after the first tick, which may be up to a minute
        // away.
        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));

        //Receiver that updates the time and date every minute.
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter limits this receiver to ACTION_TIME_TICK, which the system sends once
                // a minute, so only the clock label is refreshed here.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));
                }
            }
        };
        // Registered here so it is paired with the unregister in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null only if onStart never ran, so there is nothing to unregister.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * Stores the state in the shared flag first, then redraws the buttons here. Other screens read
     * the flag when they are created or started.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Shows exactly one toggle button to match the shared flag; INVISIBLE keeps the hidden
     * button's space in the layout.
     */
    private void UpdateDoNotDisturbIndicator() {
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }
}
