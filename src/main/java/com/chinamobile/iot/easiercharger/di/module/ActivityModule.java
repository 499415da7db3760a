/*
 * Holds one Activity and returns it both as Activity and as Context; the package-private getters
 * are read by ActivityProvider and ActivityContextProvider.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.app.Activity;
import android.content.Context;

public class ActivityModule {
    private final Activity activity;


    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }

    Context getContext() {
        return activity;
    }
}
