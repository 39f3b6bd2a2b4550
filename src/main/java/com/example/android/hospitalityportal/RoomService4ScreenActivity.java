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
 * The fourth screen for Room Service.
 */

public class RoomService4ScreenActivity extends AppCompatActivity
{
    /**
     * Screen four of the room service flow. "Add to cart" moves on to screen five; the other
     * buttons open the shared screens.
     */
    Button addToCartButton;
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;
    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_service4_screen_activity);

        // Enable "Immersive Mode"
        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Instantiate buttons
        doNotDisturbIsOffButton = findViewById(R.id.roomService4Screen_doNotDisturbIsOffButton);
        // Clearing the text here overrides any label given in the layout, so the button shows
        // none.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.roomService4Screen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Both indicator buttons must be assigned before this call, since it changes both. The
        // shared flag carries the state over from screen three.
        UpdateDoNotDisturbIndicator();

        // Attach listeners to buttons
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The "Off" button shows only while the setting is off, so a tap here switches
                    // Do Not Disturb on.
                    SetDoNotDisturbIndicator(true);
                }
            }
        });
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Tapping the "On" button, which shows only while the setting is on, switches
                    // it off.
                    SetDoNotDisturbIndicator(false);
                }
            }
        });
        eventsButton = findViewById(R.id.roomService4Screen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A fresh instance is pushed each time; this screen remains on the back stack
                // below it.
                Intent intent = new Intent(getBaseContext(), EventsScreenActivity.class);
                startActivity(intent);
            }
        });
        homeButton = findViewById(R.id.roomService4Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // No flags are set, so a new main screen is stacked on top instead of an earlier
                // one being brought back.
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
            }
        });
        addToCartButton = findViewById(R.id.roomService4Screen_addToCartButton);
        addToCartButton.setText("");
        addToCartButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Next Page
                Intent intent = new Intent(getBaseContext(), RoomService5ScreenActivity.class);
                startActivity(intent);
            }
        });
        speakLiveButton = findViewById(R.id.roomService4Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Display "No PBX" notice
                Toast toast = Toast.makeText(RoomService4ScreenActivity.this,
                        "ATTENTION:" + "\n" +
                                "A real call cannot be made now" + "\n" +
                                "because no PBX is available.", Toast.LENGTH_LONG);
                // The toast is centred vertically with zero x and y offset.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
        telephoneButton = findViewById(R.id.roomService4Screen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), TelephoneScreenActivity.class);
                startActivity(intent);
            }
        });
        weatherButton = findViewById(R.id.roomService4Screen_weatherButton);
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
        // Passing zero for both animations removes the transition of whatever move is pending as
        // this screen goes to the background.
        super.onPause();

        // Do not use a transition animation
        overridePendingTransition(0, 0);

    }  // End method onPause

    private TextView dateTimeTextView;
    /**
     * Example output: "Friday, Mar 14 • 09:05 AM". "LLL" gives the stand-alone short month and
     * "hh" runs 01–12 with AM/PM after it. Names follow the default locale.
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
        dateTimeTextView = findViewById(R.id.roomService4Screen_dateTimeTextView);
        // Display now's date.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // A new receiver replaces the field on each start. onStop must unregister the previous one
        // before the next start, or it stays registered.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Ticks come once a minute on the minute. Clock or time-zone changes made by hand
                // appear only at the next tick.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // TIME_TICK cannot be received by a receiver declared in the manifest. This one runs on
        // the main thread, which allows the view update.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }  // End method onStart

    @Override
    public void onStop()
    {
        super.onStop();

        if (_broadcastReceiver != null) unregisterReceiver(_broadcastReceiver);

    }  // End method onStop

    /**
     * The value is written to the shared static first, so screens created later read the new
     * value.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }  // End method SetDoNotDisturbIndicator

    /**
     * This is called in onCreate, in onStart and after taps on this screen, so a copy lower in
     * the back stack is refreshed when it is shown again.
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
            // INVISIBLE keeps the hidden button's layout space, unlike GONE, so nothing moves when
            // the state flips.
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE); // 0x00000004
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);    // 0x00000000
        }
        else
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);   // 0x00000000
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);  // 0x00000004
        }
    }  // End method UpdateDoNotDisturbIndicator
}  // End class Room Service 4
