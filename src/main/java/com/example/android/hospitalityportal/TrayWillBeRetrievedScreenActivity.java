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
 * Confirmation screen opened by Request Retrieval. It shares the global Do Not Disturb flag and
 * the minute-updated clock with the other screens.
 */
public class TrayWillBeRetrievedScreenActivity extends AppCompatActivity
{
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;

    // Handle time ticks from Android to update the watch.
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    private TextView dateTimeTextView;

    /**
     * Default locale, 12-hour zero-padded clock, for example "Sunday, Aug 3 • 11:02 PM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tray_will_be_retrieved_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // With plain IMMERSIVE, an edge swipe brings the bars back. The LAYOUT flags stop the
        // content from jumping as they show or hide.
        myImmersiveModeView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // "Do Not Disturb" buttons.
        doNotDisturbIsOffButton = findViewById(R.id.trayWillBeretrieved_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.trayWillBeretrieved_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Set the "Do Not Disturb" indicator, which will also
        // set the its visibility,
        UpdateDoNotDisturbIndicator();

        // The visible button reflects the current state. Tapping it stores the opposite state and
        // shows the other button.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                SetDoNotDisturbIndicator(false);
            }
        });

        // Wire-up the "Events" button.
        eventsButton = findViewById(R.id.trayWillBeretrievedScreen_eventsButton);
        eventsButton.setText("");
        // No intent flags are set, so every tap stacks a new activity instance on top of this
        // screen.
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        // Wire-up the "Home" button.
        homeButton = findViewById(R.id.trayWillBeretrievedScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Wire-up the "Speak Live" button.
        speakLiveButton = findViewById(R.id.trayWillBeretrievedScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Display a toast message at the center of the screen.
                Toast toast = Toast.makeText(TrayWillBeRetrievedScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                // Centered vertically, with zero offsets.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // Wire-up the "Telephone" button.
        telephoneButton = findViewById(R.id.trayWillBeretrievedScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        // Wire-up the "Weather" button.
        weatherButton = findViewById(R.id.trayWillBeretrievedScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });

        return;
    }

    // Override the transition to disable it.
    @Override
    public void onPause()
    {
        super.onPause();
        // Placed in onPause so it cancels the animation for any switch away from this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Display the date and time.
        dateTimeTextView = findViewById(R.id.trayWillBeretrievedScreen_dateTimeTextView);
        // Shown immediately, because the first ACTION_TIME_TICK may be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Receiver to receive time ticks from Android to update the watch.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Only ACTION_TIME_TICK passes the filter. This guard keeps other actions from
                // changing the text.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

                return;
            }
        };

        // ACTION_TIME_TICK is delivered only to receivers registered in code. It must be paired
        // with the unregister in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();

        return;
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Stops ticks while the screen is hidden. The next onStart builds and registers a new
        // receiver.
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);

        return;
    }

    //Utility to set the "Do Not Disturb" indicator, which will also
    //  set the its visibility.
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        // The flag is static and shared by the other screens. It is written before the refresh so
        // the buttons show the new value.
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;

        UpdateDoNotDisturbIndicator();
    }

    //Utility to update the "Do Not Disturb" indicator, which will also
    //  set the its visibility.
    private void UpdateDoNotDisturbIndicator()
    {
        if (Utils.gBlnDoNotDisturbOn)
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
}
