/*
 * Formats a string with String.format and parses the result as HTML into a Spanned. One overload
 * takes the format from a string resource and the other takes it directly.
 */
package com.chinamobile.iot.easiercharger.utils;

import android.content.Context;
import androidx.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;

public final class TextUtils {

    public static Spanned getHtmlText(Context context, @StringRes int formatStrResId, Object... args){
        return Html.fromHtml(String.format(context.getString(formatStrResId), args));
    }

    public static Spanned getHtmlText(String formatStr, Object... args){
        return Html.fromHtml(String.format(formatStr, args));
    }
}
