/*
 * View contract with one method that shows a loaded ResponseTradeOutDetail and one that reports
 * the loading failed.
 */
package com.chinamobile.iot.easiercharger.ui.tradeoutdetail;

import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface TradeOutDetailView extends BaseView {
    void showTradeOutDetail(ResponseTradeOutDetail detail);

    void showDetailError();
}
