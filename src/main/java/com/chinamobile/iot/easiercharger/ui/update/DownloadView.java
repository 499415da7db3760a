/*
 * Callbacks a download uses to show its start, percentage progress, completion path and failure.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import com.chinamobile.iot.easiercharger.ui.base.MvpView;

public interface DownloadView extends MvpView {

    void updateProgress(int progress, boolean indeterminate);

    void showDownloadStart();

    void showDownloadComplete(String filePath);

    void showDownloadFailed();

}
