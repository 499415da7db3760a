/*
 * Loads each asset typeface once per path and shares it process-wide through a static Hashtable.
 */
package com.chinamobile.iot.easiercharger.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class TypefaceCache {
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(Context context, String assetPath) {
        // The check, load and store all run under the cache lock, so concurrent callers create
        // only one Typeface per path.
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e("Typefaces", "Could not get typeface'" + assetPath + "'because " + e.getMessage());
                    // Failures are logged and not cached, so a later call retries the load.
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
