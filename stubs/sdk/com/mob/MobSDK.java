package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (the ShareSDK core): no Mob service is reached, so init does nothing.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
