/*
 * Checks that opening the splash screen clears the shared do-not-disturb flag and that its
 * continue button leads to the main screen. It also checks that each main menu button either
 * starts its screen or shows its notice. The main menu checks run on one main screen instance,
 * with opened() and assertNotices from ScreenTest doing the taps.
 */
package com.example.android.hospitalityportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.android.hospitalityportal.Utils.Utils;

import org.junit.Test;

/**
 * The splash and main screens, and the do-not-disturb flag that they share with the others.
 */
public class MainScreenTest extends ScreenTest {

    // Job 2
    @Test
    public void splashTurnsDoNotDisturbOffAndContinuesToTheMainScreen() {
        // The flag is set on before opening, overriding clearSharedFlag, so finding it off
        // afterwards proves the splash screen's setup cleared it.
        Utils.gBlnDoNotDisturbOn = true;
        SplashScreenActivity splash = open(SplashScreenActivity.class);

        assertFalse(Utils.gBlnDoNotDisturbOn);
        assertEquals(MainScreenActivity.class.getName(),
                opened(splash, view(splash, "_CliqueParaContinuarButton")));
    }

    // Job 5
    @Test
    public void mainMenuOpensEachScreenOrShowsItsNotice() {
        // Each row pairs a button's id end with the activity its tap must start; both cells are
        // cast back from Object when read.
        Object[][] menu = {
                {"_airConditioningButton", AirConditioningScreenActivity.class},
                {"_billButton", BillScreenActivity.class},
                {"_brightnessButton", BrightnessScreenActivity.class},
                {"_conciergeButton", ConciergeScreenActivity.class},
                {"_curtainsButton", CurtainsScreenActivity.class},
                {"_eventosButton", EventsScreenActivity.class},
                {"_expressCheckoutButton", ExpressCheckoutScreenActivity.class},
                {"_fitnessButton", FitnessScreenActivity.class},
                {"_housekeepingButton", HousekeepingScreenActivity.class},
                {"_lightsButton", LightsScreenActivity.class},
                {"_minibarRoomStatusEntryButton", MinibarRoomStatusEntryScreenActivity.class},
                {"_poolButton", PoolScreenActivity.class},
                {"_restaurantButton", RestaurantScreenActivity.class},
                {"_roomServiceButton", RoomService1ScreenActivity.class},
                {"_spaButton", SpaScreenActivity.class},
                {"_takeMyTrayButton", TakeMyTrayScreenActivity.class},
                {"_telefoneButton", TelephoneScreenActivity.class},
                {"_voicemailButton", VoicemailScreenActivity.class},
                {"_wakeupProgrammingButton", WakeupProgrammingScreenActivity.class},
                {"_weatherButton", WeatherScreenActivity.class},
        };
        // One instance serves every tap, and opened() takes the next started intent off the queue
        // each time, so each assertion sees only its own tap.
        MainScreenActivity main = open(MainScreenActivity.class);
        for (Object[] item : menu) {
            assertEquals((String) item[0], ((Class<?>) item[1]).getName(), opened(main, view(main, (String) item[0])));
        }
        // These two buttons start no screen; instead each must show exactly the given toast text.
        assertNotices(MainScreenActivity.class,
                "_cityGuideButton", "ATTENTION:\nHere, information about the city\ncould be displayed.",
                "_hotelChainButton", "ATTENTION:\nHere, information about other properties\nof the hotel chain could be displayed.");
    }
}
