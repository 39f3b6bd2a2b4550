/*
 * Runs the air-conditioning screen, where each of the four climate buttons only shows a centered
 * toast saying no unit is configured, the navigation buttons start other screens, and two
 * do-not-disturb buttons toggle the static flag Utils.gBlnDoNotDisturbOn shared with the other
 * screens. onCreate enters immersive mode, clears button labels and wires the listeners, and
 * onStart shows the current date and time, registers a receiver that refreshes it every minute and
 * re-reads the shared flag. onStop unregisters that receiver. Only the do-not-disturb button for
 * the current state is visible, so tapping it switches the flag to the other state.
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

public class AirConditioningScreenActivity extends AppCompatActivity
{
    private TextView            dateTimeTextView;

    private View               myImmersiveModeView;
    /**
     * Formats as full weekday name, abbreviated month, unpadded day, zero-padded 12-hour hour,
     * minutes and AM/PM marker, using the device's default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d • hh:mm a");

    /**
     * Recreated in every onStart and unregistered in onStop, so each visible period has its own
     * registration.
     */
    BroadcastReceiver _broadcastReceiver;

    Button airConditioningFanButton;
    Button airConditioningHigherTemperatureButton;
    Button airConditioningLowerTemperatureButton;
    Button airConditioningOnOffButton;
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button telephoneButton;
    Button weatherButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Call the super class onCreate to complete the creation of activity like
        // the view hierachy
        super.onCreate(savedInstanceState);

        // Set the appropriate content view
        setContentView(R.layout.air_conditioning_screen_activity);

        // Initialize and configure the GUI elements

        // Immersive mode: hide the status and navigation bars,
        // a swipe from the screen edge brings them back
        myImmersiveModeView  = getWindow().getDecorView();
        // Uses plain IMMERSIVE rather than the sticky variant, so after a swipe the system clears
        // the hiding flags, and they are set only here in onCreate.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                         | View.SYSTEM_UI_FLAG_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_IMMERSIVE);


        // Get access to different GUI buttons
        doNotDisturbIsOffButton = findViewById(R.id.airConditioningScreen_doNotDisturbIsOffButton);
        // Clears any label text the layout gives the button; every button below gets the same
        // treatment.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.airConditioningScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Must run after both buttons are found, since it sets their visibility from the shared
        // flag and would fail on a null view.
        UpdateDoNotDisturbIndicator();

        // This button is visible only while the flag is false, so tapping it turns do-not-disturb
        // on.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                SetDoNotDisturbIndicator(true);
            } // void onClick(View aView)
        });
        // Visible only while the flag is true, so tapping it turns do-not-disturb off.
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                SetDoNotDisturbIndicator(false);
            } // void onClick(View aView)
        });

        airConditioningFanButton = findViewById(R.id.airConditioningScreen_fanControlButton);
        airConditioningFanButton.setText("");
        airConditioningFanButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Near center of screen
                Toast toast = Toast.makeText(AirConditioningScreenActivity.this,
                        "ATTENTION:\nFan can not be controlled\nbecause no Air Condinioning is currently configured",
                        Toast.LENGTH_SHORT);
                // Offsets of 0 keep the toast at the vertical center. The other climate toasts use
                // the same placement.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                toast.show();
            }
        });

        airConditioningHigherTemperatureButton = findViewById(R.id.airConditioningScreen_higherTemperatureButton);
        airConditioningHigherTemperatureButton.setText("");
        airConditioningHigherTemperatureButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Near center of screen
                Toast toast = Toast.makeText(AirConditioningScreenActivity.this,
                        "ATTENTION:\nTemperature can not be increased\nbecause no Air Condinioning is currently configured",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                toast.show();
            }
        });

        airConditioningLowerTemperatureButton = findViewById(R.id.airConditioningScreen_lowerTemperatureButton);
        airConditioningLowerTemperatureButton.setText("");
        airConditioningLowerTemperatureButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Near center of screen
                Toast toast = Toast.makeText(AirConditioningScreenActivity.this,
                        "ATTENTION:\nTemperature can not be decreased\nbecause no Air Condinioning is currently configured",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                toast.show();
            }
        });

        airConditioningOnOffButton = findViewById(R.id.airConditioningScreen_onOffButton);
        airConditioningOnOffButton.setText("");
        airConditioningOnOffButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Near center of screen
                Toast toast = Toast.makeText(AirConditioningScreenActivity.this,
                        "ATTENTION:\nNo Air Condinioning is currently configured",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                toast.show();
            }
        });

        eventsButton = findViewById(R.id.airConditioningScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            // Builds the intent from getBaseContext() with no flags, so how the target screen is
            // stacked depends on its own declaration.
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), EventsScreenActivity.class ) );
            } // void onClick(View aView)
        });

        homeButton = findViewById(R.id.airConditioningScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), MainScreenActivity.class ) );
            } // void onClick(View aView)
        });

        telephoneButton = findViewById(R.id.airConditioningScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), TelephoneScreenActivity.class ) );
            } // void onClick(View aView)
        });

        weatherButton = findViewById(R.id.airConditioningScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), WeatherScreenActivity.class ) );
            } // void onClick(View aView)
        });
    } // onCreate



    @Override
    public void onPause()
    {
        super.onPause();

        // Zero animation resources suppress the transition when another screen replaces this one.
        overridePendingTransition(0, 0);
    }  // onPause



    @Override
    public void onStart()
    {
        super.onStart();

        // --- GUI responsiveness ---
        // Initialize the GUI date and time element
        dateTimeTextView = findViewById(R.id.airConditioningScreen_dateTimeTextView);
        // ACTION_TIME_TICK arrives only when the minute changes, so the text is set now to avoid
        // showing the layout's placeholder until the next tick.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Get the message
                String stringActionReceived = intent.getAction() ;
                // compareTo returning 0 means the action string equals ACTION_TIME_TICK exactly.
                if (stringActionReceived.compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                } // if (stringActionReceived.compareTo(Intent.ACTION_TIME_TICK) == 0)
            } // onReceive
        };

        // Register the broadcast receiver to listen for the event TIME_TICK
        IntentFilter timeTickIntentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // TIME_TICK reaches only receivers registered at runtime, not ones declared in the
        // manifest, so this registration is the only way the clock updates.
        registerReceiver(_broadcastReceiver, timeTickIntentFilter);

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    } // onStart


    @Override
    public void onStop()
    {
        super.onStop();

        // onStart always assigns the receiver, so this guard matters only if onStop ran without a
        // preceding onStart.
        if (null != _broadcastReceiver )
        {
            // Stop listening
            unregisterReceiver(_broadcastReceiver);
        } // if (null != _broadcastReceiver )
    } // onStop



    /**
     * Writes the shared static flag first, so the other screens see the new value when they next
     * call UpdateDoNotDisturbIndicator in onStart.
     */
    private void SetDoNotDisturbIndicator(boolean aNewDoNotDisturbStatus)
    {
        // Store the choice in a central place
        Utils.gBlnDoNotDisturbOn = aNewDoNotDisturbStatus;

        // Refresh the indicator buttons accordingly
        UpdateDoNotDisturbIndicator();
    } // void SetDoNotDisturbIndicator(boolean aNewDoNotDisturbStatus)



    private void UpdateDoNotDisturbIndicator()
    {
        // A true flag shows the On button and hides the Off button, and false does the opposite.
        // INVISIBLE keeps each button's space in the layout, so the visible one does not shift.
        if (true == Utils.gBlnDoNotDisturbOn)
        {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } // if (true == Utils.gBlnDoNotDisturbOn)
        else // No activated yet
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        } // else of if (true == Utils.gBlnDoNotDisturbOn)
    } // void UpdateDoNotDisturbIndicator()

} // class AirConditioningScreenActivity extends AppCompatActivity
