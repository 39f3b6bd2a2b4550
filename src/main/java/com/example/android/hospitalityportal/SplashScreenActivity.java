/*
 * Shows a full-screen start page with a live clock and one button that opens MainScreenActivity.
 * Creating it resets the shared do-not-disturb flag in Utils to false, which other screens then
 * read. As on the other screens, a minute-tick receiver registered in onStart and removed in
 * onStop keeps the clock current.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.android.hospitalityportal.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashScreenActivity extends AppCompatActivity {

    BroadcastReceiver _broadcastReceiver;
    private Button cliqueParaContinuarButton;
    private TextView dateTimeTextView;
    /**
     * Formats the clock, for example "Monday, Mar 4 • 02:07 PM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstancceState){
        super.onCreate(savedInstancceState);
        setContentView(R.layout.splash_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // Hides the system bars and lets the content fill the screen; the flags are applied once,
        // at creation.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        cliqueParaContinuarButton = findViewById(R.id.splashScreen_CliqueParaContinuarButton);
        cliqueParaContinuarButton.setText("");
        cliqueParaContinuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only way forward from this screen to the main screen.
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Clears do-not-disturb each time this screen is created, so later screens start with it
        // off.
        Utils.gBlnDoNotDisturbOn = false;
    }

    /*
     * Remove the effect (slide) on the transition between two activities.
     */
    @Override
    public void onPause() {
        super.onPause();

        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        dateTimeTextView = findViewById(R.id.splashScreen_dateTimeTextView);
        // Fills the clock right away; the receiver refreshes it only on each minute tick.
        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));

        //Receiver that updates the time and date every minute.
        _broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));
                    }
                }
            };
        // A new receiver is registered on each start and removed in onStop, so it runs only while
        // the screen is visible.
        registerReceiver(_broadcastReceiver , new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skips the unregister call when no receiver was ever created.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
