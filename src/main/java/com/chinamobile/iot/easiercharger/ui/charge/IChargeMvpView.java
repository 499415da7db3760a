/*
 * View contract for the charging screen. It extends IActivityMvpView with a dialog-dismiss
 * callback and a charging-status callback.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import com.chinamobile.iot.easiercharger.module.ChargeStatus;
import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IChargeMvpView extends IActivityMvpView {

    public interface StartCharge{
        public  void dismissDialog();
    }

    /**
     * isCharging may receive null, because ChargePresenterLogout passes null. noCharging covers
     * both a list with no charging item and the server's error code 2.
     */
    public interface IChargeStatus{
        public void isCharging(ChargeStatus chargeStatus);
        public void noCharging();
    }

}
