/*
 * View contract where setBalance receives the balance as a float and IElecSum.setElecSum receives
 * text.
 */
package com.chinamobile.iot.easiercharger.ui.balance;

import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IBalanceMvpView extends IActivityMvpView {
    void setBalance(float balance);

    public interface IElecSum {
        void setElecSum(String elecSum);
    }
}
