/*
 * Wraps the default shared preferences of a context behind a lazily created shared instance and
 * reads boolean flags from them, with a missing key read as false.
 */
package com.calnotec.fcm.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    private SharedPreferences prefs;
    private static PreferenceHelper instance=null;

    public PreferenceHelper(Context context) {
        prefs= PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first context passed fixes which preferences the shared instance reads; later calls
     * return that instance and ignore their context argument.
     */
    public static PreferenceHelper getInstance(final Context context) {
        if (instance != null) {
            return instance;
        } else {
            instance=new PreferenceHelper(context);
            return instance;
        }
    }

    public boolean getFlag(String key) {
        return prefs.getBoolean(key,false);
    }

    private String lastKey = "";
}
