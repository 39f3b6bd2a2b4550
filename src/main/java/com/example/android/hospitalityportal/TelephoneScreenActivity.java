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
 * Telephone menu in full screen. Operator and Reception only show a notice, while Emergency Call
 * opens its own screen. The Do Not Disturb state is the shared Utils.gBlnDoNotDisturbOn flag.
 */
public class TelephoneScreenActivity extends AppCompatActivity
{
    Button callOperatorButton;
    Button callReceptionButton;
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button emergencyCallButton;
    Button eventsButton;
    Button homeButton;
    Button recentsButton;
    Button voicemailButton;
    Button weatherButton;

    // Handle time ticks from Android to update the watch.
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    private TextView dateTimeTextView;

    /**
     * Default-locale, 12-hour zero-padded format, for example "Friday, Jan 12 • 07:30 AM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.telephone_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // Plain IMMERSIVE, not sticky, lets an edge swipe bring the bars back until something
        // resets the flags. Nothing in this class sets them again after onCreate.
        myImmersiveModeView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // "Do Not Disturb" buttons.
        doNotDisturbIsOffButton = findViewById(R.id.telephoneScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.telephoneScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Set the "Do Not Disturb" indicator, which will also
        // set the its visibility,
        UpdateDoNotDisturbIndicator();

        // Only one of the pair is visible at a time. Tapping it writes the opposite state and
        // swaps which one shows.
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

        // Wire-up the "Call Operator" button.
        callOperatorButton = findViewById(R.id.telephoneScreen_CallOperatorButton);
        callOperatorButton.setText("");
        // No call is placed from this screen. Operator and Reception only show this centered
        // notice.
        callOperatorButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Display a toast message at the center of the screen.
                Toast toast = Toast.makeText(TelephoneScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // Wire-up the "Call Reception" button.
        callReceptionButton = findViewById(R.id.telephoneScreen_CallReceptionButton);
        callReceptionButton.setText("");
        callReceptionButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Display a toast message at the center of the screen.
                Toast toast = Toast.makeText(TelephoneScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // Wire-up the "Emergency Call" button.
        emergencyCallButton = findViewById(R.id.telephoneScreen_emergencyCallButton);
        emergencyCallButton.setText("");
        emergencyCallButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Unlike Operator and Reception, this opens a separate screen instead of showing a
                // notice.
                startActivity(new Intent(getBaseContext(), EmergencyCallScreenActivity.class));
            }
        });

        // Wire-up the "Events" button.
        eventsButton = findViewById(R.id.telephoneScreen_eventosButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        // Wire-up the "Home" screen button.
        homeButton = findViewById(R.id.telephoneScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // No intent flags are set, so Home is pushed as a new instance on top of this one
                // rather than returning to an earlier one.
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Wire-up the "Recents" button.
        recentsButton = findViewById(R.id.telephoneScreen_recentsButton);
        recentsButton.setText("");
        recentsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), RecentsScreenActivity.class));
            }
        });

        // Wire-up the "Voicemail" button.
        voicemailButton = findViewById(R.id.telephoneScreen_voicemailButton);
        voicemailButton.setText("");
        voicemailButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), VoicemailScreenActivity.class));
            }
        });

        // Wire-up the "Weather" button.
        weatherButton = findViewById(R.id.telephoneScreen_weatherButton);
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
        // Runs as the screen is left, so whichever activity switch is in progress gets no
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Display the date and time.
        dateTimeTextView = findViewById(R.id.telephoneScreen_dateTimeTextView);
        // Filled in right away because ticks only arrive at each full minute. Without this, the
        // text would wait up to a minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Receiver to receive time ticks from Android to update the watch.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The filter admits only ACTION_TIME_TICK. This check keeps any other action from
                // touching the text.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

                return;
            }
        };

        // A fresh receiver is registered on every onStart. onStop unregisters it, so ticks stop
        // while the screen is hidden.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();

        return;
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);

        return;
    }

    //Utility to set the "Do Not Disturb" indicator, which will also
    //  set the its visibility.
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        // The flag is static, so later screens start with it. In this class it is read in
        // onCreate, in onStart and after a click here.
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
