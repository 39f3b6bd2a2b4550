/*
 * Runs a full-screen room-service page with a clock, an estimated delivery time 15 minutes ahead,
 * a do-not-disturb toggle, and menu buttons that open other screens or show a notice. onCreate
 * wires the buttons once. onStart fills both time labels, registers a minute-tick receiver that
 * refreshes them, and redraws the toggle from the shared static flag in Utils. onStop unregisters
 * that receiver, so the labels refresh only between onStart and onStop. The toggle holds no state
 * of its own: both buttons read and write Utils.gBlnDoNotDisturbOn, which other screens also read.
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

public class RoomService6ScreenActivity extends AppCompatActivity {

    /**
     * Replaced with a new instance on every onStart and unregistered in onStop, so at most one
     * receiver is registered while the screen is visible.
     */
    BroadcastReceiver _broadcastReceiver;
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;

    private View myImmersiveModeView;

    /**
     * Builds the clock text, for example "Monday, Mar 4 • 02:07 PM": LLL is the stand-alone short
     * month, and hh is the 12-hour clock with a leading zero.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Only the time part, used for the delivery estimate, such as "11:05 AM".
     */
    private final SimpleDateFormat _sdfDeliveryTime = new SimpleDateFormat("hh:mm a");
    private TextView dateTimeTextView;
    private TextView deliveryTimeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.room_service6_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // Hides the status and navigation bars and lays the content out behind them. With
        // IMMERSIVE, a swipe from the edge brings the bars back, and this class sets the flags
        // only here.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        doNotDisturbIsOffButton = findViewById(R.id.roomService6Screen_doNotDisturbIsOffButton);
        // Clears any label from the layout, so the button shows no text.
        doNotDisturbIsOffButton.setText("");

        doNotDisturbIsOnButton = findViewById(R.id.roomService6Screen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Both button fields must be assigned before this call, because it sets the visibility of
        // each one; called earlier, it would hit a null field.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "off" button is the visible one while the flag is false, so tapping it turns
                // do-not-disturb on and swaps which button shows.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(false);

            }
        });

        //***** ** * MenuButtons handling Start * ** *****
        eventsButton = findViewById(R.id.roomService6Screen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.roomService6Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.roomService6Screen_placeOrderButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.roomService6Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No call is made; the button only shows this long toast.
                Toast toastCustomPosition = Toast.makeText(RoomService6ScreenActivity.this, "ATTENTION:\nA real call cannot be made now\n" +
                        "because no PBX is available.", Toast.LENGTH_LONG);

                // Centres the toast vertically, with zero x and y offsets.
                toastCustomPosition.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastCustomPosition.show();
            }
        });

        telephoneButton = findViewById(R.id.roomService6Screen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.roomService6Screen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
        //***** ** * MenuButtons handling End * ** *****
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passing 0 for both animations turns off the slide effect on the screen change that is
        // starting.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        dateTimeTextView = findViewById(R.id.roomService6Screen_dateTimeTextView);

        // Fills the clock at once, because the first tick can be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));

        deliveryTimeTextView = findViewById(R.id.roomService6Screen_deliveryTimeTextView);
        // Example: at 10:50 AM, 15 × 60000 ms is added, and the label reads "DELIVERY TIME:11:05
        // AM", with no space after the colon.
        deliveryTimeTextView.setText("DELIVERY TIME:" + _sdfDeliveryTime.format(addMinutesToDate(15, new java.util.Date())));

        //Receiver that updates the time and date every minute.
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // compareTo returning 0 means the action string equals ACTION_TIME_TICK, which the
                // filter already limits it to. The system sends this broadcast once a minute, and
                // only to receivers registered in code like this one.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));
                    deliveryTimeTextView.setText("DELIVERY TIME:" + _sdfDeliveryTime.format(addMinutesToDate(15, new java.util.Date())));
                }
            }
        };
        // Registered here and removed in onStop, so the clock and delivery labels stop refreshing
        // while the screen is stopped.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The field stays null until the first onStart, so this check skips the unregister call
        // when no receiver was ever created.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * Returns a new Date that many minutes after beforeTime and leaves the argument unchanged. For
     * example, 15 adds 900000 ms.
     */
    private static Date addMinutesToDate(int minutes, Date beforeTime){
        final long ONE_MINUTE_IN_MILLIS = 60000;//millisecs

        long curTimeInMs = beforeTime.getTime();
        // ONE_MINUTE_IN_MILLIS is a long, so the product is computed in long arithmetic and cannot
        // overflow int for large minute counts.
        Date afterAddingMins = new Date(curTimeInMs + (minutes * ONE_MINUTE_IN_MILLIS));
        return afterAddingMins;
    }

    /**
     * Writes the shared flag first, because UpdateDoNotDisturbIndicator reads the flag rather than
     * its argument.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Exactly one of the two buttons is visible at a time. INVISIBLE keeps the hidden button's
     * space in the layout.
     */
    private void UpdateDoNotDisturbIndicator() {
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }
}
