/*
 * Starts payments for month cards, time cards, prepay and recharge over WeChat or Alipay, and
 * loads the payment types, vouchers and activities that apply. Every pay method except
 * payTimeCardWeChat first marks the shared PayBean on MyApp as unfinished and gives it a type
 * code. A WeChat path then either puts the order into a mini program path or has dataManager
 * create it on an io thread. An Alipay path has dataManager create the order, turns the returned
 * order string into a status number and hands it to the view through showDiscount. Each order
 * pipeline hides the loading view when it completes or fails.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.alipay.sdk.app.PayTask;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OptimalVourcherResp;
import com.chinamobile.iot.easiercharger.bean.PayBean;
import com.chinamobile.iot.easiercharger.bean.PayResult;
import com.chinamobile.iot.easiercharger.bean.PayTypeResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseRechargeBean;
import com.chinamobile.iot.easiercharger.bean.ResponseZfbCustomRecharge;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.command.OptimalVoucher;
import com.chinamobile.iot.easiercharger.command.PayTypeRequest;
import com.chinamobile.iot.easiercharger.command.PrePayRquest;
import com.chinamobile.iot.easiercharger.command.PurchaseMonthRequest;
import com.chinamobile.iot.easiercharger.command.PurchaseTImeCard;
import com.chinamobile.iot.easiercharger.command.RechargeRequest;
import com.chinamobile.iot.easiercharger.command.VourcherListReq;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.ui.charge.OptimalVoucherView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the pay screen. Each WeChat entry point checks monthCardAvailable. While it is
 * false, the order goes to the mini program as query parameters and the method returns without
 * calling the server here. Once queryPayType sets it true, the order is created through
 * dataManager and the returned fields are passed to wxApi. Alipay entry points always create the
 * order here and run the Alipay SDK. The channel flag given to each request is 1 on WeChat paths
 * and 2 on Alipay paths.
 */
public class PayPresenter extends BasePresenter<OptimalVoucherView> {
    /**
     * WeChat SDK handle supplied by the caller. Each server-side WeChat path registers it with the
     * app id taken from the order reply before calling sendReq, while the mini program path
     * registers it with a fixed id.
     */
    private final com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    // 为 false 时微信支付通过小程序完成
    private boolean monthCardAvailable = false;

    /**
     * Cached from MyApp.getInstance() in the constructor. It holds the PayBean, token and recharge
     * amount that the pay methods write before any request starts.
     */
    private MyApp myApp;

    /**
     * Keeps the injected WeChat handle and caches the MyApp singleton. Nothing is requested until
     * a pay or query method is called.
     */
    public PayPresenter(Context context, DataManager dataManager,
                        com.tencent.mm.opensdk.openapi.IWXAPI wxApi) {
        super(context, dataManager);
        this.wxApi = wxApi;
        this.myApp = MyApp.getInstance();
    }


