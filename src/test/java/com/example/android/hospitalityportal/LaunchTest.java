/*
 * Starts the app the way the system does: it takes the launch intent from the package manager,
 * builds the named activity with that intent and taps its touch-to-continue button. The test
 * passes only when the splash screen is the next activity started. Class.forName and asSubclass
 * make the test fail if the launcher class cannot be loaded or is not an activity.
 */
package com.example.android.hospitalityportal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's launcher, found through the package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheSplashScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity demo = Robolectric.buildActivity(launcher, launch).setup().get();
        demo.findViewById(R.id.demoModeScreen_touchToContinueButton).performClick();

        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }
}
