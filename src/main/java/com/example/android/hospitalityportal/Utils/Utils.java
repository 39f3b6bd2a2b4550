/*
 * Holds one app-wide mutable flag as a static field.
 */
package com.example.android.hospitalityportal.Utils;

public class Utils
{
    /**
     * Starts false; any class can read or change it directly.
     */
    public static boolean gBlnDoNotDisturbOn = false;
}
