/*
 * Display contract for picking a voucher or activity. The presenter reports whether vouchers and
 * activities exist, shows the chosen voucher or activity, lists vouchers or reports none, and
 * shows a discount as an int.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import com.chinamobile.iot.easiercharger.bean.OptimalVourcherResp;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface OptimalVoucherView extends BaseView {
    void showToggles(boolean hasVouchers, boolean hasActivities);

    void showVoucher(OptimalVourcherResp.DataBean.VoucherInfoBean bean);

    void showSelectedActivity(OptimalVourcherResp.DataBean.ActInfoBean bean);

    void showActivity(OptimalVourcherResp.DataBean.ActInfoBean actInfoBean);

    void showVoucherList(List<VourcherListResp.DataBean.VoucherListBean> voucherList);

    void showNoVoucher();

    void showDiscount(int discount);
}
