/*
 * This is the first room service screen: the onion soup button moves on to
 * RoomService2ScreenActivity, while the events, home, telephone and weather buttons open those
 * screens, and speak-live shows a toast saying no call can be placed. A clock text view is
 * refreshed from minute ticks by a receiver registered in onStart and unregistered in onStop. The
 * Do Not Disturb pair shows whichever button matches the static flag in Utils, and tapping the
 * visible one flips the flag and recomputes both visibilities.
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

public class RoomService1ScreenActivity extends AppCompatActivity {

    /**
     * The full weekday, short month and day are followed by a 12-hour clock and the AM/PM marker,
     * so 21:05 shows as 09:05 PM; names follow the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime=new SimpleDateFormat("EEEE, LLL d • hh:mm a");
    /**
     * A fresh receiver goes here on every onStart and is unregistered in onStop.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;
    Button onionSoupButton;
    Button eventsButton;
    Button homeButton;
    Button weatherButton;
    Button speakLiveButton;
    Button telephoneButton;
    Button doNotDisturbIsOnButton;
    Button doNotDisturbIsOffButton;
    private TextView dateTimeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_service1_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        // The status and navigation bars are hidden with a stable full-screen layout; an edge
        // swipe brings them back.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        doNotDisturbIsOffButton = findViewById(R.id.roomService1Screen_doNotDisturbIsOffButton);
        // Every button's layout text is cleared right after lookup.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.roomService1Screen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // This must run after both Do Not Disturb lookups, because it sets both visibilities from
        // the shared flag.
        UpdateDoNotDisturbIndicator();
        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // We activate the Do Not Disturb function
                SetDoNotDisturbIndicator(true);
            }
        });
        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // We deactivate the Do Not Disturb function
                SetDoNotDisturbIndicator(false);
            }
        });

        onionSoupButton = findViewById(R.id.roomService1Screen_onionSoupButton);
        onionSoupButton.setText("");
        onionSoupButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // This is the only way forward in the room service flow from this screen; no
                // intent flags are set.
                startActivity(new Intent(getBaseContext(),RoomService2ScreenActivity.class));
            }
        });

        eventsButton = findViewById(R.id.roomService1Screen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.roomService1Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.roomService1Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // No call is placed; the toast is centred vertically with no offset.
                Toast toast = Toast.makeText(RoomService1ScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.roomService1Screen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.roomService1Screen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),WeatherScreenActivity.class));
            }
        });

    }

    @Override
    public void onPause()
    {   super.onPause();
        // Zero for both animations makes the switch to the next screen instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {   super.onStart();
        // The clock view is assigned before the receiver exists, so a tick never finds it unset.
        dateTimeTextView=findViewById(R.id.roomService1Screen_dateTimeTextView);
        // The time is filled in now instead of waiting up to a minute for the first tick.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver()
        {   public void onReceive(Context context, Intent intent) {
                // TIME_TICK arrives once a minute and only to receivers registered in code; a zero
                // from compareTo means the action strings match exactly.
                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK)==0)
                {   dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // This registration pairs with the unregistration in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop()
    {   super.onStop();
        if( _broadcastReceiver!=null)
        {   unregisterReceiver(_broadcastReceiver);
        }
    }
    /**
     * The flag is written first, because the refresh that follows reads it to pick which button to
     * show.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {   //1. First of all we set the Do Not Disturb flag
        Utils.gBlnDoNotDisturbOn=blnDoNotDisturbOn;
        //2. Then we update the indicator
        UpdateDoNotDisturbIndicator();
    }

    /**
     * The On button is shown when the flag is true and the Off button otherwise; INVISIBLE keeps
     * the hidden button's layout space, so other views stay put.
     */
    private void UpdateDoNotDisturbIndicator()
    {   if(Utils.gBlnDoNotDisturbOn)
        {   doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        }
        else
        {   doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }
}
