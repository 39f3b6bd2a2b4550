/*
 * Runs the fifth room-service page full screen, with a place-order button leading to the sixth
 * page, other navigation buttons, a minute-by-minute clock and a Do Not Disturb toggle. onCreate
 * looks up every button, clears its text and attaches a listener that starts another activity,
 * shows a notice, or flips the toggle. The clock is redrawn on each time tick only between
 * onStart, which registers the receiver, and onStop, which removes it. The toggle reads and writes
 * the static Utils.gBlnDoNotDisturbOn flag, so a change made on any screen shows here when this
 * one starts again.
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
 * The fifth screen for Room Service.
 */

public class RoomService5ScreenActivity extends AppCompatActivity
{
    /**
     * Exactly one of these two shows after each UpdateDoNotDisturbIndicator call; the visible one
     * names the current state, and tapping it switches to the other.
     */
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    /**
     * Leads on to the sixth room-service page.
     */
    Button placeOrderButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;
    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_service5_screen_activity);

        // Enable "Immersive Mode"
        myImmersiveModeView = getWindow().getDecorView();
        // Hides both system bars and lays the content out beneath them; with IMMERSIVE, an edge
        // swipe is needed to reveal the bars again, and ordinary taps go to the buttons.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Instantiate buttons
        doNotDisturbIsOffButton = findViewById(R.id.roomService5Screen_doNotDisturbIsOffButton);
        // Clears any text on the button, so it shows no label; every button below gets the same
        // treatment.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.roomService5Screen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Placed after both lookups because it touches both buttons; calling it earlier would
        // dereference a null field.
        UpdateDoNotDisturbIndicator();

        // Attach listeners to buttons
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Reached only while Off is visible, meaning the flag is false, so it sets the
                    // flag to true; the On listener below sets it back to false.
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
        eventsButton = findViewById(R.id.roomService5Screen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), EventsScreenActivity.class);
                startActivity(intent);
            }
        });
        homeButton = findViewById(R.id.roomService5Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
            }
        });
        placeOrderButton = findViewById(R.id.roomService5Screen_placeOrderButton);
        placeOrderButton.setText("");
        placeOrderButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Next Page
                Intent intent = new Intent(getBaseContext(), RoomService6ScreenActivity.class);
                // No intent flags are set, so repeated taps follow the target activity's declared
                // launch mode.
                startActivity(intent);
            }
        });
        speakLiveButton = findViewById(R.id.roomService5Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Display "No PBX" notice
                Toast toast = Toast.makeText(RoomService5ScreenActivity.this,
                        "ATTENTION:" + "\n" +
                                "A real call cannot be made now" + "\n" +
                                "because no PBX is available.", Toast.LENGTH_LONG);
                // Overrides the toast's default bottom placement with a vertically centred one,
                // with zero x and y offsets.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
        telephoneButton = findViewById(R.id.roomService5Screen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getBaseContext(), TelephoneScreenActivity.class);
                startActivity(intent);
            }
        });
        weatherButton = findViewById(R.id.roomService5Screen_weatherButton);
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
        // overridePendingTransition(0, 0) turns off the exit animation when another screen
        // replaces this one.
        super.onPause();

        // Do not use a transition animation
        overridePendingTransition(0, 0);

    }  // End method onPause

    private TextView dateTimeTextView;
    /**
     * Example of the result: weekday name, short month, unpadded day, a bullet, then the hour
     * padded to two digits in 12-hour form with AM/PM, so 7:05 in the morning gives 07:05 AM.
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
        dateTimeTextView = findViewById(R.id.roomService5Screen_dateTimeTextView);
        // Display now's date.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Rebuilt on every onStart, so the field always names the receiver that onStop must
        // unregister.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The registered filter admits only ACTION_TIME_TICK, which the system sends each
                // minute to receivers registered at runtime.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Pairs with the unregister call in onStop; if either half were removed, the clock would
        // stop updating or a receiver would leak on each start.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }  // End method onStart

    @Override
    public void onStop()
    {
        super.onStop();

        // Skips unregistering if no receiver has been created.
        if (_broadcastReceiver != null) unregisterReceiver(_broadcastReceiver);

    }  // End method onStop

    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {
        // The flag is static and shared with the other screens, so this single write is what all
        // of them read; the next line redraws only this screen.
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }  // End method SetDoNotDisturbIndicator

    /**
     * This runs in onCreate, in onStart and after a tap here, so an instance already stacked
     * below shows the current state when it comes back.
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
            // Using INVISIBLE instead of GONE keeps the hidden button's space reserved in the
            // layout.
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE); // 0x00000004
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);    // 0x00000000
        }
        else
        {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);   // 0x00000000
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);  // 0x00000004
        }
    }  // End method UpdateDoNotDisturbIndicator
}  // End class Room Service 5
