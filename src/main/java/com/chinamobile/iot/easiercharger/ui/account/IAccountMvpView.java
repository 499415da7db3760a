/*
 * Callbacks AccountPresenter uses to show the balance, loaded charge records, an error, or that no
 * further pages exist.
 */
package com.chinamobile.iot.easiercharger.ui.account;

import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

import java.util.List;

public interface IAccountMvpView extends IActivityMvpView {
    void setBalance(float balance);

    void handleNoMore();

    void handleError();

    void handleNext(List<ChargeRecord> records);
}
