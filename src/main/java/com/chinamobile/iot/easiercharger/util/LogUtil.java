/*
 * Static helpers shared across the app. The log methods write to logcat under one tag, and all but
 * debug and logDebug also pass the message to LogSetup.log. The other helpers format and parse
 * dates in the China locale, hide the soft keyboard, read display metrics and version info, close
 * streams and prepare a download target file. close, dateToMillis and getVersionInfo log their
 * failures through logError instead of throwing.
 */
package com.chinamobile.iot.easiercharger.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Logging (to logcat and to the LogSetup file log) and the small date, keyboard and file helpers
 * the screens share.
 */
public final class LogUtil {
    private static final String TAG = "EasierCharger";

    public static void init(Context context) {
        LogSetup.log("init " + context.getPackageName());
    }

    public static void log(Object msg) {
        // String.valueOf turns a null message into the text "null", so neither log receives null.
        Log.i(TAG, String.valueOf(msg));
        LogSetup.log(String.valueOf(msg));
    }

    public static void log(String msg, Throwable t) {
        // The stack trace goes only to logcat; the file log gets just the message.
        Log.i(TAG, msg, t);
        LogSetup.log(msg);
    }

    public static void debug(String msg) {
        // Logcat only; nothing is written to the LogSetup log.
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logResponse(String response) {
        log("response " + response);
    }

    public static void logObject(Object object) {
        // A new Gson serialises the object to JSON on each call; a null object is logged as the
        // JSON text null.
        log(new Gson().toJson(object));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
        LogSetup.log(msg);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
        LogSetup.log(msg);
    }

    /**
     * Closes quietly; a null argument is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            logError("close", e);
        }
    }

    public static String formatDate(long millis, String pattern) {
        // A fresh SimpleDateFormat is built per call, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Returns 0 for text that does not match the pattern.
     */
    public static long dateToMillis(String date, String pattern) {
        try {
            // An unparsable text and the epoch instant both give 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            logError("dateToMillis " + date, e);
            return 0;
        }
    }

    public static long parseTime(String time, String pattern) {
        return dateToMillis(time, pattern);
    }

    /**
     * Whole days from start to end, both in milliseconds; a part day is dropped.
     */
    public static int daysBetween(long start, long end) {
        // Integer division truncates toward zero: 36 hours gives 1, and an end 36 hours before the
        // start gives -1.
        return (int) ((end - start) / (24L * 60 * 60 * 1000));
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used, which still belongs to this
        // activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * The keys are "versionName" and "versionCode"; null when the package cannot be read.
     */
    public static Map<String, String> getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Map<String, String> map = new HashMap<>();
            map.put("versionName", info.versionName);
            map.put("versionCode", String.valueOf(info.versionCode));
            return map;
        } catch (PackageManager.NameNotFoundException e) {
            logError("getVersionInfo", e);
            return null;
        }
    }

    /**
     * Makes the parent folders of path and removes a file left there by an earlier download.
     */
    public static void prepareFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent folders are made first; a path with no parent is left as it is.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
