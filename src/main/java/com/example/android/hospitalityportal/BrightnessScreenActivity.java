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

/**
 * Brightness screen. Besides the Do Not Disturb toggle, its buttons only switch to other screens.
 */
public class BrightnessScreenActivity extends AppCompatActivity
{
    private TextView            dateTimeTextView;

    private View               myImmersiveModeView;
    /**
     * Example output: "Monday, Mar 4 • 09:05 PM" in an English locale. It is only used on the main
     * thread.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d • hh:mm a");

    BroadcastReceiver _broadcastReceiver;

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
        setContentView(R.layout.brightness_screen_activity);

        // Initialize and configure the GUI elements

        // Immersive mode: hide the status and navigation bars,
        // a swipe from the screen edge brings them back
        myImmersiveModeView  = getWindow().getDecorView();
        // The layout flags keep the content size fixed while the bars come and go.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                         | View.SYSTEM_UI_FLAG_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_IMMERSIVE);


        // Get access to different GUI buttons
        doNotDisturbIsOffButton = findViewById(R.id.brightnessScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.brightnessScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Needs both buttons already found, because it sets the visibility of each.
        UpdateDoNotDisturbIndicator();

        // The pair acts as one toggle: only the visible button can be tapped, and it stores the
        // opposite state.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                SetDoNotDisturbIndicator(true);
            } // void onClick(View aView)
        });
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                SetDoNotDisturbIndicator(false);
            } // void onClick(View aView)
        });

        eventsButton = findViewById(R.id.brightnessScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), EventsScreenActivity.class ) );
            } // void onClick(View aView)
        });

        homeButton = findViewById(R.id.brightnessScreen_homeButton);
        homeButton.setText("");
        // No intent flags are set, so each tap stacks a new instance, even for the home screen.
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), MainScreenActivity.class ) );
            } // void onClick(View aView)
        });

        telephoneButton = findViewById(R.id.brightnessScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), TelephoneScreenActivity.class ) );
            } // void onClick(View aView)
        });

        weatherButton = findViewById(R.id.brightnessScreen_weatherButton);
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

        // Removes the animation of the transition started by a button tap.
        overridePendingTransition(0, 0);
    }  // onPause



    @Override
    public void onStart()
    {
        super.onStart();

        // --- GUI responsiveness ---
        // Initialize the GUI date and time element
        dateTimeTextView = findViewById(R.id.brightnessScreen_dateTimeTextView);
        // Shown at once, since the first ACTION_TIME_TICK only comes at the next full minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Get the message
                String stringActionReceived = intent.getAction() ;

                // The filter admits only ACTION_TIME_TICK, so this check mirrors it.
                if (stringActionReceived.compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                } // if (stringActionReceived.compareTo(Intent.ACTION_TIME_TICK) == 0)
            } // onReceive
        };

        // Register the broadcast receiver to listen for the event TIME_TICK
        IntentFilter timeTickIntentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // Registered only while visible; ACTION_TIME_TICK cannot be received by a receiver
        // declared in the manifest.
        registerReceiver(_broadcastReceiver, timeTickIntentFilter);

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    } // onStart


    @Override
    public void onStop()
    {
        super.onStop();

        // Must stay paired with the registration in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (null != _broadcastReceiver )
        {
            // Stop listening
            unregisterReceiver(_broadcastReceiver);
        } // if (null != _broadcastReceiver )
    } // onStop



    /**
     * The shared flag carries this choice to the other screens.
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
        if (true == Utils.gBlnDoNotDisturbOn)
        {
            // INVISIBLE rather than GONE keeps the layout space of the hidden button.
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } // if (true == Utils.gBlnDoNotDisturbOn)
        else // No activated yet
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        } // else of if (true == Utils.gBlnDoNotDisturbOn)
    } // void UpdateDoNotDisturbIndicator()

} // class BrightnessScreenActivity extends AppCompatActivity
