package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.bean.OfferCenterResponse;

import java.util.List;

/**
 * Receives discount items. override true replaces the shown list; false adds a further page.
 */
public interface ListCallback {
    void showItems(List<OfferCenterResponse.DataBean.ActListBean> items, boolean override);

    /**
     * A page failed to load; the list offers a retry.
     */
    void showError();
}
