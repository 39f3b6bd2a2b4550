/*
 * Full-screen curtains screen with the same shell as the other room screens: bars hidden, a minute
 * clock, navigation buttons and the shared do-not-disturb toggle. The two curtain buttons and the
 * movement button only show a short centered toast, so no curtain state is kept here. The toggle
 * reads and writes the static Utils.gBlnDoNotDisturbOn; onCreate and onStart both redraw from it,
 * so the screen reflects changes made elsewhere. The time receiver is registered in onStart and
 * unregistered in onStop, which ties clock updates to the screen being visible.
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

public class CurtainsScreenActivity extends AppCompatActivity {

    private View myImmersiveModeView;
    /**
     * Formats the current time as weekday, short month, day, a bullet, then hh:mm with AM/PM,
     * using the default locale; it is used only on the main thread.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;
    /**
     * Assigned a fresh receiver in every onStart, and that receiver is the one onStop unregisters.
     */
    BroadcastReceiver _broadcastReceiver;
    Button homeButton;
    Button weatherButton;
    Button telephoneButton;
    Button eventsButton;
    Button doNotDisturbIsOnButton;
    Button doNotDisturbIsOffButton;
    Button curtain1Button;
    Button curtain2Button;
    Button curtainsMovementButton;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curtains_screen_activity);

        // Hides both system bars over the whole window. With plain IMMERSIVE, a swipe from the
        // edge shows them again until the flags are reapplied, which the code here does only in
        // onCreate.
        myImmersiveModeView = this.getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
        View.SYSTEM_UI_FLAG_IMMERSIVE);

        // The lookups of both do-not-disturb buttons must come before the call to
        // UpdateDoNotDisturbIndicator, since that method changes the visibility of each.
        doNotDisturbIsOffButton = findViewById(R.id.curtainsScreen_doNotDisturbIsOffButton);
        // An empty string leaves the button with no label from the layout; each button here is
        // cleared the same way.
        doNotDisturbIsOffButton.setText("");

        doNotDisturbIsOnButton = findViewById(R.id.curtainsScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Draws the initial toggle state so that only one of the pair is visible before any tap.
        UpdateDoNotDisturbIndicator();

        // The off button switches the mode on and the on button switches it off; since only one is
        // visible at a time, each tap swaps them.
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

        // The two curtain buttons share the same short toast and do nothing else; selecting a
        // curtain changes no state.
        curtain1Button = findViewById(R.id.curtainsScreen_curtain1Button);
        curtain1Button.setText("");
        curtain1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast toast = Toast.makeText(CurtainsScreenActivity.this, "ATTENTION:\nThs curtain can not be selected \nbecause no real Curtain Automation System is currently configured",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        curtain2Button = findViewById(R.id.curtainsScreen_curtain2Button);
        curtain2Button.setText("");
        curtain2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast toast = Toast.makeText(CurtainsScreenActivity.this, "ATTENTION:\nThs curtain can not be selected \nbecause no real Curtain Automation System is currently configured",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        // Uses its own message but behaves like the curtain buttons: it shows a short centered
        // toast and moves nothing.
        curtainsMovementButton = findViewById(R.id.curtainsScreen_curtainsMovementButton);
        curtainsMovementButton.setText("");
        curtainsMovementButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast toast = Toast.makeText(CurtainsScreenActivity.this, "ATTENTION:\nThe curtains can not be moved nor selected \nbecause no real Curtain Automation System is currently configured",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });


        eventsButton = findViewById(R.id.curtainsScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The intent names the target class in this package; since the launch goes through
                // the activity, no new-task flag is required.
                startActivity(new Intent(getBaseContext(), EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.curtainsScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        telephoneButton = findViewById(R.id.curtainsScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.curtainsScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    /**
     * Zero enter and exit animations make the switch to the next screen instant; calling this in
     * onPause covers every screen this one launches.
     */
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    // *****INICIALIZA DISPLAY DA DATA E HORA NA TELA*****
    public void onStart() {
        super.onStart();

        // Found again on each start so that the text and the receiver's updates go to this
        // screen's clock view.
        dateTimeTextView = findViewById(R.id.curtainsScreen_dateTimeTextView);
        // Display current date/time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // set up listener for clock tick
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // ACTION_TIME_TICK arrives once a minute, on the main thread, so the view can be
                // updated here. compareTo equal to 0 means the action matches exactly.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    // Update date display
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Paired with the unregister in onStop, so the receiver is active only between start and
        // stop.
        registerReceiver(_broadcastReceiver, new IntentFilter(
                Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();

    }

    public void onStop() {
        super.onStop();

        // Nota: Deregistrar broadcast listener quando a Activity não estiver mais visível
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }

    /**
     * Storing the flag in Utils before redrawing keeps every screen's toggle consistent, since
     * each one redraws from that static field.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn) {
        //Seta variável global gBlnDoNotDisturbOn
        Utils.gBlnDoNotDisturbOn = blnDoNotDisturbOn;

        UpdateDoNotDisturbIndicator();
    }

    /**
     * The if and else branches always set both buttons, one VISIBLE and one INVISIBLE, which keeps
     * the pair mutually exclusive. INVISIBLE rather than GONE preserves their space in the layout.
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
