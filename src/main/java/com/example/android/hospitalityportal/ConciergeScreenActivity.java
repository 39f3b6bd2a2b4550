/*
 * Full-screen concierge screen. onCreate hides the system bars and wires each button either to
 * start another screen or to show a centered toast. Two overlapping buttons form a do-not-disturb
 * toggle whose state lives in the static Utils.gBlnDoNotDisturbOn, which other screens also read
 * and write. SetDoNotDisturbIndicator writes that flag, and UpdateDoNotDisturbIndicator turns it
 * into button visibility. onStart shows the date and time and registers a minute-tick receiver to
 * refresh them; onStop unregisters it, so the clock only updates while the screen is visible.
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

public class ConciergeScreenActivity extends AppCompatActivity  {

    private View myImmersiveModeView;
    /**
     * The pattern gives the full weekday name, the abbreviated month, the unpadded day and a
     * bullet, then a zero-padded 12-hour time with an AM/PM marker, all in the default locale. The
     * one formatter is reused and is only touched from lifecycle callbacks and the receiver, which
     * all run on the main thread.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;
    /**
     * A new receiver is created in each onStart and unregistered in onStop.
     */
    BroadcastReceiver _broadcastReceiver;
    Button homeButton;
    Button weatherButton;
    Button telephoneButton;
    Button microphoneButton;
    Button speakLiveButton;
    Button eventsButton;
    Button doNotDisturbIsOnButton;
    Button doNotDisturbIsOffButton;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concierge_screen_activity);

        // The decor view is the window's top-level view, so these flags cover the whole screen.
        // IMMERSIVE without STICKY means an edge swipe brings the bars back, and they stay until
        // the flags are set again; here that happens only in onCreate.
        myImmersiveModeView = this.getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
        View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Both do-not-disturb buttons must be found before UpdateDoNotDisturbIndicator runs,
        // because it sets the visibility of each and would hit a null field otherwise.
        doNotDisturbIsOffButton = findViewById(R.id.conciergeScreen_doNotDisturbIsOffButton);
        // Clearing the text removes any label from the layout; every button on this screen gets
        // the same treatment.
        doNotDisturbIsOffButton.setText("");

        doNotDisturbIsOnButton = findViewById(R.id.conciergeScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Syncs the pair with the shared flag before the user can tap, so exactly one of the two
        // is visible from the start.
        UpdateDoNotDisturbIndicator();

        // Tapping the visible off button turns the mode on; the on button's listener does the
        // reverse, so the pair behaves as one toggle.
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
             public void onClick(View view) {
                 SetDoNotDisturbIndicator(true);
             }

        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SetDoNotDisturbIndicator(false);
            }

        });

        eventsButton = findViewById(R.id.conciergeScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // getBaseContext only supplies the package for the component name; the launch
                // itself goes through this activity, so no new-task flag is needed.
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.conciergeScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        microphoneButton = findViewById(R.id.conciergeScreen_microphoneButton);
        microphoneButton.setText("");
        microphoneButton.setOnClickListener(new View.OnClickListener() {
            // The microphone and speak-live buttons only show a long toast centered vertically;
            // nothing is recorded or dialed.
            public void onClick(View view) {
                // Mostrar mensagem - MICROFONE
                Toast toast = Toast.makeText(ConciergeScreenActivity.this, "ATTENTION:\nYou can not record now\nbecause there is no connection to the server.",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();

            }
        });

        speakLiveButton = findViewById(R.id.conciergeScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast toast = Toast.makeText(ConciergeScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.conciergeScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.conciergeScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    /**
     * Passing 0 for both animations turns off the transition. Because this runs in onPause, it
     * applies to whichever launch paused this screen, so moving between screens is an instant cut.
     */
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    // *****INICIALIZA DISPLAY DA DATA E HORA NA TELA*****
    public void onStart() {
        super.onStart();

        // The view is looked up on every start; the receiver created below reads this field on
        // each tick.
        dateTimeTextView = findViewById(R.id.conciergeScreen_dateTimeTextView);
        // Display current date/time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // set up listener for clock tick
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The system sends ACTION_TIME_TICK once a minute, and compareTo returning 0 means
                // the action string matches it exactly. The receiver runs on the main thread, so
                // it can set the text directly.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    // Update watch display
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Registered here and released in onStop, so this screen keeps one active receiver only
        // while it is started.
        registerReceiver(_broadcastReceiver, new IntentFilter(
                Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    public void onStop() {
        super.onStop();

        // cleanup: unregister broadcast receiver for minute tick updates
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }

    /**
     * Writes the shared flag first and then redraws. That way, this screen and any screen that
     * later calls its own update show the same state.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        //Seta variável global gBlnDoNotDisturbOn
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;

        UpdateDoNotDisturbIndicator();
    }

    /**
     * Makes exactly one of the two buttons visible: when the flag is on, the on button shows and
     * the off button hides; when it is off, the reverse. INVISIBLE keeps each button's layout
     * space, so hiding one never shifts the other views.
     */
    private void UpdateDoNotDisturbIndicator() {

        //Se Indicador "Não perturbe" está ligado
        if (Utils.gBlnDoNotDisturbOn) {
            ////Torna inVisível o Indicador de "Não perturbe" está desligado
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            ////Torna visível o Indicador de "Não perturbe" está ligado
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        }

        //Senão
        else{
                ////Torna visível o botão "Não perturbe" está desligado
                doNotDisturbIsOffButton.setVisibility(View.VISIBLE);

                ////Torna inVisível o Indicador de "Não perturbe" está ligado
                doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }
}
