/*
 * Summary view contract with a callback that receives the total as text.
 */
package com.chinamobile.iot.easiercharger.ui.summary;

import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface SummaryView extends BaseView {

    interface SumCallback {
        void onSum(String sumStr);
    }
}
