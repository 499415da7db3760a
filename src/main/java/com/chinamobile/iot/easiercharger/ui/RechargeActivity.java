/*
 * Lets the user top up a wallet balance by choosing an amount and a payment type. onCreate binds
 * the views, injects the presenters and attaches this activity to both of them; onResume reloads
 * the balance, which comes back through showBalance. The top-up click checks both radio groups,
 * turns the amount choice into a value through AMOUNT, confirms the chosen payment app's package
 * is installed and passes the amount to PayPresenter. The voucher and card callbacks have empty
 * bodies.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.OptimalVourcherResp;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.ui.wallet.WalletPresenter;
import com.chinamobile.iot.easiercharger.ui.wallet.WalletView;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.charge.OptimalVoucherView;
import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;
import com.chinamobile.iot.easiercharger.utils.ToastHelper;
import com.chinamobile.iot.easiercharger.view.RechargeAmountRadioGroup;
import com.chinamobile.iot.easiercharger.view.RechargeTypeRadioGroup;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

import javax.inject.Inject;

public class RechargeActivity extends ToolbarBaseActivity
        implements WalletView, OptimalVoucherView {
    /**
     * Indexed by the amount group's selected id, so ids 0, 1 and 2 give 10, 30 and 100.
     */
    private static final float[] AMOUNT = new float[]{
            10f, 30f, 100f
    };
    /**
     * Compared with the type group's selected id to choose between the two payment paths.
     */
    public static final int ID_WEIXIN_RECHARGE = 0;
    public static final int ID_ZHIFUBAO_RECHARGE = 1;
    @BindView(R.id.rest_money)
    TextView mRestMoney;
    @BindView(R.id.rarg_Amount)
    RechargeAmountRadioGroup mRargAmount;
    @BindView(R.id.rtrg_Type)
    RechargeTypeRadioGroup mRtrgType;
    @BindView(R.id.btn_top_up)
    Button mBtnTopUp;
    private static final String TAG = "RechargeActivity";

    @Inject
    WalletPresenter mBalancePresenter;
    @Inject
    IWXAPI mIWXAPI;
    @Inject
    PayPresenter mRechargePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        setTitle(R.string.recharge);
        // Shows 0 until loadBalance answers through showBalance.
        mRestMoney.setText(String.format(getString(R.string.my_acc_rest_money), 0f));
        // Injection must come before attachView, because the presenter fields stay null until it
        // runs.
        getActivityComponent().inject(this);
        mBalancePresenter.attachView(this);
        mRechargePresenter.attachView(this);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the shown balance every time the screen comes back to the
        // foreground.
        mBalancePresenter.loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBalancePresenter.detachView();
    }

    @OnClick({R.id.btn_top_up})
    public void onClick() {
        // A value of -1 means nothing is chosen in that group; each missing choice shows its own
        // toast and returns without paying.
        if (mRargAmount.getSelectedId() == -1) {
            ToastHelper.show(this, R.string.please_choose_recharging_amount);
            return;
        }
        if (mRtrgType.getSelectedId() == -1) {
            ToastHelper.show(this, R.string.please_choose_recharging_type);
            return;
        }

        int type = mRtrgType.getSelectedId();
        // For example, amount id 1 gives 30f, which is passed as both amount arguments below.
        float amount = AMOUNT[mRargAmount.getSelectedId()];
        // A type id other than 0 or 1 matches neither branch, so the click does nothing.
        if (type == ID_WEIXIN_RECHARGE) {
            if (!isWeixinAvilible(RechargeActivity.this)) {
                ToastHelper.show(this, R.string.weixin_is_not_installed);
            } else {
                mRechargePresenter.payRechargeWeChat(0, null, amount, amount, null, null, null);
            }
        } else if (type == ID_ZHIFUBAO_RECHARGE) {
            if (!isZhifubaoAvilible(RechargeActivity.this)) {
                ToastHelper.show(this, R.string.zhifubao_is_not_installed);
            } else {
                mRechargePresenter.payRechargeAlipay(null, amount, amount, null, null, null);
            }
        }
    }

    @Override
    public void showBalance(float balance) {
        // Uses the same my_acc_rest_money format as the starting value of 0 set in onCreate.
        mRestMoney.setText(String.format(getString(R.string.my_acc_rest_money), balance));
    }

    private static final String PACKAGE_VALUE = "Sign=WXPay";

    /**
     * 判断微信是否安装
     */
    private static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Returns true at the first exact package-name match; a null list, or no match, gives
        // false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * 判断支付宝是否安装
     */
    private static boolean isZhifubaoAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Performs the same scan as isWeixinAvilible, looking for a different package name.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.eg.android.AlipayGphone")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setMoney(String moneyTag) {
    }

    /**
     * The callbacks from here to the end have empty bodies, so a presenter calling them leaves the
     * screen unchanged.
     */
    @Override
    public void showVoucherCount(int count) {
    }

    @Override
    public void showMonthlyCard(MyMonCardResponse.DetailsBean cardBean) {
    }

    @Override
    public void showToggles(boolean hasVouchers, boolean hasActivities) {
    }

    @Override
    public void showVoucher(OptimalVourcherResp.DataBean.VoucherInfoBean bean) {
    }

    @Override
    public void showSelectedActivity(OptimalVourcherResp.DataBean.ActInfoBean bean) {
    }

    @Override
    public void showActivity(OptimalVourcherResp.DataBean.ActInfoBean actInfoBean) {
    }

    @Override
    public void showVoucherList(List<VourcherListResp.DataBean.VoucherListBean> voucherList) {
    }

    @Override
    public void showNoVoucher() {
    }

    @Override
    public void showDiscount(int discount) {
    }
}
