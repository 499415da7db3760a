/*
 * Callbacks a download view receives: show and update a progress notification, then report
 * completion with a filename or an error.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import com.chinamobile.iot.easiercharger.ui.base.IMvpView;

public interface IDownloadView extends IMvpView {

    void showNotification();
    void updateNotification(int percent, boolean indeterminate);
    void handleComplete(String filename);
    void handleError();
}
