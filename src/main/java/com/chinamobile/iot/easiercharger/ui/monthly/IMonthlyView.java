/*
 * Declares the monthly screen's view contract and three callback shapes: monthly membership
 * status, the result or error of a monthly check, and binding success.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IMonthlyView extends IActivityMvpView {
  interface IMonthlyStatus {
    void monthStatus(boolean isMonthUser, int status);
  }

  interface IMonthlyCheck {
    void checkResult(int resultCode, String operatorId, String operatorName);

    void handleError();
  }

  interface IBindMonthly {
    void bindSuccess();
  }


}
