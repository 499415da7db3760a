/*
 * Holds no state: the constructor fetches the default SharedPreferences for the context and does
 * not keep it.
 */
package com.chinamobile.iot.easiercharger.preference;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppPreferences {

    public AppPreferences(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);
    }

}
