/*
 * Full-screen idle screen with one button that starts the splash screen when tapped; onPause turns
 * off the transition animation, so the change is instant.
 */
package com.example.android.hospitalityportal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class DemoModeScreenActivity extends AppCompatActivity{

        private View myImmersiveModeView;

        /**
         * Cleared of layout text in onCreate; tapping it launches SplashScreenActivity through
         * this activity.
         */
        Button touchScreenToContinueButton;

    protected void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.demo_mode_screen_activity);

        myImmersiveModeView = this.getWindow().getDecorView();
        // Hides the status and navigation bars over the whole window; an edge swipe can bring them
        // back.
        myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE);

        touchScreenToContinueButton = findViewById(R.id.demoModeScreen_touchToContinueButton);
        touchScreenToContinueButton.setText("");
        touchScreenToContinueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            startActivity(new Intent(getBaseContext(), SplashScreenActivity.class));
            }
        });
    }

    /**
     * Zero animations make the move to the splash screen a direct cut.
     */
    public void onPause() {
            super.onPause();
            overridePendingTransition(0, 0);
        }
}
