/*
 * Runs the third room-service page full screen, with navigation buttons, a live clock and a Do Not
 * Disturb toggle. onCreate finds the buttons and wires each tap either to starting another screen
 * activity or, for the live-speech button, to a centred notice. onStart draws the clock and
 * registers a per-minute time receiver, and onStop unregisters it, so the clock ticks only between
 * those calls. The toggle's state is the static Utils.gBlnDoNotDisturbOn flag;
 * SetDoNotDisturbIndicator writes it and UpdateDoNotDisturbIndicator redraws the two buttons from
 * it.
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

/*
 * The third screen for Room Service.
 */

public class RoomService3ScreenActivity extends AppCompatActivity
{
    /**
     * These two buttons form one indicator: once UpdateDoNotDisturbIndicator has run, one is
     * VISIBLE and the other INVISIBLE.
     */
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button tomYamGoongSoupButton;
    Button weatherButton;
    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_service3_screen_activity);

        // Enable "Immersive Mode"
        myImmersiveModeView = getWindow().getDecorView();
        // Hides the status and navigation bars and lets the layout draw behind them. LAYOUT_STABLE
        // keeps content insets fixed as the bars come and go, and IMMERSIVE means only an edge
        // swipe, not any touch, brings the bars back.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Instantiate buttons
        doNotDisturbIsOffButton = findViewById(R.id.roomService3Screen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.roomService3Screen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Must come after both lookups above, since it sets visibility on each button; it matches
        // the indicator to the shared flag before the screen is first drawn.
        UpdateDoNotDisturbIndicator();

        // Attach listeners to buttons
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The Off button shows only while the flag is false, so tapping it turns Do
                    // Not Disturb on; the On button's listener below does the reverse.
                    SetDoNotDisturbIndicator(true);
                }
            }
        });
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    SetDoNotDisturbIndicator(false);
                }
            }
        });
        eventsButton = findViewById(R.id.roomService3Screen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // No intent flags are added, so how the target starts depends only on its declared
                // launch mode.
                Intent intent = new Intent(getBaseContext(), EventsScreenActivity.class);
                startActivity(intent);
            }
        });
        homeButton = findViewById(R.id.roomService3Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
            }
        });
        speakLiveButton = findViewById(R.id.roomService3Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Display "No PBX" notice
                Toast toast = Toast.makeText(RoomService3ScreenActivity.this,
                        "ATTENTION:" + "\n" +
                                "A real call cannot be made now" + "\n" +
                                "because no PBX is available.", Toast.LENGTH_LONG);
                // Centres the toast vertically with no offset, in place of its default spot near
                // the bottom.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
        telephoneButton = findViewById(R.id.roomService3Screen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), TelephoneScreenActivity.class);
                startActivity(intent);
            }
        });
        tomYamGoongSoupButton = findViewById(R.id.roomService3Screen_tomYamGoongSoupButton);
        tomYamGoongSoupButton.setText("");
        tomYamGoongSoupButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Next Page
                Intent intent = new Intent(getBaseContext(), RoomService4ScreenActivity.class);
                startActivity(intent);
            }
        });
        weatherButton = findViewById(R.id.roomService3Screen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), WeatherScreenActivity.class);
                startActivity(intent);
            }
        });
    }  // End method onCreate

    @Override
    public void onPause()
    {
        // Passing 0, 0 here suppresses the animation for the transition leaving this screen.
        super.onPause();

        // Do not use a transition animation
        overridePendingTransition(0, 0);

    }  // End method onPause

    private TextView dateTimeTextView;
    /**
     * Produces the full weekday name, the abbreviated month, the unpadded day, then a 12-hour time
     * padded to two digits with AM/PM, so nine in the evening shows as 09:00 PM. It uses the
     * default locale.
     */
    private final SimpleDateFormat _sdfWatchTime
            = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    // "\u2022" = bullet

    BroadcastReceiver _broadcastReceiver;

    @Override
    public void onStart()
    {
        super.onStart();

        // Get access to UI widgets.
        dateTimeTextView = findViewById(R.id.roomService3Screen_dateTimeTextView);
        // Display now's date.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // A fresh receiver is built on each onStart, so the one onStop unregisters is the one
        // registered most recently.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in
                // code, which is why it is registered here and not in a manifest.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Registering here and unregistering in onStop binds the receiver only while the screen is
        // visible; dropping the onStop half would leak it and stack another receiver on the next
        // onStart.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }  // End method onStart

    @Override
    public void onStop()
    {
        super.onStop();

        // The guard skips unregistering when no receiver has been created yet.
        if (_broadcastReceiver != null) unregisterReceiver(_broadcastReceiver);

    }  // End method onStop

    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        // Writing the static flag changes it for every screen that reads it; the redraw updates
        // this screen at once, and others catch up in their own onStart.
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }  // End method SetDoNotDisturbIndicator

    /**
     * This runs from onCreate, from onStart and after a tap here, so an instance returned to from
     * the back stack shows the current state.
     */
    private void UpdateDoNotDisturbIndicator()
    {
        // Update the "Do Not Disturb" On/Off indicator
        // based on the value of the boolean setting.
        //
        // If "Do Not Disturb" is on,
        // hide the "Off" button and show the "On" button;
        // else show the "Off" button and hide the "On" button.
        if (Utils.gBlnDoNotDisturbOn)
        {
            // INVISIBLE, unlike GONE, keeps the hidden button's space reserved in the layout.
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE); // 0x00000004
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);    // 0x00000000
        }
        else
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);   // 0x00000000
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);  // 0x00000004
        }
    }  // End method UpdateDoNotDisturbIndicator
}  // End class Room Service 3
