package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.bean.OfferTicketReponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface OfferTicketView extends BaseView {
    /**
     * When refresh is true the items replace the list (first page); when false they are appended.
     */
    void showActList(List<OfferTicketReponse.DataBean.ActListBean> actList, boolean refresh);

    void onTicketReceived(int cpacId);

    /**
     * A page failed to load; the list offers a retry.
     */
    void showError();
}
