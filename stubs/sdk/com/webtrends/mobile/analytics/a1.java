package com.webtrends.mobile.analytics;

import java.util.Map;

/**
 * Stand-in for the Webtrends mobile SDK's data collector, under the short name the app calls it
 * by: c() is the instance; a(path, map) a page view, a(path, event, map) an event, a(boolean)
 * switches collection. No-op: nothing is collected or sent.
 */
public class a1 {

    private static final a1 INSTANCE = new a1();

    public static a1 c() {
        return INSTANCE;
    }

    public void a(String path, Map<String, String> parameters) {
    }

    public void a(String path, String description, Map<String, String> parameters) {
    }

    public void a(boolean enabled) {
    }
}
