package com.chinamobile.iot.easiercharger;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stub.server.StandInServer;

/** Starts the backend stand-in once per JVM and points the app's ip/port setting at it. */
public final class AppTestSupport {
    private static StandInServer server;

    private AppTestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            StandInServer.trustInThisJvm();
            server = StandInServer.start(0);
        }
        return server;
    }

    /** The setting StartUpActivity.loadServerConfig reads. */
    public static void pointAtServer(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ip", "127.0.0.1")
                .putString("port", String.valueOf(server().port()))
                .commit();
    }

    /** Lets the main looper run the app's delayed work and the answers of its server calls. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
