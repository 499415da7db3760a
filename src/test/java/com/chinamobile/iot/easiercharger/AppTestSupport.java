package com.chinamobile.iot.easiercharger;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import stub.server.StandInServer;

/** Starts the backend stand-in once per JVM and points the app's ip/port setting at it. */
public final class AppTestSupport {
    private static StandInServer server;
    private static Object application;

    private AppTestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            StandInServer.trustInThisJvm();
            server = StandInServer.start(0);
        }
        // ButterKnife drops a click until the main looper re-enables clicks; a test that ended
        // right after a click leaves them off for the next test.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Screens an earlier test left open stay registered on the default EventBus; a fresh bus
        // keeps its events from reaching them.
        org.robolectric.util.ReflectionHelpers.setStaticField(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        // Polling that such screens run on RxJava's schedulers would keep posting into this test's
        // main looper; restarting the schedulers once per test, at its first call, ends it.
        if (application != org.robolectric.RuntimeEnvironment.getApplication()) {
            application = org.robolectric.RuntimeEnvironment.getApplication();
            io.reactivex.schedulers.Schedulers.shutdown();
            io.reactivex.schedulers.Schedulers.start();
        }
        return server;
    }

    /** Drops the ApiService the factory cached, so the next call builds one against the current baseUrl. */
    public static void freshService() throws ReflectiveOperationException {
        java.lang.reflect.Field service = com.chinamobile.iot.easiercharger.data.remote.ApiService.ApiServiceFactory.class
                .getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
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

    /** Logs in through the stand-in as the app does (image code cookie, getcode, SMS code) and returns the token. */
    public static String login(String mobile) throws Exception {
        String base = server().baseUrl();
        HttpsURLConnection image = (HttpsURLConnection) new URL(base + "xyyc/validation?hash=" + System.currentTimeMillis()).openConnection();
        image.getInputStream().readAllBytes();
        String cookie = image.getHeaderField("Set-Cookie").split(";")[0];
        post(base, cookie, "getcode", "{\"mobile\":\"" + mobile + "\",\"register\":false,\"validationCode\":\""
                + StandInServer.lastImageCode() + "\"}");
        JsonObject answer = command("login20170303", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + StandInServer.lastSmsCode(mobile) + "\"}");
        return answer.getAsJsonObject("detail").get("token").getAsString();
    }

    /** Registers a new number as RegisterActivity does (image code cookie, getcode, SMS code); returns the token. */
    public static String register(String mobile) throws Exception {
        String base = server().baseUrl();
        HttpsURLConnection image = (HttpsURLConnection) new URL(base + "xyyc/validation?hash=" + System.currentTimeMillis()).openConnection();
        image.getInputStream().readAllBytes();
        post(base, image.getHeaderField("Set-Cookie").split(";")[0], "getcode", "{\"mobile\":\"" + mobile
                + "\",\"register\":true,\"validationCode\":\"" + StandInServer.lastImageCode() + "\"}");
        return command("register20170303", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + StandInServer.lastSmsCode(mobile) + "\",\"name\":\"Tester\"}").getAsJsonObject("detail").get("token").getAsString();
    }

    /** Sends one command to the stand-in as the app does and returns its answer. */
    public static JsonObject command(String cmd, String params) throws Exception {
        return post(server().baseUrl(), null, cmd, params);
    }

    private static JsonObject post(String base, String cookie, String cmd, String params) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(base + "xyyc/app/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"cmd\":\"" + cmd + "\",\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
