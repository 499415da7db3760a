/*
 * Shows short toasts from plain text, string resources or error details, and does nothing when
 * there is no context to show them in.
 */
package com.chinamobile.iot.easiercharger.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.chinamobile.iot.easiercharger.R;

public class ToastHelper {

    public static void show(Context context, String str) {
        if (context != null)
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context != null)
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Skipped when the activity is null or finishing. The code and message fill the two format
     * arguments of err_msg2, and msg_err_server stands in when msg is null.
     */
    public static void showErrMsg(Activity context, String code, String msg) {
        if (context != null && !context.isFinishing()) {
            if (msg == null) {
                final String defaultMsg = context.getString(R.string.msg_err_server);
                Toast.makeText(context, context.getString(R.string.err_msg2, code, defaultMsg),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getString(R.string.err_msg2, code, msg),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike the three-argument form there is no default text here, so a null msg goes straight
     * into the format of err_msg1.
     */
    public static void showErrMsg(Activity context, String msg) {
        if (context != null && !context.isFinishing()) {
            Toast.makeText(context, context.getString(R.string.err_msg1, msg),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
