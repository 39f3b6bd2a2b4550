/*
 * Serves as the full-screen home hub. Most buttons start a separate screen, while the city guide
 * and hotel chain buttons only show a long centered toast. It shares the do-not-disturb toggle
 * logic with the lights screen: two buttons, one visible at a time, mirror the static flag
 * Utils.gBlnDoNotDisturbOn, which is read in onCreate and onStart and written on each tap. A
 * TIME_TICK receiver keeps the date and time label current between onStart and onStop, and onPause
 * turns off transition animations.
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

public class MainScreenActivity extends AppCompatActivity {

    Button airConditioningButton;
    Button billButton;
    Button brightnessButton;
    Button cityGuideButton;
    Button conciergeButton;
    Button curtainsButton;
    Button doNotDisturbIsOffButton;
    Button doNotDisturbIsOnButton;
    Button eventsButton;
    Button expressCheckoutButton;
    Button fitnessButton;
    Button hotelChainButton;
    Button housekeepingButton;
    Button lightsButton;
    Button minibarRoomStatusEntryButton;
    Button poolButton;
    Button restaurantButton;
    Button spaButton;
    Button takeMyTrayButton;
    Button telephoneButton;
    Button voicemailButton;
    Button wakeupProgrammingButton;
    Button weatherButton;

    private View myImmersiveModeView;
    /**
     * Each label reads as the full weekday name, a comma, the abbreviated stand-alone month and
     * the unpadded day, a bullet, then a zero-padded 12-hour time with AM/PM such as "09:40 AM",
     * using the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;
    /**
     * Replaced with a new instance on every onStart and unregistered in onStop, so each start and
     * stop pair registers exactly one receiver.
     */
    BroadcastReceiver _broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen_activity);

        this.myImmersiveModeView = getWindow().getDecorView();

        // hide both the status bar and the navigation bar until next user interaction,
        // while allowing the content to determine where to place itself
        this.myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        doNotDisturbIsOffButton = findViewById(R.id.mainScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.mainScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Both DND buttons are looked up and cleared first, because this call changes the
        // visibility of both and would fail on a null field if run earlier.
        UpdateDoNotDisturbIndicator();
        // Whichever button is visible stands for the current state. Tapping the "off" button sets
        // the flag to true and swaps the visible button, and the listener below sets it back to
        // false.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(true);
            }
        });
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetDoNotDisturbIndicator(false);
            }
        });

        airConditioningButton = findViewById(R.id.mainScreen_airConditioningButton);
        airConditioningButton.setText("");
        airConditioningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation button starts its screen with a plain explicit intent and no
                // flags. Whether repeated taps stack new instances depends on each target's launch
                // mode.
                startActivity(new Intent(getBaseContext(), AirConditioningScreenActivity.class));
            }
        });

        billButton = findViewById(R.id.mainScreen_billButton);
        billButton.setText("");
        billButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), BillScreenActivity.class));
            }
        });

        brightnessButton = findViewById(R.id.mainScreen_brightnessButton);
        brightnessButton.setText("");
        brightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), BrightnessScreenActivity.class));
            }
        });

        cityGuideButton = findViewById(R.id.mainScreen_cityGuideButton);
        cityGuideButton.setText("");
        cityGuideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city guide button opens no screen. It only shows a long toast, centered
                // vertically with zero offsets.
                Toast toast = Toast.makeText(MainScreenActivity.this, "ATTENTION:\nHere, information about the city\ncould be displayed.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        conciergeButton = findViewById(R.id.mainScreen_conciergeButton);
        conciergeButton.setText("");
        conciergeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ConciergeScreenActivity.class));
            }
        });

        curtainsButton = findViewById(R.id.mainScreen_curtainsButton);
        curtainsButton.setText("");
        curtainsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), CurtainsScreenActivity.class));
            }
        });

        // The layout id here is spelled mainScreen_eventosButton, so a rename in the layout must
        // be matched in this lookup.
        eventsButton = findViewById(R.id.mainScreen_eventosButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        expressCheckoutButton = findViewById(R.id.mainScreen_expressCheckoutButton);
        expressCheckoutButton.setText("");
        expressCheckoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ExpressCheckoutScreenActivity.class));
            }
        });

        fitnessButton = findViewById(R.id.mainScreen_fitnessButton);
        fitnessButton.setText("");
        fitnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), FitnessScreenActivity.class));
            }
        });

        hotelChainButton = findViewById(R.id.mainScreen_hotelChainButton);
        hotelChainButton.setText("");
        hotelChainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the city guide, the hotel chain button only shows a long centered toast and
                // does not navigate.
                Toast toast = Toast.makeText(MainScreenActivity.this, "ATTENTION:\nHere, information about other properties\nof the hotel chain could be displayed.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        housekeepingButton = findViewById(R.id.mainScreen_housekeepingButton);
        housekeepingButton.setText("");
        housekeepingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), HousekeepingScreenActivity.class));
            }
        });

        lightsButton = findViewById(R.id.mainScreen_lightsButton);
        lightsButton.setText("");
        lightsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button leads to the lights screen, which keeps the same do-not-disturb
                // toggle and reads the same shared flag.
                startActivity(new Intent(getBaseContext(), LightsScreenActivity.class));
            }
        });

        minibarRoomStatusEntryButton = findViewById(R.id.mainScreen_minibarRoomStatusEntryButton);
        minibarRoomStatusEntryButton.setText("");
        minibarRoomStatusEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MinibarRoomStatusEntryScreenActivity.class));
            }
        });

        poolButton = findViewById(R.id.mainScreen_poolButton);
        poolButton.setText("");
        poolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), PoolScreenActivity.class));
            }
        });

        restaurantButton = findViewById(R.id.mainScreen_restaurantButton);
        restaurantButton.setText("");
        restaurantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), RestaurantScreenActivity.class));
            }
        });

        // The room service button reuses the restaurantButton field. The restaurant view looked up
        // above keeps the listener it already received.
        restaurantButton = findViewById(R.id.mainScreen_roomServiceButton);
        restaurantButton.setText("");
        restaurantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), RoomService1ScreenActivity.class));
            }
        });

        spaButton = findViewById(R.id.mainScreen_spaButton);
        spaButton.setText("");
        spaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), SpaScreenActivity.class));
            }
        });

        takeMyTrayButton = findViewById(R.id.mainScreen_takeMyTrayButton);
        takeMyTrayButton.setText("");
        takeMyTrayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), TakeMyTrayScreenActivity.class));
            }
        });

        // The layout id here is spelled mainScreen_telefoneButton, so the lookup must follow that
        // spelling.
        telephoneButton = findViewById(R.id.mainScreen_telefoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        voicemailButton = findViewById(R.id.mainScreen_voicemailButton);
        voicemailButton.setText("");
        voicemailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), VoicemailScreenActivity.class));
            }
        });

        wakeupProgrammingButton = findViewById(R.id.mainScreen_wakeupProgrammingButton);
        wakeupProgrammingButton.setText("");
        wakeupProgrammingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WakeupProgrammingScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.mainScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();  // Always call the superclass method first
        // Passing 0, 0 removes the transition animation when another screen covers this one, so
        // switching between screens looks instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {

        super.onStart();

        // The label is looked up and filled in on every start because TIME_TICK fires only on
        // minute boundaries. Without this step the label would show layout text or an old time
        // until the next minute.
        dateTimeTextView = findViewById(R.id.mainScreen_dateTimeTextView);
        // Set that date and time string
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Set "the TIME_TICK listener"
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the once-a-minute TIME_TICK action refreshes the label. That broadcast
                // reaches only receivers registered in code, which is why it is registered here
                // and not declared statically.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Paired with the unregister call in onStop, so ticks update the label only while the
        // screen is visible.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Update DND indicator when the App is reactivated - just to make sure
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (_broadcastReceiver != null) {
            // Because the receiver exists only after onStart, the null check avoids unregistering
            // when no receiver was ever created.
            unregisterReceiver(_broadcastReceiver);
        }
    }

    /**
     * Updates the shared static flag first and then redraws the buttons. The lights screen rereads
     * the same flag in its onStart, so the choice carries across screens.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {

        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    /**
     * A true flag shows the "on" button and hides the "off" one, and false does the reverse, so
     * exactly one is visible. INVISIBLE keeps the hidden button's space, so toggling does not
     * shift the layout.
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
