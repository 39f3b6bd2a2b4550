/*
 * Runs the fitness screen: a full-screen page with a live clock, a do-not-disturb toggle,
 * navigation buttons and three fitness buttons that only show centred toast messages. onCreate
 * wires every button once. The clock is set in onStart and refreshed by a receiver for the
 * system's minute tick, which onStart registers and onStop removes, so updates stop while the
 * screen is hidden. The do-not-disturb state is the static Utils.gBlnDoNotDisturbOn shared with
 * the other screens. SetDoNotDisturbIndicator stores a new value and UpdateDoNotDisturbIndicator
 * shows whichever of the two buttons matches it.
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

public class FitnessScreenActivity extends AppCompatActivity {

    /**
     * Formats the clock as weekday, short month, day, a bullet and hh:mm with AM/PM. For example,
     * 07:30 on Friday, June 14 gives "Friday, Jun 14 • 07:30 AM" in an English locale. The hour is
     * 12-hour and zero-padded, while the day is not padded.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");


    private TextView dateTimeTextView;
    /**
     * The on and off buttons work as a pair, with exactly one shown according to the shared flag.
     */
    Button doNotDisturbIsOnButton;
    Button doNotDisturbIsOffButton;
    Button eventsButton;
    Button homeButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button weatherButton;

    /**
     * This field holds the receiver registered by the latest onStart, and onStop removes it.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        // Requests full-screen immersive mode: the status and navigation bars are hidden and the
        // layout stays stable behind them. The bars reappear only on an edge swipe.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                                                  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                  View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                  View.SYSTEM_UI_FLAG_FULLSCREEN |
                                                  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        doNotDisturbIsOffButton = findViewById(R.id.fitnessScreen_doNotDisturbIsOffButton);
        // The labels are blanked in code, so no layout text appears on these buttons.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.fitnessScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // Both buttons must already be found here, because the method sets the visibility of each.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Turning the flag on also swaps which button is visible, so the next tap lands on
                // the on button and turns it off.
                SetDoNotDisturbIndicator(true);
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetDoNotDisturbIndicator(false);
            }
        });

        // The book-now, fitness and personal buttons are local variables because nothing outside
        // their own listeners uses them again.
        Button bookNowButton = findViewById(R.id.fitnessScreen_bookNowButton);
        bookNowButton.setText("");
        bookNowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Booking is not carried out; the tap only shows a long, vertically centred
                // message.
                Toast toast = Toast.makeText(FitnessScreenActivity.this,
                        "ATTENTION:\nBookings can not be made now\nbecause the Fitness Reservation system is not available.",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        Button fitnessButton = findViewById(R.id.fitnessScreen_fitnessButton);
        fitnessButton.setText("");
        fitnessButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The fitness menu is not opened; a toast names the menu instead.
                Toast toast = Toast.makeText(FitnessScreenActivity.this,
                        "Here is shown the FITNESS menu.",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        Button personalButton = findViewById(R.id.fitnessScreen_personalButton);
        personalButton.setText("");
        personalButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The personal trainer options are not displayed; a toast names them instead.
                Toast toast = Toast.makeText(FitnessScreenActivity.this,
                        "Here is shown the PERSONAL TRAINER options.",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        eventsButton = findViewById(R.id.fitnessScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each navigation button builds an explicit Intent with the base context and
                // starts the named screen.
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.fitnessScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.fitnessScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No call is made; the tap only shows a notice.
                Toast toast = Toast.makeText(FitnessScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.fitnessScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.fitnessScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs as the next screen starts. Passing 0 for both animations removes the slide between
        // screens.
        overridePendingTransition(0, 0);  // no animation for activity switching
    }  // onPause

    @Override
    public void onStart() {
        super.onStart();

        dateTimeTextView = findViewById(R.id.fitnessScreen_dateTimeTextView);
        // Sets the clock right away, since the receiver first fires only at the next minute
        // boundary.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // refresh the clock on every minute tick
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Redraws the clock only for the time-tick action, which is the one action in the
                // filter.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }  // if
            }  // onReceive
        };  // _broadcastReceiver

        // ACTION_TIME_TICK is delivered once a minute and only to receivers registered at runtime,
        // which is why registration happens here.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }  // onStart

    @Override
    public void onStop() {
        super.onStop();

        if (_broadcastReceiver != null) {
            // This check skips unregistering when no receiver exists.
            unregisterReceiver(_broadcastReceiver);
        }  // if
    }  // onStop

    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        // The flag is static, so changing it here changes what every screen shows once it next
        // updates its indicator.
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }  // SetDoNotDisturbIndicator

    private void UpdateDoNotDisturbIndicator() {
        // INVISIBLE hides the unused button but keeps its space, so the screen does not shift when
        // the state flips.
        if (Utils.gBlnDoNotDisturbOn) {
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        } else {
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }  // if
    }  // UpdateDoNotDisturbIndicator

}  // FitnessScreenActivity
