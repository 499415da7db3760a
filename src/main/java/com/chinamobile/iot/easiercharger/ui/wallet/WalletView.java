/*
 * Wallet view contract that receives the voucher count, the balance as a float and the monthly
 * card details.
 */
package com.chinamobile.iot.easiercharger.ui.wallet;

import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface WalletView extends BaseView {
    void showVoucherCount(int count);

    void showBalance(float balance);

    void showMonthlyCard(MyMonCardResponse.DetailsBean cardBean);
}