    /**
     * 包月下单支付
     *
     * @param money      支付金额
     * @param billtype   订单类型
     */
    @SuppressLint("CheckResult")
    public void payMonthCardWeChat(final int consumType, final int money, final int vipTime, final int stationId, final Integer billtype, String paymentcode, Integer ebusinessid, String cardactivityid) {

        // The PayBean is marked unfinished with type 4 before the branch, so it records this
        // month-card attempt even when the mini program path returns early.
        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        payBean.setPayType(4);
        // money is in hundredths: 1990 is stored as 19.9 here, and stored again the same way once
        // an order comes back.
        myApp.setRechargeMoney(money * 0.01f);

        if (!monthCardAvailable) {
            // In this call, consumType is sent as the helper's day value and cardactivityid as its
            // time value. This app creates no order on this path.
            launchMonthCardMiniProgram(money, consumType, cardactivityid, stationId, billtype);
            return;
        }

        // The fifth argument, 1, is the WeChat channel. payMonthCardAlipay builds the same request
        // class with 2.
        PurchaseMonthRequest pmr = new PurchaseMonthRequest(consumType, money, vipTime, stationId, 1, billtype, paymentcode, ebusinessid, cardactivityid);

        // The order is created on an io thread while bindWithLoading shows the loading text. The
        // reply is observed on the main thread, where the view and the WeChat SDK are called.
        dataManager.purchaseMonth(pmr)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseRechargeBean>(context) {
                    @Override
                    public void onNext(ResponseRechargeBean response) {
                        // A reply without detail carries no order, so the server message is shown
                        // and WeChat is not opened. onComplete still hides the loading view
                        // afterwards.
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return;
                        }

                        // The app id comes from this reply, so registerApp must run with it before
                        // sendReq.
                        wxApi.registerApp(response.getDetail().getAppId());
                        ((BaseActivity) context).getMyApp().setWeixinRechargeBillNum(response.getDetail().getWeixinRechargeBillNum());
                        ((BaseActivity) context).getMyApp().setRechargeMoney(money * 0.01f);
                        // Every signed field is copied from the reply. Only packageValue and
                        // extData are set locally.
                        PayReq req = new PayReq();
                        req.appId = response.getDetail().getAppId();
                        req.partnerId = response.getDetail().getPartnerId();
                        req.prepayId = response.getDetail().getPrepayId();
                        req.nonceStr = response.getDetail().getNonceStr();
                        req.timeStamp = response.getDetail().getTimeStamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = response.getDetail().getSign();
                        // extData tags the request as "month". The prepay path sends "prepay", the
                        // recharge path sends "pay", and the time-card path sets none.
                        req.extData = "month";
                        wxApi.sendReq(req);
                    }

                    @Override
                    public void onComplete() {
                        // Any exception from hideLoading is swallowed, so completion itself never
                        // throws.
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorObserver's own handling runs first. Then the loading view is hidden
                        // and the generic failure toast is shown.
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Unlike the other pay methods, this one leaves PayBean untouched and stores the amount only
     * on the mini program path.
     */
    @SuppressLint("CheckResult")
    public void payTimeCardWeChat(final int money, final int months, final int hours, final int stationId, final int ruleId, final Integer payScene,
                                  int payMoney, final String voucherId, final Integer actId) {

        if (!monthCardAvailable) {
            // The mini program gets bill type 6, the same code the other time-card paths write
            // into PayBean.
            launchTimeCardMiniProgram(money, months, hours, stationId, ruleId, 6);
            return;
        }
        // Station 0 together with ruleId identifies the card by its rule. The sixth argument, 1,
        // is the WeChat channel.
        PurchaseTImeCard card = new PurchaseTImeCard(0, ruleId, hours, money, payMoney, 1, payScene, voucherId, actId, months);
        submitTimeCardWeChat(card);
    }

    @SuppressLint("CheckResult")
    private void submitTimeCardWeChat(PurchaseTImeCard card) {
        dataManager.purchaseTimeCard(card)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseRechargeBean>(context) {
                    @Override
                    public void onNext(ResponseRechargeBean response) {
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return;
                        }

                        wxApi.registerApp(response.getDetail().getAppId());
                        ((BaseActivity) context).getMyApp().setWeixinRechargeBillNum(response.getDetail().getWeixinRechargeBillNum());
                        ((BaseActivity) context).getMyApp().setRechargeMoney(card.getMoney() * 0.01f);
                        PayReq req = new PayReq();
                        req.appId = response.getDetail().getAppId();
                        req.partnerId = response.getDetail().getPartnerId();
                        req.prepayId = response.getDetail().getPrepayId();
                        req.nonceStr = response.getDetail().getNonceStr();
                        req.timeStamp = response.getDetail().getTimeStamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = response.getDetail().getSign();
                        // No extData is set for time cards, unlike the month-card, prepay and
                        // recharge requests.
                        wxApi.sendReq(req);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Builds the time-card query string. For example, money 2500 appears as money=25.0, while day,
     * time, stationId, ruleId and billType are appended as given.
     */
    private void launchTimeCardMiniProgram(final int money, final int day, final int time, final int stationId, final int ruleId, Integer billType) {
        String path = "/pages/pay/pay?token=" + myApp.getToken();

        // This helper stores the amount itself because payTimeCardWeChat writes nothing to MyApp
        // before it branches.
        myApp.setRechargeMoney(money * 0.01f);
        StringBuilder builder = new StringBuilder(path);
        builder.append("&money=").append(((float) money / 100f))
                .append("&day=").append(day)
                .append("&time=").append(time)
                .append("&stationId=").append(stationId)
                .append("&merchantTimecardRuleId=").append(ruleId)
                .append("&billType=").append(billType);
        // Each launch helper ends in launchWeChatMiniProgram with its finished path.
        launchWeChatMiniProgram(builder.toString());
    }

    /**
     * Registers a fixed app id and opens the fixed mini program user name with the given path.
     * miniprogramType 0 is the SDK's release type.
     */
    private void launchWeChatMiniProgram(String path) {

        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = 0;
        wxApi.sendReq(req);
    }


    @SuppressLint("CheckResult")
    public void payTimeCardWeChatPowerCharging(final int stationId, final int hours, final int money, final boolean powerCharging, Integer payScene, String voucherId, final Integer actId, final Integer months, final int payMoney) {

        // Type 6 is the same time-card code that payTimeCardAlipay sets.
        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        payBean.setPayType(6);

        // The amount is stored before the branch, so the mini program path below does not store it
        // again.
        myApp.setRechargeMoney(money * 0.01f);

        if (!monthCardAvailable) {
            launchTimeCardPowerMiniProgram(money, months, hours, stationId, payScene, powerCharging);
            return;
        }

        // Here stationId is filled in and the rule id is 0, the reverse of payTimeCardWeChat.
        // Channel 1 marks WeChat.
        PurchaseTImeCard card = new PurchaseTImeCard(stationId, 0, hours, money, payMoney, 1, payScene, voucherId, actId, months);
        // The powerCharging choice travels in the request params as timecardPowerCharging.
        card.getParams().timecardPowerCharging = powerCharging;
        submitTimeCardWeChat(card);
    }

    /**
     * The caller sends months as day, hours as time, payScene as billType and the powerCharging
     * flag as timecardPowerCharging. For example, money 1500 gives money=15.0.
     */
    private void launchTimeCardPowerMiniProgram(final int money, final Integer day, final int time, final int stationId, Integer billType, boolean fullMonth) {
        String path = "/pages/pay/pay?token=" + myApp.getToken();

        StringBuilder builder = new StringBuilder(path);
        builder.append("&money=").append(((float) money / 100f))
                .append("&day=").append(day)
                .append("&time=").append(time)
                .append("&stationId=").append(stationId)
                .append("&billType=").append(billType)
                .append("&timecardPowerCharging=").append(fullMonth);
        launchWeChatMiniProgram(builder.toString());
    }

    /**
     * Alipay time-card order. The order is created on io, its detail is checked on the main
     * thread, payV2 runs on io, and the status reaches the view on the main thread after a
     * one-second delay.
     */
    @SuppressLint("CheckResult")
    public void payTimeCardAlipay(int stationcode, final int day, final int time, final int money, int type, final Integer pid,
                                  final String parammoney, final Integer activityid, final Integer billtype, boolean hadMonthlyCard) {

        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        // The PayBean is marked before the order request, so it records the attempt even when the
        // order fails.
        payBean.setPayType(6);//时长卡类型

        // The sixth argument, 2, is the Alipay channel. The other arguments fill the constructor
        // in the order given.
        PurchaseTImeCard card = new PurchaseTImeCard(stationcode, day, time, money, type, 2, pid, parammoney, activityid, billtype);
        // hadMonthlyCard travels in the same params field that the WeChat power-charging path
        // sets.
        card.getParams().timecardPowerCharging = hadMonthlyCard;
        // 下单后把订单串交给支付宝 SDK，再把结果码交给界面
        dataManager.customPurchaseTimeCard(card)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // A null detail means no order was created. The server message is shown and
                    // "" is returned; the next step returns 0 for it without calling the SDK.
                    if (response.getDetail() == null) {
                        // This map runs on the main thread because of the observeOn before it, so
                        // it may touch the view.
                        getView().showToast(response.getMessage());
                        getView().showNoVoucher();
                        return "";
                    }
                    ((BaseActivity) context).getMyApp().setRechargeMoney(money * 0.01f);
                    // The amount is stored only when an order string exists: money 4000 becomes
                    // 40.0.
                    return response.getDetail();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String response) {
                        // "" carries the no-order case from the previous step, so Alipay is
                        // never opened for it.
                        if (response.isEmpty()) {
                            return 0;
                        }

                        // PayTask takes an Activity, so the presenter's context must be one here.
                        PayTask alipay = new PayTask((Activity) context);
                        Map<String, String> result = alipay.payV2(response, true);
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();

                        // Status "9000" maps to 1 and "6001" maps to 3. Any other status,
                        // including null, maps to 2, because TextUtils.equals handles null.
                        // showDiscount receives that number.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            return 1;
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Integer>(context) {
                    @Override
                    public void onNext(Integer s) {
                        // 0 means no order was created, and the server message has already been
                        // shown.
                        if (s == 0) {
                            return;
                        }
                        try {
                            // An exception from showDiscount is printed here rather than passed
                            // on.
                            getView().showDiscount(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No failure toast is shown here. Only ErrorObserver's handling and hiding
                        // the loading view run.
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {
                            e.printStackTrace();

                        }
                    }
                });

    }

    /**
     * Asks which payment types the station offers and sets the two toggles, without a loading
     * view. This is the only place in the class that sets monthCardAvailable to true, and nothing
     * here sets it back to false.
     */
    public void queryPayType(final Integer stationId) {
        PayTypeRequest ptr = new PayTypeRequest(myApp.getToken(), stationId);

        dataManager.getPayTypes(ptr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<PayTypeResponse>(context) {
                    @Override
                    public void onNext(PayTypeResponse ptResponse) {
                        // The reply is scanned for single digit characters anywhere in the string,
                        // not as whole tokens.
                        String data = ptResponse.getData();
                        // For example, data "2" shows recharge only. Data "0" shows prepay but
                        // keeps WeChat on the mini program. Data "12" shows both toggles and sets
                        // monthCardAvailable.
                        boolean showRecharge = data.contains("2");
                        boolean showMonth = data.contains("0");
                        boolean showPrepay = showMonth || data.contains("1") || data.contains("3") || data.contains("4") ||
                                data.contains("5") || data.contains("6") || data.contains("7") || data.contains("8") || data.contains("9");
                        if (showPrepay) {
                            // Each of 1, 5 or 9 already makes showPrepay true, so any of them
                            // switches WeChat payments to server-created orders.
                            if (data.contains("1") || data.contains("5") || data.contains("9")) {
                                monthCardAvailable = true;
                            }
                        }
                        // The toggles are updated on every reply, whether or not the flag changed.
                        getView().showToggles(showPrepay, showRecharge);
                    }
                });
    }

    /**
     * payMonthCardWeChat passes consumType as day and cardactivityid as time. For example, money
     * 1990 gives money=19.9, and billType is sent as given, including null.
     */
    private void launchMonthCardMiniProgram(final int money, final int day, final String time, final int stationId, Integer billType) {
        String path = "/pages/pay/pay?token=" + myApp.getToken();

        StringBuilder builder = new StringBuilder(path);
        builder.append("&money=").append(((float) money / 100f))
                .append("&day=").append(day)
                .append("&time=").append(time)
                .append("&stationId=").append(stationId)
                .append("&billType=").append(billType);
        launchWeChatMiniProgram(builder.toString());
    }

    @SuppressLint("CheckResult")
    public void payPrepayWeChat(int type, final int money, final int consumType, final String pgnum, final int time, Integer pgid, Integer stationId, String cardactivityid) {

        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        // Type 5 marks a prepay attempt, the same code payPrepayAlipay sets.
        payBean.setPayType(5);

        // The token is read before the branch but is used only by the server order. Unlike
        // payPrepayAlipay, an empty token is not checked here.
        final String token = ((BaseActivity) context).getMyApp().getToken();

        // Stored before the branch, so both routes keep the amount: 800 becomes 8.0.
        myApp.setRechargeMoney(money * 0.01f);

        if (!monthCardAvailable) {
            launchPrepayMiniProgram(money, pgnum, time, type);
            return;
        }

        // The last argument, 1, is the WeChat channel. payPrepayAlipay passes 2.
        PrePayRquest ppr = new PrePayRquest(token, pgnum, money, consumType, time, pgid, stationId, cardactivityid, 1);

        dataManager.prePay(ppr)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseRechargeBean>(context) {
                    @Override
                    public void onNext(ResponseRechargeBean response) {
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return;
                        }

                        wxApi.registerApp(response.getDetail().getAppId());
                        ((BaseActivity) context).getMyApp().setWeixinRechargeBillNum(response.getDetail().getWeixinRechargeBillNum());
                        ((BaseActivity) context).getMyApp().setRechargeMoney(money * 0.01f);
                        PayReq req = new PayReq();
                        req.appId = response.getDetail().getAppId();
                        req.partnerId = response.getDetail().getPartnerId();
                        req.prepayId = response.getDetail().getPrepayId();
                        req.nonceStr = response.getDetail().getNonceStr();
                        req.timeStamp = response.getDetail().getTimeStamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = response.getDetail().getSign();
                        // extData "prepay" tags this request, separate from "month" and "pay".
                        req.extData = "prepay";
                        wxApi.sendReq(req);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * pgtime is time / 60 in integer division: 150 becomes 2 and 59 becomes 0. billType is fixed
     * at 5, the prepay code written into PayBean.
     */
    private void launchPrepayMiniProgram(int money, String pgnum, int time, Integer stationId) {
        String path = "/pages/pay/pay?token=" + myApp.getToken();

        StringBuilder builder = new StringBuilder(path);
        builder.append("&money=").append(((float) money / 100f))
                .append("&pgnum=").append(pgnum)
                .append("&pgtime=").append(time / 60)
                .append("&stationId=").append(stationId)
                .append("&billType=").append(5);
        launchWeChatMiniProgram(builder.toString());
    }

    /**
     * 预充
     */
    @SuppressLint("CheckResult")
    public void payPrepayAlipay(int money, final int consumType, final String pgnum, final int time, Integer pgid, Integer stationId, String cardactivityid) {

        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        // Type 5 marks a prepay attempt, as in payPrepayWeChat.
        payBean.setPayType(5);

        final String token = ((BaseActivity) context).getMyApp().getToken();

        // TextUtils.isEmpty treats null as empty. Either case opens LoginActivity and returns
        // before any request or PayBean change beyond the lines above.
        if (TextUtils.isEmpty(token)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // The last argument, 2, is the Alipay channel.
        PrePayRquest ppr = new PrePayRquest(token, pgnum, money, consumType, time, pgid, stationId, cardactivityid, 2);

        // customPrePay returns a reply whose detail is the Alipay order string passed on to payV2.
        dataManager.customPrePay(ppr)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseZfbCustomRecharge, String>() {
                    @Override
                    public String apply(ResponseZfbCustomRecharge response) {
                        // A null detail shows the server message and yields "", which the next
                        // step turns into 0.
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return "";
                        }
                        ((BaseActivity) context).getMyApp().setRechargeMoney(money * 0.01f);

                        return response.getDetail();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String response) {
                        // "" from the first map means no order, so Alipay is never opened and the
                        // view gets nothing.
                        if (response.isEmpty()) {
                            return 0;
                        }

                        PayTask alipay = new PayTask((Activity) context);
                        Map<String, String> result = alipay.payV2(response, true);
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();

                        // Same mapping as the other Alipay paths: "9000" gives 1, "6001" gives 3,
                        // and anything else gives 2.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            return 1;
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Integer>(context) {
                    @Override
                    public void onNext(Integer s) {
                        if (s == 0) {
                            return;
                        }
                        try {
                            // An exception from showDiscount is printed rather than passed on.
                            getView().showDiscount(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {
                            e.printStackTrace();
                        }
                        // After ErrorObserver's handling and hiding the loading view, a generic
                        // failure toast is shown.
                        Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void payRechargeWeChat(final int stationid, final String pgnum, final float chargelimt, final float chamount, Integer pgid, Integer ebusinessId, String cardActivityId) {

        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        // Type 2 marks a recharge attempt, the same code payRechargeAlipay sets.
        payBean.setPayType(2);

        final String token = ((BaseActivity) context).getMyApp().getToken();

        // chargelimt is already in yuan, so it is stored without the 0.01 scaling used by the
        // other methods.
        myApp.setRechargeMoney(chargelimt);

        if (!monthCardAvailable) {
            // chargelimt is a yuan amount. Multiplying by 1000 / 10 and rounding turns it into whole
            // hundredths, and the launcher divides by 100 again: 12.5 becomes 1250 and is sent as
            // money=12.5.
            launchRechargeMiniProgram(Math.round(chargelimt * 1000 / 10), pgnum, stationid);
            return;
        }

        // The scaled amount is rounded to the nearest fen: 20.5 becomes 2050.
        // chargelimt, not chamount, is what gets stored as the recharge money.
        RechargeRequest rr = new RechargeRequest(token, 1, pgnum, pgid, ebusinessId, Math.round(chamount * 1000 / 10), cardActivityId);

        dataManager.recharge(rr)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseRechargeBean>(context) {
                    @Override
                    public void onNext(ResponseRechargeBean response) {
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return;
                        }

                        // The detail is read once into a local and used for every field below.
                        ResponseRechargeBean.Detail detail = response.getDetail();
                        wxApi.registerApp(detail.getAppId());
                        ((BaseActivity) context).getMyApp().setWeixinRechargeBillNum(detail.getWeixinRechargeBillNum());
                        ((BaseActivity) context).getMyApp().setRechargeMoney(chargelimt);

                        PayReq req = new PayReq();
                        req.appId = detail.getAppId();
                        req.partnerId = detail.getPartnerId();
                        req.prepayId = detail.getPrepayId();
                        req.nonceStr = detail.getNonceStr();
                        req.timeStamp = detail.getTimeStamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = detail.getSign();
                        req.extData = "pay";

                        // pgnum is saved under "bill_num" before WeChat opens. payRechargeAlipay
                        // saves it only after a status comes back.
                        MyApp.getInstance().getPreferenceHelper().putString("bill_num", pgnum);

                        wxApi.sendReq(req);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No failure toast follows here, as in payTimeCardAlipay. Only
                        // ErrorObserver's handling and hiding the loading view run.
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                    }
                });
    }

    /**
     * chargelimt arrives in hundredths here: 1250 is sent as money=12.5. hadMonthlyCard is always
     * true and billType is always 2 on this route.
     */
    private void launchRechargeMiniProgram(float chargelimt, String pgnum, Integer stationId) {
        String path = "/pages/pay/pay?token=" + myApp.getToken();

        StringBuilder builder = new StringBuilder(path);
        builder.append("&money=").append(chargelimt / 100f)
                .append("&consumBillNum=").append(pgnum)
                .append("&hadMonthlyCard=").append(true)
                .append("&stationId=").append(stationId)
                .append("&billType=").append(2);
        launchWeChatMiniProgram(builder.toString());
    }

    /**
     * Alipay recharge. It checks the token first, sends channel 2, and delivers the status after a
     * 500 ms delay.
     */
    public void payRechargeAlipay(final String pgnum, final float chargelimt, final float chamount, Integer pgid, Integer stationid, String cardActivityId) {

        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        // Type 2 matches payRechargeWeChat.
        payBean.setPayType(2);

        final String token = ((BaseActivity) context).getMyApp().getToken();

        // An empty or null token opens LoginActivity and stops before any request.
        if (TextUtils.isEmpty(token)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // chamount is scaled and rounded as in payRechargeWeChat: 9.99 becomes 999.
        RechargeRequest rr = new RechargeRequest(token, 2, pgnum, pgid, stationid, Math.round(chamount * 1000 / 10), cardActivityId);

        dataManager.customRecharge(rr)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseZfbCustomRecharge, String>() {
                    @Override
                    public String apply(ResponseZfbCustomRecharge response) {
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return "";
                        }
                        ((BaseActivity) context).getMyApp().setRechargeMoney(chargelimt);

                        return response.getDetail();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String response) {
                        // "" means the first map found no order, so Alipay is skipped and 0 is
                        // emitted.
                        if (response.isEmpty()) {
                            return 0;
                        }

                        PayTask alipay = new PayTask((Activity) context);
                        Map<String, String> result = alipay.payV2(response, true);
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();

                        // "9000" gives 1 and "6001" gives 3. Any other status, including null,
                        // gives 2.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            return 1;
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Integer>(context) {
                    @Override
                    public void onNext(Integer s) {
                        if (s == 0) {
                            return;
                        }

                        // showDiscount is not wrapped in try here. bill_num is then saved for
                        // every non-zero status, including 2 and 3.
                        getView().showDiscount(s);
                        MyApp.getInstance().getPreferenceHelper().putString("bill_num", pgnum);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        try {
                            // Any exception from hideLoading is ignored, and the failure toast
                            // below still shows.
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 最优卡券查询
     */
    @SuppressLint("CheckResult")
    public void queryOptimalVoucher(final String stationNum, final int type, final String amont, final String pgnum) {
        // Finds the best voucher or activity for an amount. It may also start loadVoucherList for
        // page 1 before its own result reaches the view.
        String token = ((BaseActivity) context).getMyApp().getToken();
        int amont1;
        // The fraction is cut off, not rounded: "12.50" becomes 12, "0.99" becomes 0 and "12"
        // stays 12. An empty string, a string starting with "." or any non-numeric text makes
        // parseInt throw before any request is built.
        if (amont.contains(".")) {
            amont1 = Integer.parseInt(amont.substring(0, amont.indexOf(".")));
        } else {
            amont1 = Integer.parseInt(amont);
        }

        OptimalVoucher optimalVoucher = new OptimalVoucher(token, type, amont1, stationNum, pgnum);
        // No loading view is used. The map below runs before observeOn, so it runs off the main
        // thread, on the thread that delivers the response.
        dataManager.getOptimalVoucher(optimalVoucher)
                .map(new Function<OptimalVourcherResp, OptimalVourcherResp.DataBean>() {
                    @Override
                    public OptimalVourcherResp.DataBean apply(OptimalVourcherResp optimalVourcherResp) {
                        OptimalVourcherResp.DataBean resp = optimalVourcherResp.getData();
                        // Because the voucher list request starts here, before this result is
                        // observed on the main thread, showVoucherList and the view calls below
                        // may arrive in either order.
                        if(resp.getActInfo() != null || resp.getVoucherInfo() != null) {    //请求活动内的卡券
                            loadVoucherList(stationNum, 1, type);
                        }
                        return resp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<OptimalVourcherResp.DataBean>(context) {
                    @Override
                    public void onNext(OptimalVourcherResp.DataBean resp) {
                        // A voucher takes precedence for the selection. With both infos present,
                        // the view gets showVoucher then showActivity. With only actInfo, it gets
                        // showSelectedActivity then showActivity. With neither, nothing is shown.
                        if(resp.getVoucherInfo() != null) {
                            getView().showVoucher(resp.getVoucherInfo());
                        }else if(resp.getActInfo() != null) {
                            getView().showSelectedActivity(resp.getActInfo());
                        }

                        if(resp.getActInfo() != null) {
                            getView().showActivity(resp.getActInfo());
                        }
                    }
                });
    }

    /**
     * Requests one page of vouchers for the station with a page size of 100, without a loading
     * view.
     */
    public void loadVoucherList(final String stationNum, final int pageNum, final int type) {
        String token = ((BaseActivity) context).getMyApp().getToken();
        VourcherListReq vourcherListReq = new VourcherListReq(stationNum, token, pageNum, type, 2);
        // The page size is set after construction, so the request carries 100 items per page.
        vourcherListReq.setItemsPage(100);
        dataManager.getVoucherList(vourcherListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<VourcherListResp>(context) {
                    @Override
                    public void onNext(VourcherListResp resp) {
                        // A total of 0 returns without calling the view, so an earlier list stays
                        // as it was.
                        if (resp.getData().getTheTotal() == 0) {
                            return;
                        }

                        getView().showVoucherList(resp.getData().getVoucherList());
                    }
                });
    }

    /**
     * Alipay month card. No token check is made, the order goes through customPurchaseMonth, and
     * the status arrives after a 500 ms delay.
     */
    @SuppressLint("CheckResult")
    public void payMonthCardAlipay(int consumType, final int money, final int vipTime, int type, final Integer pgnum, final String parammoney, final Integer activityid, final String pgid) {

        PayBean payBean = myApp.getPayBean();
        payBean.setPayFinish(false);
        // Type 4 matches payMonthCardWeChat.
        payBean.setPayType(4);

        // The fifth argument, 2, is the Alipay channel. The remaining arguments fill the
        // constructor in the order given.
        PurchaseMonthRequest pmr = new PurchaseMonthRequest(consumType, money, vipTime, type, 2, pgnum, parammoney, activityid, pgid);

        dataManager.customPurchaseMonth(pmr)
                .subscribeOn(Schedulers.io())
                .compose(super.bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseZfbCustomRecharge, String>() {
                    @Override
                    public String apply(ResponseZfbCustomRecharge response) {
                        // A null detail shows the server message and yields "", so the next step
                        // returns 0 without opening Alipay.
                        if (response.getDetail() == null) {
                            getView().showToast(response.getMessage());
                            getView().showNoVoucher();
                            return "";
                        }
                        ((BaseActivity) context).getMyApp().setRechargeMoney(money * 0.01f);

                        return response.getDetail();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String response) {
                        if (response.isEmpty()) {
                            return 0;
                        }

                        // payV2 runs on the io thread chosen by the observeOn above and blocks
                        // until the Alipay screen returns.
                        PayTask alipay = new PayTask((Activity) context);
                        Map<String, String> result = alipay.payV2(response, true);
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();

                        // "9000" gives 1 and "6001" gives 3. Any other status, including null,
                        // gives 2.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            return 1;
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            return 3;
                        } else {
                            return 2;
                        }
                    }
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Integer>(context) {
                    @Override
                    public void onNext(Integer s) {
                        // 0 means no order, and the server message was already shown, so the view
                        // gets no status.
                        if (s == 0) {
                            return;
                        }

                        getView().showDiscount(s);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        // After ErrorObserver's handling and hiding the loading view, the generic
                        // failure toast is shown.
                        Toast.makeText(context, context.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
