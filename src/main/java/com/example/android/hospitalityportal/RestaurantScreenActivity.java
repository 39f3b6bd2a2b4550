/*
 * The restaurant screen runs full screen, and its booking and meal menu buttons only show centred
 * toast messages. The events, home, telephone and weather buttons open those screens, and the
 * speak-live button shows a toast saying no call can be placed. A clock text view shows the
 * weekday, date and time, refreshed once a minute by a receiver that exists only between onStart
 * and onStop. The two Do Not Disturb buttons act as one toggle: the visible one writes the static
 * flag in Utils, and then both visibilities are recomputed from that flag, which the room service
 * screens also read and write.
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

public class RestaurantScreenActivity extends AppCompatActivity {

    /**
     * The pattern gives the full weekday name, the short month name and the unpadded day, then a
     * two-digit 12-hour clock with minutes and the AM/PM marker, so 21:05 appears as 09:05
     * followed by PM; it is built with the default locale, so names and the marker follow the
     * device language.
     */
    private final SimpleDateFormat _sdfWatchTime=new SimpleDateFormat("EEEE, LLL d • hh:mm a");
    /**
     * A new receiver is created and stored here on each onStart and unregistered in onStop, so
     * clock updates arrive only while the screen is started.
     */
    BroadcastReceiver _broadcastReceiver;

    /**
     * This is the window's decor view, used only in onCreate to apply the full-screen system UI
     * flags.
     */
    private View myImmersiveModeView;
    Button restaurantBookNow;
    Button restaurantBrunchButton;
    Button restaurantBreakfastButton;
    Button restaurantLunchButton;
    Button restaurantExecutiveButton;
    Button restaurantDinnerButton;
    Button restaurantDessertsButton;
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
        setContentView(R.layout.restaurant_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        // These flags hide the status and navigation bars and lay content out as if they were
        // absent, so the layout does not jump when the bars show; with IMMERSIVE, an edge swipe by
        // the user brings the bars back.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        doNotDisturbIsOffButton = findViewById(R.id.restaurantScreen_doNotDisturbIsOffButton);
        // Each button's text is cleared right after lookup, so whatever text the layout gives it
        // never shows.
        doNotDisturbIsOffButton.setText("");
        doNotDisturbIsOnButton = findViewById(R.id.restaurantScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");
        // This call must follow both lookups above, because it sets the visibility of both
        // buttons; it makes the indicator match the shared flag when the screen is created.
        UpdateDoNotDisturbIndicator();
        // Only one button of the pair is visible at a time, so tapping the visible Off button
        // turns the mode on and swaps which button shows.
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

        restaurantBookNow=findViewById(R.id.restaurantScreen_bookNowButton);
        restaurantBookNow.setText("");
        restaurantBookNow.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // No booking is attempted; the button only shows this long toast, centred
                // vertically on the screen.
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "ATTENTION:\nBookings can not be made now\nbecause no Reservation system is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
        restaurantBrunchButton=findViewById(R.id.restaurantScreen_brunchButton);
        restaurantBrunchButton.setText("");
        // The meal buttons from here down to desserts only show a toast that names the menu; none
        // of them opens another screen.
        restaurantBrunchButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "Here is shown the BRUNCH menu.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
        restaurantBreakfastButton=findViewById(R.id.restaurantScreen_breakfastButton);
        restaurantBreakfastButton.setText("");
        restaurantBreakfastButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "Here is shown the BREAKFAST menu.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
        restaurantLunchButton=findViewById(R.id.restaurantScreen_lunchButton);
        restaurantLunchButton.setText("");
        restaurantLunchButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "Here is shown the LUNCH menu.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        restaurantExecutiveButton=findViewById(R.id.restaurantScreen_executiveButton);
        restaurantExecutiveButton.setText("");
        restaurantExecutiveButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "Here is shown the EXECUTIVE menu.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        restaurantDinnerButton=findViewById(R.id.restaurantScreen_dinnerButton);
        restaurantDinnerButton.setText("");
        restaurantDinnerButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "Here is shown the DINNER menu.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        restaurantDessertsButton=findViewById(R.id.restaurantScreen_dessertsButton);
        restaurantDessertsButton.setText("");
        restaurantDessertsButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "Here is shown the DESSERTS menu", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        eventsButton = findViewById(R.id.restaurantScreen_eventsButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // No intent flags are set, so the target's launch mode decides whether a new
                // instance is stacked on the back stack.
                startActivity(new Intent(getBaseContext(),EventsScreenActivity.class));
            }
        });

        homeButton = findViewById(R.id.restaurantScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),MainScreenActivity.class));
            }
        });

        speakLiveButton = findViewById(R.id.restaurantScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                // Like Book Now, this only warns that no call can be placed.
                Toast toast = Toast.makeText(RestaurantScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        telephoneButton = findViewById(R.id.restaurantScreen_telephoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener (){
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),TelephoneScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.restaurantScreen_weatherButton);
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
        // Passing 0 for both animations suppresses the window transition for the screen change
        // that is pausing this activity, so moving between screens is instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {   super.onStart();
        // The view is looked up here and assigned before the receiver is registered, so onReceive
        // always finds it set.
        dateTimeTextView=findViewById(R.id.restaurantScreen_dateTimeTextView);
        // The time is written at once, because the first tick may come up to a minute later.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver()
        {   public void onReceive(Context context, Intent intent) {
                // The system sends TIME_TICK once a minute and delivers it only to receivers
                // registered in code; the comparison is zero only on an exact match of the action
                // string.
                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK)==0)
                {   dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // This registration pairs with the unregistration in onStop; each start registers a new
        // receiver object.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Another screen may have changed the shared flag while this one was stopped.
        UpdateDoNotDisturbIndicator();
    }

    @Override
    public void onStop()
    {   super.onStop();
        // The check skips unregistering when no receiver was ever created; the field keeps its old
        // object after it is unregistered.
        if( _broadcastReceiver!=null)
        {   unregisterReceiver(_broadcastReceiver);
        }
    }
    /**
     * The flag must be written before the refresh, because UpdateDoNotDisturbIndicator reads it;
     * swapping the two steps would show the previous state.
     */
    private void SetDoNotDisturbIndicator(boolean blnDoNotDisturbOn)
    {   //1. First of all we set the Do Not Disturb flag
        // The field is reached through the class, so its value carries over to the other screens
        // that read it when they start.
        Utils.gBlnDoNotDisturbOn=blnDoNotDisturbOn;
        //2. Then we update the indicator
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Exactly one of the two buttons is shown: the On button when the flag is true, the Off button
     * otherwise. INVISIBLE, unlike GONE, keeps the hidden button's space in the layout, so nearby
     * views do not shift when the state flips.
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
