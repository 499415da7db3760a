/*
 * Callback for reporting an integer progress value and whether the work is done.
 */
package com.chinamobile.iot.easiercharger.ui.update;

public interface ProgressListener {

    void onProgress(int progress, boolean done);

}
