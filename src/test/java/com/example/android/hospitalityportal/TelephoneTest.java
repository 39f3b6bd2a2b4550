/*
 * Checks the telephone screen, its emergency call countdown and its recent calls. The countdown
 * tests move Robolectric's main looper forward by whole seconds with idleSeconds and read the
 * seconds text view. They also drive the activity through stop and restart, checking that the
 * count goes back to ten and makes no progress while the screen is stopped.
 */
package com.example.android.hospitalityportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The telephone screen, its emergency call countdown and its recent calls.
 */
public class TelephoneTest extends ScreenTest {

    // Job 11
    @Test
    public void telephoneCallsShowTheNoPbxNoticeAndItsOtherButtonsOpenTheirScreens() {
        assertNotices(TelephoneScreenActivity.class,
                "_CallOperatorButton", NO_PBX,
                "_CallReceptionButton", NO_PBX);
        // Each assertOpens call taps one button on a new telephone screen.
        assertOpens(TelephoneScreenActivity.class, "_emergencyCallButton", EmergencyCallScreenActivity.class);
        assertOpens(TelephoneScreenActivity.class, "_recentsButton", RecentsScreenActivity.class);
        assertOpens(TelephoneScreenActivity.class, "_voicemailButton", VoicemailScreenActivity.class);
    }

    // Job 12
    @Test
    public void emergencyCallCountsDownFromTenToTheNoPbxNotice() {
        // Built only through create and start, so the count can be read before resume; it must
        // already show 10.
        ActivityController<EmergencyCallScreenActivity> emergency =
                Robolectric.buildActivity(EmergencyCallScreenActivity.class).create().start();
        TextView seconds = view(emergency.get(), "_secondsCountDownTextView");
        assertEquals("10", seconds.getText().toString());
        emergency.resume();

        assertEquals(NO_PBX, notice(view(emergency.get(), "_callButton")));
        // Cancel must lead back to the telephone screen.
        assertEquals(TelephoneScreenActivity.class.getName(),
                opened(emergency.get(), view(emergency.get(), "_cancelButton")));
    }

    @Test
    public void countdownEndsAtZeroWithItsNoticeStartsAgainFromTenAndStopsWithTheScreen() {
        ActivityController<EmergencyCallScreenActivity> emergency =
                Robolectric.buildActivity(EmergencyCallScreenActivity.class).setup();
        TextView seconds = view(emergency.get(), "_secondsCountDownTextView");
        ShadowToast.reset();

        // The value after one second is read, then it must drop by exactly one on each of eight
        // more seconds and end at 0, so the first reading must be 8.
        idleSeconds(1);
        int shown = Integer.parseInt(seconds.getText().toString());
        for (int second = 2; second <= 9; second++) {
            idleSeconds(1);
            assertEquals(--shown, Integer.parseInt(seconds.getText().toString()));
        }
        assertEquals(0, shown);
        // Reaching 0 must not show the notice yet; only one more second shows it, while the text
        // stays at 0.
        assertNull(ShadowToast.getLatestToast());
        idleSeconds(1);
        assertEquals("0", seconds.getText().toString());
        assertEquals(NO_PBX, ShadowToast.getTextOfLatestToast());

        // Stopping and restarting the screen must reset the count to 10.
        emergency.pause().stop().restart();
        assertEquals("10", seconds.getText().toString());

        // After three seconds the screen stops, and ten idle seconds while stopped must show no
        // notice.
        idleSeconds(3);
        emergency.stop();
        ShadowToast.reset();
        idleSeconds(10);
        assertNull(ShadowToast.getLatestToast());
        // After restart, ten seconds must bring the count to 0 with exactly one notice since the
        // reset.
        emergency.restart();
        idleSeconds(10);
        assertEquals("0", seconds.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static void idleSeconds(int seconds) {
        // idleFor moves the looper clock forward by the span and runs the tasks that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Job 13
    @Test
    public void recentCallsShowTheNoPbxNotice() {
        assertNotices(RecentsScreenActivity.class,
                "_Call1Button", NO_PBX,
                "_Call2Button", NO_PBX,
                "_Call3Button", NO_PBX,
                "_Call4Button", NO_PBX,
                "_Call5Button", NO_PBX);
    }
}
