/*
 * Wraps one SharedPreferences store for typed reads and writes of strings, ints, longs and
 * booleans by key. The constructor picks the store once, either the app's default preferences or a
 * named group private to the app, and every later call goes to that store. Each write, remove and
 * clear is committed synchronously and returns whether it reached storage.
 */
package com.chinamobile.iot.easiercharger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfigManager {

    private final SharedPreferences mSharedPre;

    public ConfigManager(Context context){
        mSharedPre = PreferenceManager.getDefaultSharedPreferences(context);
    }
    public ConfigManager(Context context, String group){
        mSharedPre = context.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue){
        return mSharedPre.getString(key, defValue);
    }
    public boolean set(String key, String value){
        return mSharedPre.edit().putString(key, value).commit();
    }

    /**
     * SharedPreferences throws ClassCastException when a key is read with a getter of a different
     * type than it was written with, so each key should keep one type.
     */
    public int get(String key, int defValue){
        return mSharedPre.getInt(key, defValue);
    }
    public boolean set(String key, int value){
        return mSharedPre.edit().putInt(key, value).commit();
    }

    public long get(String key, long defValue){
        return mSharedPre.getLong(key, defValue);
    }
    public boolean set(String key, long value){
        return mSharedPre.edit().putLong(key, value).commit();
    }

    public boolean get(String key, boolean defValue){
        return mSharedPre.getBoolean(key, defValue);
    }
    public boolean set(String key, boolean value){
        return mSharedPre.edit().putBoolean(key, value).commit();
    }

    public boolean remove(String key){
        return mSharedPre.edit().remove(key).commit();
    }
    public boolean clear(){
        return mSharedPre.edit().clear().commit();
    }
    public boolean contains(String key){
        return mSharedPre.contains(key);
    }
}
