package com.example.android.hospitalityportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.android.hospitalityportal.Utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the screen tests share: the screens as the manifest declares them, their views found by
 * the end of their id names, and what a tap on a button leads to.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    static final String CLOCK = "EEEE, LLL d \u2022 hh:mm a";
    static final String NO_PBX = "ATTENTION:\nA real call cannot be made now\nbecause no PBX is available.";

    @Before
    public void clearSharedFlag() {
        Utils.gBlnDoNotDisturbOn = false;
    }

    /** Every activity in the manifest. */
    static List<Class<? extends Activity>> screens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Class<? extends Activity>> screens = new ArrayList<>();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            screens.add(Class.forName(info.name).asSubclass(Activity.class));
        }
        return screens;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The views of the screen that have an id, in layout order. */
    static List<View> views(Activity screen) {
        List<View> found = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static String idName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    /** The view whose id name ends with the given text, or null where the screen has none. */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity screen, String idEnd) {
        for (View view : views(screen)) {
            if (idName(view).endsWith(idEnd)) {
                return (V) view;
            }
        }
        return null;
    }

    /** Exactly one of the screen's do-not-disturb pair is visible: the one for the given state. */
    static void assertDoNotDisturbShows(Activity screen, boolean doNotDisturbOn) {
        String name = screen.getClass().getSimpleName();
        assertEquals(name, doNotDisturbOn ? View.INVISIBLE : View.VISIBLE,
                view(screen, "_doNotDisturbIsOffButton").getVisibility());
        assertEquals(name, doNotDisturbOn ? View.VISIBLE : View.INVISIBLE,
                view(screen, "_doNotDisturbIsOnButton").getVisibility());
    }

    /** Taps the button and returns the class name of the screen it started, or null. */
    static String opened(Activity screen, View button) {
        button.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void assertOpens(Class<? extends Activity> screen, String button, Class<?> next) {
        Activity activity = open(screen);
        assertEquals(button, next.getName(), opened(activity, view(activity, button)));
    }

    /** Taps the button and returns the text of the notice it showed, or null. */
    static String notice(View button) {
        ShadowToast.reset();
        button.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Pairs of a button's id end and the notice that it shows. */
    static void assertNotices(Class<? extends Activity> screen, String... buttonsAndNotices) {
        Activity activity = open(screen);
        for (int i = 0; i < buttonsAndNotices.length; i += 2) {
            assertEquals(buttonsAndNotices[i], buttonsAndNotices[i + 1],
                    notice(view(activity, buttonsAndNotices[i])));
        }
    }

    static void tick() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text is the prefix and the time, minutes ahead of now, on either side of a minute change. */
    static void assertShowsTime(CharSequence text, String prefix, String format, int minutesAhead) {
        SimpleDateFormat time = new SimpleDateFormat(format);
        String before = prefix + time.format(new Date(System.currentTimeMillis() + minutesAhead * 60000L));
        String shown = text.toString();
        String after = prefix + time.format(new Date(System.currentTimeMillis() + minutesAhead * 60000L));
        assertTrue(shown + " is not " + before, shown.equals(before) || shown.equals(after));
    }

    static void assertShowsNow(CharSequence clock) {
        assertShowsTime(clock, "", CLOCK, 0);
    }
}
