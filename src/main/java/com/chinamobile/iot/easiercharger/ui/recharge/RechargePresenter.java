/*
 * Drives the recharge screen: it starts a WeChat or Alipay top-up through DataManager and can
 * later query the amount of the last WeChat order. Each public method first reads a login token
 * from the activity's app environment, and opens LoginActivity instead of sending anything when it
 * is empty. Amounts arrive as yuan floats and go to the server as whole fen via convertToFen. The
 * WeChat path saves the returned bill number and amount in the app environment, and checkRecharge
 * reads that bill number back and sends no request while it is empty. Every request's subscription
 * is added to mPendingSubscriptions, and view calls are wrapped so an exception from the view
 * never breaks a stream.
 */
package com.chinamobile.iot.easiercharger.ui.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseCheckRechargeBean;
import com.chinamobile.iot.easiercharger.bean.ResponseRechargeBean;
import com.chinamobile.iot.easiercharger.bean.ResponseZfbRecharge;
import com.chinamobile.iot.easiercharger.command.CheckRechargeRequest;
import com.chinamobile.iot.easiercharger.command.RechargeRequest;
import com.chinamobile.iot.easiercharger.command.ZfbRechargeCmd;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<IRechargeMvpView> {
    private static final String TAG = RechargePresenter.class.getSimpleName();

    /**
     * WeChat API handle supplied by the constructor; recharge hands it the PayReq built from the
     * server's order.
     */
    private final IWXAPI mIWXAPI;

    /**
     * Fixed package field put into every WeChat PayReq; all other order fields come from the
     * server response.
     */
    private static final String PACKAGE_VALUE = "Sign=WXPay";

    @Inject
    public RechargePresenter(@ActivityContext Context context,
                             DataManager dataManager, IWXAPI iwxapi) {
        super(context, dataManager);
        mIWXAPI = iwxapi;
    }

    /**
     * Starts a WeChat payment for rechargeAmount yuan: the server creates the order and returns
     * its payment fields, which are forwarded to WeChat. Only the order creation is observed here;
     * the WeChat payment result is not delivered to this method.
     */
    public void recharge(final float rechargeAmount) {
        // mContext must be a BaseActivity, since its app environment holds the token; any other
        // Context fails the cast.
        String token = ((BaseActivity)mContext).getAppEnv().getToken();
        if (TextUtils.isEmpty(token)) {
            // No token means no session, so the user is sent to login and the request is skipped
            // entirely.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // The server receives whole fen, e.g. 50.0 yuan becomes 5000.
        RechargeRequest rechargeRequest = new RechargeRequest(token, convertToFen(rechargeAmount));

        // The first subscribeOn puts the network call on the io scheduler; the later
        // subscribeOn(mainThread) only governs the doOnSubscribe above it, so the progress dialog
        // is shown on the UI thread.
        Subscription subscription = mDataManager.recharge(rechargeRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Any exception from the view is swallowed so that showing the dialog
                        // cannot fail the subscription.
                        try {
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading), false);
                        } catch (Exception e) {}
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseRechargeBean>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e) {}
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e1) {}
                        // Errors get the base subscriber's handling plus a generic failure toast,
                        // after the dialog is hidden.
                        Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseRechargeBean responseRechargeBean) {
                        // The bill number and amount are saved before WeChat is called so
                        // checkRecharge can later query this order.
                        super.onNext(responseRechargeBean);
                        ((BaseActivity)mContext).getAppEnv().setWeixinRechargeBillNum(responseRechargeBean.detail.weixinRechargeBillNum);
                        ((BaseActivity)mContext).getAppEnv().setRechargeAmount(rechargeAmount);

                        // The server's order fields are copied unchanged into the WeChat request;
                        // only packageValue and extData are set locally.
                        PayReq req = new PayReq();
                        req.appId	= responseRechargeBean.detail.appId;
                        req.partnerId = responseRechargeBean.detail.partnerId;
                        req.prepayId = responseRechargeBean.detail.prepayId;
                        req.nonceStr = responseRechargeBean.detail.nonceStr;
                        req.timeStamp = responseRechargeBean.detail.timeStamp;
                        req.packageValue = PACKAGE_VALUE;
                        req.sign = responseRechargeBean.detail.sign;
                        req.extData			= "app data";

                        // Hands the request to WeChat; the return value of sendReq is not checked.
                        mIWXAPI.sendReq(req);
                    }
                });
        // Registered in the base presenter's mPendingSubscriptions like every other request here.
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Converts yuan to fen. Any fraction of a fen is dropped instead of rounding, so 12.5 gives 1250
     * and 0.015 gives 1.
     */
    private int convertToFen(float amountYuan) {
        // Going through Float.toString keeps the short decimal text, so 0.29f becomes 29 fen;
        // building the BigDecimal straight from the float would see 0.28999999… and give 28.
        int amountFen = new BigDecimal(Float.toString(amountYuan)).movePointRight(2).intValue();
        return amountFen;
    }

    /**
     * Asks the server about the last WeChat order, identified by the bill number recharge saved,
     * and shows the returned money through the recharge_fee format string.
     */
    public void checkRecharge() {
        String token = ((BaseActivity)mContext).getAppEnv().getToken();
        String billNo = ((BaseActivity)mContext).getAppEnv().getWeixinRechargeBillNum();
        if (TextUtils.isEmpty(token)) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // With no stored bill number there is no order to check, so it only logs and returns;
        // unlike a missing token, the user is not redirected.
        if (TextUtils.isEmpty(billNo)) {
            Log.d(TAG, "billNo is null");
            return;
        }

        CheckRechargeRequest checkRechargeRequest = new CheckRechargeRequest(token, billNo);
        Subscription subscription = mDataManager.checkRecharge(checkRechargeRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        try {
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading), false);
                        } catch (Exception e) {}
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseCheckRechargeBean>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e) {}
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e1) {}
                        Toast.makeText(mContext, mContext.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseCheckRechargeBean responseCheckRechargeBean) {
                        super.onNext(responseCheckRechargeBean);
                        // detail.money is inserted as the format argument; any failure here,
                        // including a missing detail, is swallowed.
                        try {
                            getMvpView().setMoney(String.format(mContext.getResources().getText(R.string.recharge_fee).toString(),
                                    responseCheckRechargeBean.detail.money));
                        } catch (Exception e) {}
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Alipay variant: the server returns an order string, the Alipay SDK runs the payment inside
     * the stream, and each response is mapped to a Boolean saying whether payment succeeded.
     * mContext must also be an Activity here, both for PayTask and for finish.
     */
    public void rechargeByZhifubao(final float rechargeAmount) {
        String token = ((BaseActivity)mContext).getAppEnv().getToken();
        if (TextUtils.isEmpty(token)) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // Besides token and amount in fen, the order carries the localized recharge label as its
        // third argument.
        ZfbRechargeCmd rechargeRequest = new ZfbRechargeCmd(token,
                convertToFen(rechargeAmount), mContext.getString(R.string.recharge));

        Subscription subscription = mDataManager.rechargeByZhifubao(rechargeRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        try {
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading), false);
                        } catch (Exception e) {}
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseZfbRecharge, Boolean>() {
                    @Override
                    public Boolean call(ResponseZfbRecharge responseZfbRecharge) {
                        // A null response or a missing order string maps to false, which shows the
                        // failure toast without calling Alipay.
                        if (responseZfbRecharge != null) {
                            String param = responseZfbRecharge.getZfbParam2();
                            if (param != null) {
                                PayTask pay = new PayTask((Activity)mContext);
                                // pay blocks until the Alipay flow returns its result string; it
                                // sits upstream of observeOn(mainThread), so it runs on the thread
                                // that delivers the server response.
                                String result = pay.pay(param, true);
                                return isZfbRechargeSuccess(result);
                            }

                        }

                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Boolean>(mContext) {
                    // Success and failure both arrive through onNext, which hides the dialog,
                    // toasts the outcome and closes the screen on success; there is no onCompleted
                    // override here, so onNext does the dialog cleanup.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e) {}

                        Toast.makeText(mContext, aBoolean ? R.string.recharge_successful : R.string.recharge_failed, Toast.LENGTH_SHORT).show();
                        if (aBoolean) {
                            ((Activity)mContext).finish();
                        }
                    }

                    // Unlike the WeChat paths, an error here hides the dialog without a failure
                    // toast of its own.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e1) {}
                    }
                });

        mPendingSubscriptions.add(subscription);
    }

    /**
     * Value the resultStatus pair must carry, braces included, for the payment to count as
     * successful.
     */
    private static final String ZFB_TRADE_SUCCESS="{9000}";
    /**
     * Reads the Alipay result as ';'-separated key=value pairs; e.g.
     * "resultStatus={9000};memo={};result={}" yields true from its first pair, while any other
     * resultStatus value or no resultStatus key yields false.
     */
    private static boolean isZfbRechargeSuccess(String result) {
        String[] res1 = result.split(";");
        for (String s : res1) {
            Log.e(TAG, "s = " + s);
            // Only the text between the first and second '=' is compared, and ss[1] is read only
            // after the key has matched.
            String[] ss = s.split("=");
            if (ss[0].equals("resultStatus") && ss[1].equals(ZFB_TRADE_SUCCESS)) {
                return true;
            }
        }
        return false;
    }
}
