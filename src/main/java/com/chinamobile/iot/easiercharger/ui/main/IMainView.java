/*
 * Marker view contract for the main screen that adds nothing beyond IActivityMvpView.
 */
package com.chinamobile.iot.easiercharger.ui.main;

import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IMainView extends IActivityMvpView {
}
