package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Stand-in for the Baidu push SDK's PushManager. No push server is reached: startWork binds the
 * app by sending the bind-result broadcast (PushMessageReceiver.ACTION_RECEIVE, method
 * METHOD_BIND) to the app's own package. The channel id is made once for this device (a random
 * number kept in the stand-in's preferences) and is the same at every start; the app id comes
 * from the API key, the user id from the app and the channel, the request id from the call.
 */
public class PushManager {

    public static final String METHOD_BIND = "method_bind";

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
        String channelId = prefs.getString("channel_id", null);
        if (channelId == null) {
            channelId = String.valueOf(new SecureRandom().nextLong() & Long.MAX_VALUE);
            prefs.edit().putString("channel_id", channelId).commit();
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, METHOD_BIND)
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_APP_ID, String.valueOf(apiKey.hashCode() & Integer.MAX_VALUE))
                .putExtra(PushMessageReceiver.EXTRA_USER_ID,
                        String.valueOf((context.getPackageName() + channelId).hashCode() & Integer.MAX_VALUE))
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId)
                .putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(System.nanoTime())));
    }
}
