package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Emergency call screen: counts down from 10 seconds, then shows a notice instead of placing a
 * call.
 */
public class EmergencyCallScreenActivity extends AppCompatActivity {

    private View myImmersiveModeView;
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;
    private TextView secondsCountDownTextView;
    /**
     * Boxed Integer, unboxed for the decrement and for the timer length.
     */
    Integer intSecondsCountDown;
    /**
     * The countdown started in onStart; onStop cancels it, so it never runs behind another screen.
     */
    CountDownTimer countDownTimer;
    BroadcastReceiver _broadcastReceiver;
    Button cancelButton;
    Button callButton;
    TextView secondsCountDown;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_call_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
        View.SYSTEM_UI_FLAG_IMMERSIVE);

        cancelButton = findViewById(R.id.emergency_call_screen_cancelButton);
        cancelButton.setText("");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancel leads back to the telephone screen.
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        callButton = findViewById(R.id.emergency_call_screen_callButton);
        callButton.setText("");
        callButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast toast = Toast.makeText(EmergencyCallScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

    }

    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    // *****INICIALIZA DISPLAY DA DATA E HORA NA TELA*****
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to this screen resets the count to 10 and starts a
        // new timer.
        dateTimeTextView = findViewById(R.id.TelaChamadaDeEmergencia_dateTimeTextView);
        // Display current date/time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    // Update watch display
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Receives the once-a-minute tick and is removed in onStop. The clock updates only while
        // the screen is visible.
        registerReceiver(_broadcastReceiver, new IntentFilter(
                Intent.ACTION_TIME_TICK));

        //*****INICIA CONTAGEM DE 10 SEGUNDOS****************************************************************************************************

        //Seta contagem em 10, podendo ser alterado
        intSecondsCountDown = 10;
        //Seta texto para nova contagem
        secondsCountDownTextView = findViewById(R.id.TelaChamadaDeEmergencia_secondsCountDownTextView);
        // Shows 10 before the first tick arrives.
        secondsCountDownTextView.setText(Integer.toString(intSecondsCountDown));
        //inicia nova contagem
        countDownTimer = new CountDownTimer(intSecondsCountDown*1000, 1000){

            // Subtracts one per tick instead of reading millisUntilFinished. The last value shown
            // therefore depends on how many ticks the timer delivers in 10 * 1000 = 10000 ms at
            // 1000 ms steps.
            public void onTick(long millisUntilFinished){
                //Decrementa e Mostra contagem no textView
                intSecondsCountDown = intSecondsCountDown - 1;
                secondsCountDownTextView.setText(Integer.toString(intSecondsCountDown));
            }

            // Shows whatever count was reached, then the same notice the call button gives.
            public void onFinish(){
                ////Mostra a contagem final
                secondsCountDownTextView.setText(Integer.toString(intSecondsCountDown));

                //MostrarMensagem - CHAMADA SErIA REALIZADA
                Toast toast = Toast.makeText(EmergencyCallScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }.start();
    }

    /**
     * Unregisters the receiver and cancels the countdown created in the matching onStart, so at
     * most one of each runs at a time.
     */
    public void onStop() {
        super.onStop();

        if (countDownTimer != null)
            countDownTimer.cancel();

        // cleanup: unregister broadcast receiver for minute tick updates
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }

}
