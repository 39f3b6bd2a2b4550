/*
 * Runs each behaviour the screens share over every activity the manifest declares, using screens()
 * from ScreenTest. Screens that lack the view in question are skipped, and each test then asserts
 * how many screens had it, so a screen gaining or losing a feature fails the count. The clock and
 * do-not-disturb tests drive activities through lifecycle controllers to see what happens after
 * pause and stop. The other tests open screens with open() and read started intents and toasts
 * from Robolectric shadows. The do-not-disturb test reads and writes the static flag in Utils that
 * every screen shares, and puts it back to off after each screen.
 */
package com.example.android.hospitalityportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.android.hospitalityportal.Utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * What all screens share, each checked on every screen of the manifest that has it.
 */
public class EveryScreenTest extends ScreenTest {

    /**
     * Maps the last segment of a view's id name, after its final underscore, to the activity a tap
     * must start; the two spellings for events and the two for telephone lead to the same screens.
     * Map.of throws at class initialisation on a duplicate key or a null.
     */
    private static final Map<String, Class<?>> NAVIGATION = Map.of(
            "homeButton", MainScreenActivity.class,
            "eventsButton", EventsScreenActivity.class,
            "eventosButton", EventsScreenActivity.class,
            "telephoneButton", TelephoneScreenActivity.class,
            "telefoneButton", TelephoneScreenActivity.class,
            "weatherButton", WeatherScreenActivity.class);

    // Job 3
    @Test
    public void clockShowsTheTimeAndFollowsEachTickUntilTheScreenStops() throws Exception {
        int clocks = 0;
        for (Class<? extends Activity> screen : screens()) {
            // setup() runs create, start and resume, so the clock text is already filled in and
            // the screen is ready to take ticks.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            TextView clock = view(controller.get(), "_dateTimeTextView");
            if (clock == null) {
                continue;
            }
            clocks++;
            assertShowsNow(clock.getText());
            // Blanking the text before the tick proves that the tick rewrote it, rather than
            // leaving the text from setup.
            clock.setText("");
            tick();
            assertShowsNow(clock.getText());

            // Once the screen is paused and stopped, a tick must leave the blank text alone, so
            // the screen must stop reacting to ticks when it stops.
            controller.pause().stop();
            clock.setText("");
            tick();
            assertEquals(screen.getSimpleName(), "", clock.getText().toString());
        }
        // Pins the number of manifest screens that have a clock, so adding or losing one fails
        // here.
        assertEquals(33, clocks);
    }

    // Job 4
    @Test
    public void doNotDisturbPairShowsOneButtonAndTapsSwitchTheSharedFlagOnEveryScreen() throws Exception {
        int pairs = 0;
        for (Class<? extends Activity> screen : screens()) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            Button off = view(activity, "_doNotDisturbIsOffButton");
            Button on = view(activity, "_doNotDisturbIsOnButton");
            // view() returns null when no id name ends with the text, so a null off button is
            // taken to mean the screen has no pair.
            if (off == null) {
                continue;
            }
            pairs++;
            assertDoNotDisturbShows(activity, false);
            // Tapping the visible off button must turn the shared flag on and swap which button of
            // the pair is visible on the same screen.
            off.performClick();
            assertTrue(Utils.gBlnDoNotDisturbOn);
            assertDoNotDisturbShows(activity, true);

            // A new instance of the same screen must read the flag while it is created and show
            // the on state.
            assertDoNotDisturbShows(open(screen), true);

            on.performClick();
            assertFalse(Utils.gBlnDoNotDisturbOn);
            assertDoNotDisturbShows(activity, false);

            // With the first instance stopped, a second instance turns the flag on, and after
            // restart and resume the first must show it, so each screen re-reads the flag when it
            // comes back.
            controller.pause().stop();
            view(open(screen), "_doNotDisturbIsOffButton").performClick();
            controller.restart().resume();
            assertDoNotDisturbShows(activity, true);
            // Puts the flag back to off for the next screen in the loop, because clearSharedFlag
            // runs only once per test.
            Utils.gBlnDoNotDisturbOn = false;
        }
        assertEquals(27, pairs);
    }

    // Job 6
    @Test
    public void homeEventsTelephoneAndWeatherButtonsOpenTheirScreens() throws Exception {
        int buttons = 0;
        for (Class<? extends Activity> screen : screens()) {
            Activity activity = open(screen);
            for (View view : views(activity)) {
                String name = idName(view);
                // lastIndexOf gives -1 when there is no underscore, so the whole name becomes the
                // key; for example "x_homeButton" gives "homeButton".
                Class<?> next = NAVIGATION.get(name.substring(name.lastIndexOf('_') + 1));
                if (next != null) {
                    buttons++;
                    assertEquals(name, next.getName(), opened(activity, view));
                }
            }
        }
        // Pins the total number of navigation buttons across all screens.
        assertEquals(30 + 26 + 26 + 27, buttons);
    }

    // Job 7
    @Test
    public void speakLiveShowsTheCentredNoPbxNotice() throws Exception {
        int buttons = 0;
        for (Class<? extends Activity> screen : screens()) {
            Button speakLive = view(open(screen), "_speakLiveButton");
            if (speakLive != null) {
                buttons++;
                // notice() resets the recorded toasts first, so the text comes only from this tap.
                assertEquals(screen.getSimpleName(), NO_PBX, notice(speakLive));
                assertEquals(Gravity.CENTER_VERTICAL, ShadowToast.getLatestToast().getGravity());
            }
        }
        assertEquals(17, buttons);
    }

    // Job 20
    @Test
    public void everyButtonAnswersATapAndShowsItsWord() throws Exception {
        for (Class<? extends Activity> screen : screens()) {
            for (View view : views(open(screen))) {
                if (view instanceof Button) {
                    Button button = (Button) view;
                    assertTrue(idName(button), button.hasOnClickListeners());
                    // A button shows its word through its hint, so its text must stay empty and
                    // its hint must not.
                    assertEquals("", button.getText().toString());
                    assertNotEquals(idName(button), 0, button.getHint().length());
                }
            }
        }
    }

    // Job 21
    @Test
    public void everyScreenGoesFullScreenAndSwitchesWithoutAnimation() throws Exception {
        // The exact system UI flags every screen must leave on its decor view; because the check
        // is equality, no extra flag may be set either.
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        for (Class<? extends Activity> screen : screens()) {
            // Pausing after setup checks that the flags still hold once the screen is paused, and
            // that the pending enter and exit animation ids are 0.
            Activity activity = Robolectric.buildActivity(screen).setup().pause().get();
            assertEquals(screen.getSimpleName(), immersive,
                    activity.getWindow().getDecorView().getSystemUiVisibility());
            assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}
