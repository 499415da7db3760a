package com.zbar.lib.decode;

import android.app.Activity;

/**
 * Stand-in for the ZBar scanner module's InactivityTimer, which closes an idle scanner to save
 * the battery; with no camera running there is nothing to save, so it does nothing.
 */
public final class InactivityTimer {

    public InactivityTimer(Activity activity) {
    }

    public void onActivity() {
    }

    public void shutdown() {
    }
}
