package com.baidu.android.pushservice;

/**
 * Stand-in for the Baidu push SDK's PushConstants: only the login type PushManager.startWork takes.
 */
public final class PushConstants {

    public static final int LOGIN_TYPE_API_KEY = 0;

    private PushConstants() {
    }
}
