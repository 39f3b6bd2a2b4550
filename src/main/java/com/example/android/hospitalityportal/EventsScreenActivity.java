/*
 * Full-screen events screen. onCreate hides the system bars, links the buttons to the home,
 * telephone and weather screens, and makes speak-live show a centered toast. A pair of buttons
 * toggles the do-not-disturb flag kept in the static Utils.gBlnDoNotDisturbOn, which is shared
 * with the other screens. The flag is redrawn in onCreate and again in onStart. A minute-tick
 * receiver, registered in onStart and unregistered in onStop, keeps the date and time line current
 * while the screen is visible.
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

public class EventsScreenActivity extends AppCompatActivity {

    private View myImmersiveModeView;
    /**
     * Produces text such as the weekday, short month and day, a bullet, then the 12-hour time with
     * AM/PM, in the default locale; it is only used on the main thread.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;
    BroadcastReceiver _broadcastReceiver;
    Button homeButton;
    Button telephoneButton;
    Button weatherButton;
    Button speakLiveButton;
    Button doNotDisturbIsOnButton;
    Button doNotDisturbIsOffButton;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_screen_activity);

        // Applies fullscreen flags to the top-level view; under plain IMMERSIVE a swipe reveals
        // the bars until the flags are set again.
        myImmersiveModeView = this.getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
        View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Both toggle buttons must be assigned before UpdateDoNotDisturbIndicator, which changes
        // the visibility of each.
        doNotDisturbIsOffButton = findViewById(R.id.eventsScreen_doNotDisturbIsOffButton);
        doNotDisturbIsOffButton.setText("");

        doNotDisturbIsOnButton = findViewById(R.id.eventsScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Shows only the button that matches the current shared flag before any interaction.
        UpdateDoNotDisturbIndicator();

        // Each listener sets the opposite state, and the visible button swaps, so repeated taps
        // alternate between on and off.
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

        homeButton = findViewById(R.id.eventsScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Only a long centered toast is shown; no call is placed.
        speakLiveButton = findViewById(R.id.eventsScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast toast = Toast.makeText(EventsScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // Launched through this activity, so the base context serves only to name the target
        // class.
        telephoneButton = findViewById(R.id.eventsScreen_telefoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.eventsScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    /**
     * Removes the transition animation for whatever launch paused this screen.
     */
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    // *****INICIALIZA DISPLAY DA DATA E HORA NA TELA*****
    public void onStart() {
        super.onStart();
        // Looked up on each start; the receiver below writes to this same field every minute.
        dateTimeTextView = findViewById(R.id.eventsScreen_dateTimeTextView);
        // Display current date/time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // set up listener for clock tick
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Runs on the main thread once a minute; compareTo returning 0 means the action is
                // exactly ACTION_TIME_TICK.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    // Update watch display
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Balanced by the unregister in onStop, so one receiver is active per started period.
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
     * Sets the shared flag and redraws, so the other screens show this state when they next
     * update.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        //Seta variável global gBlnDoNotDisturbOn
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;

        UpdateDoNotDisturbIndicator();
    }

    /**
     * Shows exactly one button of the pair according to the flag; INVISIBLE keeps the hidden one's
     * space, so nothing else moves.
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
