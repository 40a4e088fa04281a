/*
 * Wraps one app-private SharedPreferences file behind a lazily created singleton, so every caller
 * reads and writes the same boolean flags.
 */
package com.calvilio.stories.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static AppPreferences instance;
    private static SharedPreferences prefs;

    private AppPreferences(Context context) {

        // The handle is static and comes from the application context, and the passed context is
        // not stored, so an Activity given here is not kept alive.
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        }
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return prefs.getBoolean(key, false);
    }


    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

}
