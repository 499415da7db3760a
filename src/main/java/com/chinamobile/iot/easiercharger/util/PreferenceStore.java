/*
 * Wraps either the default SharedPreferences or a named private preferences file. Writes use
 * commit, so they finish synchronously and return whether they succeeded. Lists are stored as JSON
 * strings through Gson, reusing putString.
 */
package com.chinamobile.iot.easiercharger.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        // commit blocks until the write finishes; false means it failed.
        return prefs.edit().putString(key, value).commit();
    }

    public long getLong(String key, long defualt) {
        return prefs.getLong(key, defualt);
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public PreferenceStore(Context context, String key) {
        // The key names a separate preferences file opened in private mode.
        prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public boolean clear() {
        return prefs.edit().clear().commit();
    }

    public <T> List<T> getList(String key) {
        List<T> list = new ArrayList<T>();
        // A missing key yields a new empty list rather than null.
        String jsonString = prefs.getString(key, null);
        if (jsonString == null) {
            return list;
        } else {
            Type type = new TypeToken<List<T>>() {
            }.getType();
            List<T> ts = new Gson().fromJson(jsonString, type);
            // Gson returns null for empty JSON text, such as a stored "", so an empty list is
            // substituted.
            if (ts == null) {
                ts = new ArrayList<T>();
            }
            return ts;
        }
    }

    public <T> void putList(String key, List<T> list) {
        // Null or empty lists are not written, so an earlier stored list remains instead of being
        // cleared.
        if (list != null && list.size() > 0) {
            putString(key, new Gson().toJson(list));
        }
    }

}
