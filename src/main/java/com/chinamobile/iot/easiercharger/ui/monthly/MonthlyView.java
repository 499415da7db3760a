/*
 * View contract for monthly-plan screens, plus the three callbacks MonthlyPresenter uses to return
 * check results, completion and card details.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface MonthlyView extends BaseView {

    interface CheckCallback {
        void onResult(int status, String operatorId, String operatorName);

        void onFinished();
    }

    interface DoneCallback {
        void onDone();
    }

    interface DetailsCallback {
        void onDetailsLoaded(MyMonCardResponse.DetailsBean details);
    }
}
