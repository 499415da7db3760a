package com.chinamobile.iot.easiercharger.ui.update;

import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface UpdateView extends BaseView {
    /**
     * Shows an update prompt with the force flag, change log and download URL.
     */
    void showUpdateDialog(int forceUpdate, String changeLog, String url);
}
