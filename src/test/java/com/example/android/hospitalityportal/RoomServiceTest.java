/*
 * Follows the room service, tray and minibar flows by tapping one button per screen with
 * assertOpens, each on a new instance, and checks the delivery time shown on the last room service
 * screen. The midnight test changes the default time zone, which is static for the whole JVM.
 * restoreTimeZone then puts back the zone captured when the test instance was built.
 */
package com.example.android.hospitalityportal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Orders and requests that lead through several screens: room service, the tray, the minibar and
 * the room status.
 */
public class RoomServiceTest extends ScreenTest {

    /**
     * JUnit builds a new instance for each test, so this captures the zone before any test body
     * can change it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    // Job 17
    @Test
    public void roomServiceOrderLeadsToTheDeliveryTimeAndBackToTheMainScreen() {
        assertOpens(RoomService1ScreenActivity.class, "_onionSoupButton", RoomService2ScreenActivity.class);
        assertOpens(RoomService2ScreenActivity.class, "_addToCartButton", RoomService3ScreenActivity.class);
        assertOpens(RoomService3ScreenActivity.class, "_tomYamGoongSoupButton", RoomService4ScreenActivity.class);
        assertOpens(RoomService4ScreenActivity.class, "_addToCartButton", RoomService5ScreenActivity.class);
        assertOpens(RoomService5ScreenActivity.class, "_placeOrderButton", RoomService6ScreenActivity.class);

        RoomService6ScreenActivity delivery = open(RoomService6ScreenActivity.class);
        TextView deliveryTime = view(delivery, "_deliveryTimeTextView");
        // Expects "DELIVERY TIME:" followed by now plus 15 minutes in hh:mm a; assertShowsTime
        // formats the time both before and after reading the text, so a minute change in between
        // does not fail it.
        assertShowsTime(deliveryTime.getText(), "DELIVERY TIME:", "hh:mm a", 15);
        deliveryTime.setText("");
        // After the text is blanked, a tick must write the delivery time again.
        tick();
        assertShowsTime(deliveryTime.getText(), "DELIVERY TIME:", "hh:mm a", 15);
        assertEquals(MainScreenActivity.class.getName(), opened(delivery, view(delivery, "_placeOrderButton")));
    }

    @Test
    public void deliveryTimeIsFifteenMinutesAheadAcrossMidnight() {
        // A zone in which it is now 11:50:30 PM.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Milliseconds since UTC midnight; for example, 10:00:00 UTC gives 36,000,000.
        long sinceMidnight = ((utc.get(Calendar.HOUR_OF_DAY) * 60L + utc.get(Calendar.MINUTE)) * 60
                + utc.get(Calendar.SECOND)) * 1000;
        // The offset that makes local time 23:50:30. With 36,000,000 since midnight, it is
        // 85,830,000 minus 36,000,000, which is 49,830,000 ms. The result always lies within one
        // day, so the int cast holds it.
        long offset = ((23 * 60 + 50) * 60 + 30) * 1000L - sinceMidnight;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "ElevenFiftyPm"));

        TextView deliveryTime = view(open(RoomService6ScreenActivity.class), "_deliveryTimeTextView");

        // 23:50 plus 15 minutes is 00:05 on the next day, so the 12-hour text must read 12:05 AM.
        assertEquals("DELIVERY TIME:12:05 AM", deliveryTime.getText().toString());
    }

    // Job 18
    @Test
    public void takeMyTrayRequestOpensTheTrayWillBeRetrievedScreen() {
        assertOpens(TakeMyTrayScreenActivity.class, "_requestRetrievalButton", TrayWillBeRetrievedScreenActivity.class);
    }

    // Job 19
    @Test
    public void minibarAndRoomStatusLeadBackToTheirChoice() {
        // Each flow step is checked on a new instance of its screen.
        assertOpens(MinibarRoomStatusEntryScreenActivity.class, "_okButton", MinibarRoomStatusChooseScreenActivity.class);
        assertOpens(MinibarRoomStatusChooseScreenActivity.class, "_MinibarButton", MinibarScreenActivity.class);
        assertOpens(MinibarRoomStatusChooseScreenActivity.class, "_RoomStatusButton", RoomStatusScreenActivity.class);
        assertOpens(MinibarScreenActivity.class, "_backButton", MinibarRoomStatusChooseScreenActivity.class);
        assertOpens(MinibarScreenActivity.class, "_confirmPostingButton", MinibarRoomStatusChooseScreenActivity.class);
        assertOpens(RoomStatusScreenActivity.class, "_backButton", MinibarRoomStatusChooseScreenActivity.class);
        assertOpens(RoomStatusScreenActivity.class, "_confirmStatusButton", MinibarRoomStatusChooseScreenActivity.class);
    }
}
