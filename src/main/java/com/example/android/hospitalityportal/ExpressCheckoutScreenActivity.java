/*
 * Runs the express checkout screen: a full-screen page with a live clock, a do-not-disturb toggle
 * and buttons that open other screens. onCreate binds every button once. onStart and a per-minute
 * tick receiver keep the clock text current while the screen is visible, and onStop unregisters
 * that receiver. The do-not-disturb state lives in the static Utils.gBlnDoNotDisturbOn, which
 * other screens also read and write. SetDoNotDisturbIndicator writes that flag and
 * UpdateDoNotDisturbIndicator redraws the two buttons from it.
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

public class ExpressCheckoutScreenActivity extends AppCompatActivity {

    /**
     * Builds the clock text from the full weekday, abbreviated month, unpadded day, a bullet and
     * 12-hour time. In an English locale, a Monday, March 4 at 21:05 gives "Monday, Mar 4 • 09:05
     * PM". onStart and the tick receiver both use it.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");


    /**
     * The on and off buttons act as one toggle: at any time only the button that matches the
     * shared flag is visible.
     */
    Button doNotDisturbIsOnButton;
    Button doNotDisturbIsOffButton;
    private TextView dateTimeTextView;
    Button homeButton;
    Button eventsButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;

    /**
     * A new receiver is created in each onStart and unregistered in onStop, so ticks arrive only
     * while the screen is started.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_checkout_screen_activity);

        doNotDisturbIsOffButton = findViewById(R.id.expressCheckoutScreen_doNotDisturbIsOffButton);
        // Every button's label is cleared at runtime, so none of them shows its layout text.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.expressCheckoutScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Sets the first visibility from the shared flag. It must run after both lookups because
        // it touches both buttons.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping the visible off button turns the flag on, which hides this button and
                // shows the on button in its place.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetDoNotDisturbIndicator(false);
            }
        });

        myImmersiveModeView = getWindow().getDecorView();
        // Hides the status and navigation bars and lays the content out behind them. IMMERSIVE
        // keeps the bars hidden while the user touches the screen, until an edge swipe brings them
        // back.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                                                  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                  View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                  View.SYSTEM_UI_FLAG_FULLSCREEN |
                                                  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        eventsButton = findViewById(R.id.expressCheckoutScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.expressCheckoutScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.expressCheckoutScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No call is placed here; the button only shows a centred notice.
                Toast toast = Toast.makeText(ExpressCheckoutScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.expressCheckoutScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.expressCheckoutScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

        // Called as another screen opens over this one. Clearing the pending transition makes the
        // switch instant.
        overridePendingTransition(0, 0);  // no animation for activity switching
    }  // onPause

    @Override
    public void onStart() {
        super.onStart();

        dateTimeTextView = findViewById(R.id.expressCheckoutScreen_dateTimeTextView);
        // Fills the clock at once because the first tick can be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // refresh the clock on every minute tick
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Checks for the filter's only action before it redraws the clock.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }  // if
            }  // onReceive
        };  // _broadcastReceiver

        // The system sends ACTION_TIME_TICK once a minute, and only to receivers registered in
        // code, so the receiver cannot be declared in the manifest.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }  // onStart

    @Override
    public void onStop() {
        super.onStop();

        // The receiver is null only if no onStart has created one.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }  // if
    }  // onStop

    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        // The flag is static and shared across screens, so this value is what the other screens
        // show after their own onStart.
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }  // SetDoNotDisturbIndicator

    private void UpdateDoNotDisturbIndicator() {
        // INVISIBLE rather than GONE keeps the hidden button's space, so toggling does not reflow
        // the layout.
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }  // if
    }  // UpdateDoNotDisturbIndicator

}  // ExpressCheckoutScreenActivity
