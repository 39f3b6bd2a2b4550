/*
 * Runs a full-screen weather screen with a live clock line, a do-not-disturb toggle and navigation
 * to the events, home and telephone screens. No button leads back to this screen itself. The
 * toggle mirrors the static flag Utils.gBlnDoNotDisturbOn, which the other screens also read and
 * write. onStart starts the clock with a minute-tick receiver and onStop unregisters it.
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

public class WeatherScreenActivity extends AppCompatActivity {
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button telephoneButton;
    Button eventsButton;
    Button homeButton;

    private TextView dateTimeTextView;
    /**
     * Weekday, short month, day, a bullet and zero-padded 12-hour time; 07:05 in the morning shows
     * as "07:05 AM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * Holds the receiver registered in onStart so onStop unregisters the same instance.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weather_screen_activity);

        // Immersive fullscreen: hide the status and navigation bars.
        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        doNotDisturbIsOffButton = findViewById(R.id.weatherScreen_doNotDisturbIsOffButton) ;
        // Removes any layout text so the button shows without a label; each button below is
        // cleared the same way.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.weatherScreen_doNotDisturbIsOnButton) ;
        doNotDisturbIsOnButton.setText("");
        // Runs only after both toggle buttons are found, because it changes the visibility of
        // both.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the flag on from the visible "off" button; the next listener turns it back
                // off.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetDoNotDisturbIndicator(false);
            }
        });

        eventsButton = findViewById(R.id.weatherScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.weatherScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });


        telephoneButton = findViewById(R.id.weatherScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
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

        dateTimeTextView = findViewById(R.id.weatherScreen_dateTimeTextView);
        // Shows the time right away, since the first tick can be up to a minute off.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive (Context context, Intent intent) {
                // Each once-a-minute tick reformats the current time into the clock view found
                // above.
                if ( intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0 ) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Minute ticks only reach receivers registered in code; this pairs with the unregister in
        // onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();

        if(_broadcastReceiver != null) {
            // Stops clock updates once the screen is no longer visible; the next onStart registers
            // a fresh receiver.
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * Stores the new state in the shared flag, then redraws the pair of buttons from it.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    private void UpdateDoNotDisturbIndicator() {
        // Keeps exactly one of the pair visible. INVISIBLE holds each button's space, so the swap
        // does not move other views.
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }


}
