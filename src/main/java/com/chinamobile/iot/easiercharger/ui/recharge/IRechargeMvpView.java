/*
 * Declares the one view callback the recharge presenter uses to show a formatted balance.
 */
package com.chinamobile.iot.easiercharger.ui.recharge;

import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IRechargeMvpView extends IActivityMvpView {
    void setMoney(String money);
}
