/*
 * Lets a version check ask the activity view to show a new-version dialog.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IVersionView extends IActivityMvpView {

    void showNewVersionDialog(int forceUodate, String changeLog, String url);
}
