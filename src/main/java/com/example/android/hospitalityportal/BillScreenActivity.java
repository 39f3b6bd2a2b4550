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

/**
 * Bill screen. Its speak-live button only shows a notice, while the others switch screens or
 * toggle Do Not Disturb.
 */
public class BillScreenActivity extends AppCompatActivity
{
    private TextView            dateTimeTextView;

    private View               myImmersiveModeView;
    /**
     * Example output: "Monday, Mar 4 • 09:05 PM" in an English locale, with a zero-padded 12-hour
     * clock.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d • hh:mm a");

    /**
     * Registered in onStart and unregistered in onStop, so the clock only updates while the screen
     * is visible.
     */
    BroadcastReceiver _broadcastReceiver;

    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Call the super class onCreate to complete the creation of activity like
        // the view hierachy
        super.onCreate(savedInstanceState);

        // Set the appropriate content view
        setContentView(R.layout.bill_screen_activity);

        // Initialize and configure the GUI elements

        // Immersive mode: hide the status and navigation bars,
        // a swipe from the screen edge brings them back
        myImmersiveModeView  = getWindow().getDecorView();
        // The layout flags keep the content size fixed when the bars are revealed or hidden.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                         | View.SYSTEM_UI_FLAG_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_IMMERSIVE);


        // Get access to different GUI buttons
        doNotDisturbIsOffButton = findViewById(R.id.billScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.billScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Must follow both lookups, since it sets the visibility of both buttons from the shared
        // flag.
        UpdateDoNotDisturbIndicator();

        // Only one of the two buttons is visible at a time, and tapping it stores the opposite
        // state.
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

        eventsButton = findViewById(R.id.billScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), EventsScreenActivity.class ) );
            } // void onClick(View aView)
        });

        homeButton = findViewById(R.id.billScreen_homeButton);
        homeButton.setText("");
        // Each tap starts a new instance on top of the back stack, since no intent flags are set.
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), MainScreenActivity.class ) );
            } // void onClick(View aView)
        });

        speakLiveButton = findViewById(R.id.billScreen_speakLiveButton);
        speakLiveButton.setText("");
        // No call is placed; the tap only shows a notice.
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Near center of screen
                Toast toast = Toast.makeText(BillScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",
                        Toast.LENGTH_LONG);
                // Zero offsets keep the toast vertically centered at the default horizontal
                // position.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.billScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View aView)
            {
                // Start the new activity
                startActivity( new Intent( getBaseContext(), TelephoneScreenActivity.class ) );
            } // void onClick(View aView)
        });

        weatherButton = findViewById(R.id.billScreen_weatherButton);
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

        // Suppresses the animation of the transition started by a button tap.
        overridePendingTransition(0, 0);
    }  // onPause



    @Override
    public void onStart()
    {
        super.onStart();

        // --- GUI responsiveness ---
        // Initialize the GUI date and time element
        dateTimeTextView = findViewById(R.id.billScreen_dateTimeTextView);
        // Set now, because the first ACTION_TIME_TICK only comes at the next full minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Get the message
                String stringActionReceived = intent.getAction() ;
                if (stringActionReceived.compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                } // if (stringActionReceived.compareTo(Intent.ACTION_TIME_TICK) == 0)
            } // onReceive
        };

        // Register the broadcast receiver to listen for the event TIME_TICK
        IntentFilter timeTickIntentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK reaches only receivers registered in code, not ones declared in the
        // manifest.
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
     * The flag is shared, so other screens pick up this choice.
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
            // INVISIBLE keeps the hidden button's space, so neither button shifts its neighbours.
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } // if (true == Utils.gBlnDoNotDisturbOn)
        else // No activated yet
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        } // else of if (true == Utils.gBlnDoNotDisturbOn)
    } // void UpdateDoNotDisturbIndicator()

} // class BillScreenActivity extends AppCompatActivity
