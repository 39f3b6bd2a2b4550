/*
 * Runs a full-screen wake-up programming screen with a live clock line, a do-not-disturb toggle
 * and buttons that open the events, home, telephone and weather screens. The toggle state lives in
 * the static flag Utils.gBlnDoNotDisturbOn, shared with the other screens.
 * SetDoNotDisturbIndicator writes the flag, and UpdateDoNotDisturbIndicator redraws the two
 * buttons from it. The clock starts in onStart with a minute-tick receiver and stops in onStop,
 * when that receiver is unregistered.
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

public class WakeupProgrammingScreenActivity extends AppCompatActivity {
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button telephoneButton;
    Button eventsButton;
    Button weatherButton;
    Button homeButton;

    private TextView dateTimeTextView;
    /**
     * The pattern gives weekday name, short month, day, a bullet, and 12-hour time, so 09:30 in
     * the evening shows as "09:30 PM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * Rebuilt and registered on each onStart, and unregistered on each onStop.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wakeup_programming_screen_activity);

        // Immersive fullscreen: hide the status and navigation bars.
        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        doNotDisturbIsOffButton = findViewById(R.id.wakeupProgrammingScreen_doNotDisturbIsOffButton) ;
        // Clears any text from the layout so the button shows without a label; the same applies to
        // each button set up below.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.wakeupProgrammingScreen_doNotDisturbIsOnButton) ;
        doNotDisturbIsOnButton.setText("");
        // Sets the first frame from the shared flag. It needs both button fields assigned above,
        // or the visibility calls would fail on null.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the "off" button is visible while the flag is off, so tapping it turns the
                // flag on; the "on" button's listener turns it off.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetDoNotDisturbIndicator(false);
            }
        });

        eventsButton = findViewById(R.id.wakeupProgrammingScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.wakeupProgrammingScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });


        telephoneButton = findViewById(R.id.wakeupProgrammingScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.wakeupProgrammingScreen_weatherButton);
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

        // Looked up before the receiver is created, because the receiver writes to this view on
        // every tick.
        dateTimeTextView = findViewById(R.id.wakeupProgrammingScreen_dateTimeTextView);
        // Fills the clock now rather than waiting up to a minute for the first tick.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive (Context context, Intent intent) {
                // Reformats the current time on each once-a-minute tick, so the display follows
                // the system clock.
                if ( intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0 ) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Minute ticks reach only receivers registered in code, so the clock depends on this call
        // and its matching unregister in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering here stops ticks from updating a screen that is no longer visible and
        // releases the receiver before the next onStart makes a new one.
        if(_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * The flag is set before the redraw, and any screen that starts later shows the new state.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    private void UpdateDoNotDisturbIndicator() {
        // Flag on shows only the "on" button and flag off shows only the "off" button. INVISIBLE
        // rather than GONE keeps the layout from shifting.
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }


}
