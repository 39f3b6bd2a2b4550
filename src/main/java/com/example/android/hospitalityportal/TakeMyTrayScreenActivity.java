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
 * Full-screen screen whose Do Not Disturb buttons read and write the shared
 * Utils.gBlnDoNotDisturbOn flag, so the state shown here follows choices made on other screens.
 */
public class TakeMyTrayScreenActivity extends AppCompatActivity
{
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button telephoneButton;
    Button weatherButton;
    Button requestRetrievalButton;
    Button speakLiveButton;

    // Handle time ticks from Android to update the watch.
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    private TextView dateTimeTextView;

    /**
     * Formats in the default locale with a zero-padded 12-hour clock, for example "Monday, Mar 4 •
     * 09:05 PM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.take_my_tray_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // Plain IMMERSIVE, not sticky, lets an edge swipe bring the bars back. The LAYOUT flags
        // keep the content laid out behind the bars so it does not jump when they appear. These
        // flags are set only here.
        myImmersiveModeView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // "Do Not Disturb" buttons.
        doNotDisturbIsOffButton = findViewById(R.id.takeMyTrayScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.takeMyTrayScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Set the "Do Not Disturb" indicator, which will also
        // set the its visibility,
        UpdateDoNotDisturbIndicator();

        // The visible button shows the current state. Tapping it flips the flag and swaps which of
        // the two buttons is shown.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Set the "Do Not Disturb" indicator, which will also
                // set the its visibility,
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
        eventsButton = findViewById(R.id.takeMyTrayScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // No intent flags are set, so each tap adds a new activity instance on top of this
                // one, Home included.
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        // Wire-up the "Home" button.
        homeButton = findViewById(R.id.takeMyTrayScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Wire-up the "Telephone" button.
        telephoneButton = findViewById(R.id.takeMyTrayScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        // Wire-up the "Speak Live" button.
        speakLiveButton = findViewById(R.id.takeMyTrayScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Display a toast message at the center of the screen.
                Toast toast = Toast.makeText(TakeMyTrayScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                // Offsets of 0,0 keep the toast at the vertical center with no shift.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // Wire-up the "Weather" button.
        weatherButton = findViewById(R.id.takeMyTrayScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });

        // Wire-up the "Request Retrieval" button.
        requestRetrievalButton = findViewById(R.id.takeMyTrayScreen_requestRetrievalButton);
        requestRetrievalButton.setText("");
        requestRetrievalButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivity(new Intent(getBaseContext(), TrayWillBeRetrievedScreenActivity.class));
            }
        });

        return;
    }

    // Override the transition to disable it.
    @Override
    public void onPause()
    {
        super.onPause();
        // Called from onPause so it replaces the animation of whichever switch leaves this screen,
        // button launches and back alike.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Display the date and time.
        dateTimeTextView = findViewById(R.id.takeMyTrayScreen_dateTimeTextView);
        // Set now because ACTION_TIME_TICK only arrives on minute boundaries. If the screen opens
        // at 10:41:30, the first tick comes at 10:42:00.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Receiver to receive time ticks from Android to update the watch.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

                return;
            }
        };

        // ACTION_TIME_TICK reaches only receivers registered in code, never manifest ones. The
        // unregister in onStop pairs with this call.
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
