package com.webtrends.mobile.analytics;

import android.content.Context;

/**
 * Stand-in for the Webtrends mobile SDK's configurator, under the short name the app calls it by
 * (z0.a(Context) configures the data collector). No-op: nothing is configured or sent.
 */
public class z0 {

    public static void a(Context context) {
    }
}
