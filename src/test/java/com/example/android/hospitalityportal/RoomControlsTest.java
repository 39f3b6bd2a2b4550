/*
 * Checks the screens whose buttons only show a toast. For each screen, assertNotices from
 * ScreenTest opens one instance and taps each listed button in turn, comparing the latest toast
 * text with the expected one. Its arguments alternate between an id end and that button's notice,
 * so they must come in pairs; an odd count would read past the end of the array. The constants
 * hold the exact texts, line breaks and spaces included, that several buttons share.
 */
package com.example.android.hospitalityportal;

import org.junit.Test;

/**
 * The screens whose buttons stand for a hotel system that is absent: each shows the code's notice.
 */
public class RoomControlsTest extends ScreenTest {

    /**
     * Expected from the buttons for single lights.
     */
    private static final String THIS_LIGHT =
            "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured";
    /**
     * Expected from the buttons for groups of lights.
     */
    private static final String THESE_LIGHTS =
            "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured";
    /**
     * Expected from both curtain buttons.
     */
    private static final String CURTAIN =
            "ATTENTION:\nThs curtain can not be selected \nbecause no real Curtain Automation System is currently configured";

    // Job 8
    @Test
    public void lightsShowTheirNotices() {
        // view() returns the first view whose id name ends with the given text, so each id end
        // here must match a view on this screen; a missing match gives null and notice() then
        // fails on it.
        assertNotices(LightsScreenActivity.class,
                "_light1Button", THIS_LIGHT,
                "_light2Button", THESE_LIGHTS,
                "_light3Button", THESE_LIGHTS,
                "_light4Button", THIS_LIGHT,
                "_light5Button", THESE_LIGHTS,
                "_light6Button", THIS_LIGHT,
                "_lightsIntensityButton", "ATTENTION:\nThe lights can not be dimmered nor selected \nbecause no Lighting Automation System is currently configured",
                "_onOffButton", "ATTENTION:\nNo Lighting Automation System is currently configured");
    }

    // Job 9
    @Test
    public void airConditioningShowsItsNotices() {
        // The "_onOffButton" id end also appears on the lights screen, but each call opens its own
        // screen, so the two are checked separately.
        assertNotices(AirConditioningScreenActivity.class,
                "_fanControlButton", "ATTENTION:\nFan can not be controlled\nbecause no Air Condinioning is currently configured",
                "_higherTemperatureButton", "ATTENTION:\nTemperature can not be increased\nbecause no Air Condinioning is currently configured",
                "_lowerTemperatureButton", "ATTENTION:\nTemperature can not be decreased\nbecause no Air Condinioning is currently configured",
                "_onOffButton", "ATTENTION:\nNo Air Condinioning is currently configured");
    }

    // Job 10
    @Test
    public void curtainsShowTheirNotices() {
        // Both single curtains share one text, and the movement button has its own.
        assertNotices(CurtainsScreenActivity.class,
                "_curtain1Button", CURTAIN,
                "_curtain2Button", CURTAIN,
                "_curtainsMovementButton", "ATTENTION:\nThe curtains can not be moved nor selected \nbecause no real Curtain Automation System is currently configured");
    }

    // Job 14
    @Test
    public void restaurantShowsItsNotices() {
        // Menu buttons show plain texts without the ATTENTION heading; only booking shows a
        // warning.
        assertNotices(RestaurantScreenActivity.class,
                "_bookNowButton", "ATTENTION:\nBookings can not be made now\nbecause no Reservation system is available.",
                "_brunchButton", "Here is shown the BRUNCH menu.",
                "_breakfastButton", "Here is shown the BREAKFAST menu.",
                "_lunchButton", "Here is shown the LUNCH menu.",
                "_executiveButton", "Here is shown the EXECUTIVE menu.",
                "_dinnerButton", "Here is shown the DINNER menu.",
                "_dessertsButton", "Here is shown the DESSERTS menu");
    }

    // Job 15
    @Test
    public void spaAndFitnessShowTheirNotices() {
        // Spa and fitness both have "_bookNowButton" and "_fitnessButton", but the booking texts
        // differ, so each screen is checked on its own instance.
        assertNotices(SpaScreenActivity.class,
                "_bookNowButton", "ATTENTION:\nBookings can not be made now\nbecause the Spa Reservation system is not available.",
                "_spaButton", "Here is shown the SPA menu.",
                "_fitnessButton", "Here is shown the FITNESS menu.");
        assertNotices(FitnessScreenActivity.class,
                "_bookNowButton", "ATTENTION:\nBookings can not be made now\nbecause the Fitness Reservation system is not available.",
                "_fitnessButton", "Here is shown the FITNESS menu.",
                "_personalButton", "Here is shown the PERSONAL TRAINER options.");
    }

    // Job 16
    @Test
    public void conciergeMicrophoneShowsItsNoConnectionNotice() {
        // The concierge screen has one button to check.
        assertNotices(ConciergeScreenActivity.class,
                "_microphoneButton", "ATTENTION:\nYou can not record now\nbecause there is no connection to the server.");
    }
}
