/*
 * Shows short toasts from text or a string resource and does nothing when the context is null.
 */
package com.chinamobile.iot.easiercharger.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        if (null != context) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        // The resource is resolved through the context, so the null check must come first.
        if (null != context) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }
}
