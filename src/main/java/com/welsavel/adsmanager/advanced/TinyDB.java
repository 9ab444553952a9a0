/*
 * Reads boolean flags from the app's default shared preferences file.
 */
package com.welsavel.adsmanager.advanced;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads flags from the app's default shared preferences.
 */
public final class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false, so an unset flag counts as off.
        return preferences.getBoolean(key, false);
    }
}
