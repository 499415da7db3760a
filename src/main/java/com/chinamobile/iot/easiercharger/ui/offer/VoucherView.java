/*
 * View that receives a voucher page; clear is true for page 1, which replaces the list.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface VoucherView extends BaseView {
    void showVouchers(List<VourcherListResp.DataBean.VoucherListBean> voucherListBeans, boolean clear);
}
