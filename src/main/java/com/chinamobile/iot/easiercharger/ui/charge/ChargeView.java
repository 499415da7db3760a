/*
 * Declares the charging view contract and two callbacks: StatusCallback gets a charging status or
 * its absence, and StartCallback gets the start data or a no-data signal.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.module.ChargeStatus;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface ChargeView extends BaseView {

    interface StatusCallback {
        void onNoStatus();
        void onStatus(ChargeStatus chargeStatus);
    }
    interface StartCallback{
        void onNoData();
        void onStarted(ResponseStartCharge.DataBean data);
    }
}
