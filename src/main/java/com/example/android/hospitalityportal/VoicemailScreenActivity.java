/*
 * Runs a full-screen voicemail screen with a live clock line, a do-not-disturb toggle and buttons
 * that open the events, home, telephone and weather screens. The toggle reads and writes the
 * static flag Utils.gBlnDoNotDisturbOn, so every screen that reads the flag sees the same state.
 * onCreate wires views and listeners. onStart shows the time and registers a minute-tick receiver,
 * which onStop unregisters, so the clock only updates while the screen is visible.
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

import com.example.android.hospitalityportal.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VoicemailScreenActivity extends AppCompatActivity {
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button telephoneButton;
    Button eventsButton;
    Button weatherButton;
    Button homeButton;

    private TextView dateTimeTextView;
    /**
     * The pattern gives full weekday, short month, day, a bullet, then zero-padded 12-hour time
     * with AM/PM, so 14:07 prints as "02:07 PM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * Keeps the receiver made in onStart so onStop can unregister that same instance.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voicemail_screen_activity);

        // Immersive fullscreen: hide the status and navigation bars.
        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        doNotDisturbIsOffButton = findViewById(R.id.voicemailScreen_doNotDisturbIsOffButton) ;
        // Clears any label the layout gives the button; the other buttons below get the same
        // treatment.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.voicemailScreen_doNotDisturbIsOnButton) ;
        doNotDisturbIsOnButton.setText("");
        // Must run after both lookups above, because it sets the visibility of each button.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the visible "off" button turns the flag on and swaps which button shows;
                // the listener below does the reverse.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetDoNotDisturbIndicator(false);
            }
        });

        eventsButton = findViewById(R.id.voicemailScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.voicemailScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });


        telephoneButton = findViewById(R.id.voicemailScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.voicemailScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Switch screens without a transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        dateTimeTextView = findViewById(R.id.voicemailScreen_dateTimeTextView);
        // Shows the time at once, since the first tick only arrives at the next minute boundary.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive (Context context, Intent intent) {
                // The system sends this action once a minute, so each tick reformats the current
                // time and the shown minute trails the clock by under a minute.
                if ( intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0 ) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // The system delivers minute ticks only to receivers registered in code like this one; the
        // register here pairs with the unregister in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();

        if(_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * Writes the shared flag before redrawing, so other screens read the new value when they next
     * start.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    private void UpdateDoNotDisturbIndicator() {
        // Exactly one of the two buttons is visible at a time. INVISIBLE keeps each button's
        // layout space, so nearby views do not shift when they swap.
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }


}
