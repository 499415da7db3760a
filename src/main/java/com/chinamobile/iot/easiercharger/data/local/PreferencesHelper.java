/*
 * Wraps the app's default SharedPreferences for string values: reads fall back to the caller's
 * default, writes commit synchronously and report success, and clear wipes every key.
 */
package com.chinamobile.iot.easiercharger.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.chinamobile.iot.easiercharger.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {
    public static final String PREF_FILE_NAME = "preferences_file_name";

    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void clear() {
        // apply returns at once and writes in the background, so no success flag comes back here.
        mPref.edit().clear().apply();
    }
    public String get(String key, String defValue) {
        return mPref.getString(key, defValue);
    }
    public boolean set(String key, String value) {
        // commit blocks until the write finishes and returns false when it fails, which is why
        // this method can report success.
        return mPref.edit().putString(key, value).commit();
    }
}
