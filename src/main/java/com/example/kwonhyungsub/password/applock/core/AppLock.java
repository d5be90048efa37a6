/*
 * Stores one passcode under a single key in a private preferences file named appLock, and answers
 * whether one is set and whether a given string matches it; commit writes synchronously before
 * setPasscode returns.
 */
package com.example.kwonhyungsub.password.applock.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's passcode, kept in its private SharedPreferences.
 */
public class AppLock {

    private static final String PASSCODE = "passcode";
    private final SharedPreferences preferences;

    AppLock(Context context) {
        preferences = context.getSharedPreferences("appLock", Context.MODE_PRIVATE);
    }

    public boolean isPasscodeSet() {
        return preferences.contains(PASSCODE);
    }

    public void setPasscode(String passcode) {
        preferences.edit().putString(PASSCODE, passcode).commit();
    }

    public boolean checkPasscode(String passcode) {
        // With nothing stored, getString gives null and equals returns false, so every entry
        // fails.
        return passcode.equals(preferences.getString(PASSCODE, null));
    }
}
