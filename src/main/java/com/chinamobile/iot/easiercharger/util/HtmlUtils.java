/*
 * Formats a literal or resource format string with String.format, then parses the result as HTML
 * into a Spanned. Arguments are inserted before parsing, so markup inside them is also
 * interpreted. isEmpty is true for null or "".
 */
package com.chinamobile.iot.easiercharger.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public final class HtmlUtils {

    public static Spanned formatHtml(Context context, int resId, Object... args) {
        return Html.fromHtml(String.format(context.getString(resId), args));
    }

    public static Spanned formatHtml(String formatString, Object... args) {
        return Html.fromHtml(String.format(formatString, args));
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
