/*
 * The single callback UnpaidOrderPresenter uses to show its unpaid-order dialog.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface UnpaidOrderView extends BaseView {
    void showUnpaidDialog();
}
