/*
 * Runs the lights screen full-screen, where every lighting control only shows a centered toast
 * saying no lighting system is set up, while the events, home, telephone and weather buttons start
 * other screens. A do-not-disturb toggle is built from two buttons, one visible at a time, both
 * driven by the process-wide flag Utils.gBlnDoNotDisturbOn. The screen reads that flag on creation
 * and on each start, and writes it on each tap. Between onStart and onStop a TIME_TICK receiver
 * refreshes the date and time label once a minute, and onStop unregisters what onStart registered.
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

public class LightsScreenActivity extends AppCompatActivity {

    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button light1Button;
    Button light2Button;
    Button light3Button;
    Button light4Button;
    Button light5Button;
    Button light6Button;
    Button lightsIntensityButton;
    Button lightsOnOffButton;
    Button telephoneButton;
    Button weatherButton;

    private View myImmersiveModeView;
    /**
     * Renders the full weekday name, a comma, the abbreviated stand-alone month and the unpadded
     * day, then a bullet, then the zero-padded 12-hour time with an AM/PM marker, so the time part
     * reads like "03:05 PM". Names come from the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;
    /**
     * A new receiver is created in each onStart and unregistered in onStop, so at most one is
     * registered at a time.
     */
    BroadcastReceiver _broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lights_screen_activity);

        this.myImmersiveModeView = getWindow().getDecorView();

        // hide both the status bar and the navigation bar until next user interaction,
        // while allowing the content to determine where to place itself
        this.myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        doNotDisturbIsOffButton = findViewById(R.id.lightsScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.lightsScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Runs after both DND buttons are looked up, because it sets visibility on both of them
        // and would hit a null field if called earlier.
        UpdateDoNotDisturbIndicator();
        // The two buttons act as one toggle: only the one matching the current state is visible.
        // Tapping the visible "off" button turns the flag on and swaps which button shows, and the
        // "on" button below does the reverse.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(true);
            }
        });
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(false);
            }
        });

        eventsButton = findViewById(R.id.lightsScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent flags are set, so whether a new instance is stacked on each tap is
                // left to the target activity's launch mode.
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.lightsScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        light1Button = findViewById(R.id.lightsScreen_light1Button);
        light1Button.setText("");
        light1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Light controls switch nothing and only inform the user. The toast is centered
                // vertically with zero offsets; lights 1, 4 and 6 use the singular wording and
                // lights 2, 3 and 5 use the plural.
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light2Button = findViewById(R.id.lightsScreen_light2Button);
        light2Button.setText("");
        light2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light3Button = findViewById(R.id.lightsScreen_light3Button);
        light3Button.setText("");
        light3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light4Button = findViewById(R.id.lightsScreen_light4Button);
        light4Button.setText("");
        light4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light5Button = findViewById(R.id.lightsScreen_light5Button);
        light5Button.setText("");
        light5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light6Button = findViewById(R.id.lightsScreen_light6Button);
        light6Button.setText("");
        light6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // The intensity and on/off controls behave like the light buttons and only show a toast
        // with their own wording.
        lightsIntensityButton = findViewById(R.id.lightsScreen_lightsIntensityButton);
        lightsIntensityButton.setText("");
        lightsIntensityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThe lights can not be dimmered nor selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        lightsOnOffButton = findViewById(R.id.lightsScreen_onOffButton);
        lightsOnOffButton.setText("");
        lightsOnOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nNo Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.lightsScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.lightsScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();  // Always call the superclass method first
        // Passing 0 for both animations suppresses the transition when this screen is left or
        // covered, so screen changes appear instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {

        super.onStart();

        // The label is filled in right away because TIME_TICK arrives only at minute boundaries.
        // Without this step the label would show layout text or a stale time for up to a minute
        // after each start.
        dateTimeTextView = findViewById(R.id.lightsScreen_dateTimeTextView);
        // Set that date and time string
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Set "the TIME_TICK listener"
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only ACTION_TIME_TICK refreshes the label. The system sends it once a minute,
                // and only to receivers registered at runtime like this one.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Registering here and unregistering in onStop keeps the clock updating only while the
        // screen is visible, and no receiver outlives the stop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * The shared flag is written before the redraw, so any code that later reads
     * Utils.gBlnDoNotDisturbOn sees the new state; the main screen rereads it in its onStart.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {

        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Exactly one button ends up visible: a true flag shows the "on" button and hides the "off"
     * one, and false does the reverse. INVISIBLE keeps the hidden button's layout space, so
     * toggling does not reflow the screen.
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
