/*
 * Shows the outcome of a recharge on one result screen, driven either by a payment-SDK response
 * carried in the intent or by a "ret" extra. onCreate reads "ret". A value of 0 hands the intent
 * to the SDK, which calls back onResp, while 1, 2 and 3 render a state directly. For pay type 2 an
 * SDK success is not final: startPolling makes the presenter check the order on a background
 * schedule, and the showUnpaidDialog view callback renders success and stops that schedule. The
 * finished flag, set by showFailure and showUnpaidDialog, decides whether back may close the
 * screen while a pay-type-2 check is pending.
 */
package com.chinamobile.iot.easiercharger.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.pay.UnpaidOrderPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.UnpaidOrderView;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.util.PreferenceStore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WXEntryActivity extends ToolbarBaseActivity implements IWXAPIEventHandler,UnpaidOrderView {
    /**
     * App id passed to WXAPIFactory.createWXAPI in onCreate; responses arriving here are handled
     * through the api object built with it.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;
    /**
     * Package-private so WXEntryActivityInjector can assign it from outside; onCreate calls
     * attachView on it right after the component injection, so it must be set by then.
     */
    UnpaidOrderPresenter presenter;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.rl_successful_fee)
    RelativeLayout mRlSuccessfulFee;
    @BindView(R.id.tv_failed_reason)
    TextView mTvFailedReason;

    MyApp app;
    /**
     * Set only by showFailure and showUnpaidDialog; for pay type 2, onKeyDown lets back close the
     * screen only once this is true.
     */
    private boolean finished=false;
    /**
     * Null until startPolling first runs, which stopPolling tolerates; each startPolling call
     * creates a new executor.
     */
    private ScheduledExecutorService pollExecutor;


    /**
     * Runs on the executor's thread, not the UI thread; each run asks the presenter for one order
     * check.
     */
    private class  StatusPoller implements Runnable {
        @Override
        public void run() {
            presenter.checkUnpaidOrder();
        }
    }

    // Polls the order status every 3 seconds until the payment is confirmed
    private void startPolling(){
        PreferenceStore pref=app.getPreferenceHelper();
        pollExecutor = Executors.newScheduledThreadPool(1);
        // A missing key yields an empty bill number, which is still passed on to the presenter.
        String bill_num=pref.getString("bill_num","");
        // The presenter receives the bill number before the first check, which the zero initial
        // delay below starts at once.
        presenter.onPaymentResult(bill_num);
        // With a fixed delay the 3 seconds count from the end of one check to the start of the
        // next, so checks on the single thread never overlap.
        pollExecutor.scheduleWithFixedDelay(new StatusPoller(),0, 3, TimeUnit.SECONDS);
    }

    private void stopPolling(){
        // shutdown blocks further scheduled checks but lets a check already running finish; the
        // null test covers screens where polling never started.
        if(pollExecutor != null && !pollExecutor.isShutdown()){
            pollExecutor.shutdown();
        }
    }

    /**
     * reason is a string resource id, which setText(int) resolves; marking finished lets back
     * close the screen afterwards.
     */
    private void showFailure(int reason){
        finished=true;
        mTvResult.setText(R.string.recharge_failed);
        mIvResult.setImageResource(R.drawable.recharge_result_failed);
        mRlSuccessfulFee.setVisibility(View.GONE);
        mTvFailedReason.setVisibility(View.VISIBLE);
        mTvFailedReason.setText(reason);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.log(baseResp.toString());
        int result = baseResp.errCode;
        switch (result) {
            case BaseResp.ErrCode.ERR_OK:
                // For pay type 2 an SDK success is only provisional: the screen shows a waiting
                // state and starts polling instead of marking the pay bean finished.
                if(2==app.getPayBean().getPayType()){
                    mTvResult.setText(R.string.recharge_waiting);
                    mIvResult.setImageResource(R.drawable.check_pay_waiting);
                    mTvFailedReason.setVisibility(View.VISIBLE);
                    mTvFailedReason.setText(R.string.check_waiting);
                    // The waiting hint reuses the failure-reason view, restyled to 15sp gray.
                    mTvFailedReason.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    mTvFailedReason.setTextColor(Color.GRAY);
                    mRlSuccessfulFee.setVisibility(View.GONE);
                    startPolling();
                }else{
                    mTvResult.setText(R.string.recharge_successful);
                    mIvResult.setImageResource(R.drawable.recharge_result_successful);
                    mTvFailedReason.setVisibility(View.GONE);
                    mRlSuccessfulFee.setVisibility(View.VISIBLE);
                    mTvFee.setText(getString(R.string.recharge_fee,app.getRechargeMoney()));
                    // Here success is final; finished stays false, but onKeyDown still lets back
                    // through because the pay type is not 2.
                    app.getPayBean().setPayFinish(true);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showFailure(R.string.wx_err_user_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showFailure(R.string.wx_err_auth_denied);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                showFailure(R.string.wx_err_unsupport);
                break;
            // Any error code not listed above falls through to the generic communication-failure
            // text.
            case BaseResp.ErrCode.ERR_COMM:
            default:
                showFailure(R.string.wx_err_comm);
                break;
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Renders confirmed success, marks the pay bean finished and stops polling; onCreate also
     * calls it directly for ret 1 when the pay type is not 2.
     */
    @Override
    public void showUnpaidDialog(){
        mTvResult.setText(R.string.recharge_successful);
        mIvResult.setImageResource(R.drawable.recharge_result_successful);
        mRlSuccessfulFee.setVisibility(View.VISIBLE);
        mTvFailedReason.setVisibility(View.GONE);
        mTvFee.setText(getString(R.string.recharge_fee,app.getRechargeMoney()));
        finished=true;
        app.getPayBean().setPayFinish(true);
        stopPolling();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("---------------");
        setContentView(R.layout.activity_wxpay_entry);
        ButterKnife.bind(this);
        setTitle(R.string.recharge_result);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // app must be set before the branch below, which reads its pay bean.
        app=getMyApp();
        api = WXAPIFactory.createWXAPI(this,WX_APP_ID,false);
        try {
            // A missing "ret" defaults to 0, so such an intent is handed to the SDK.
            int ret=getIntent().getIntExtra("ret",0);
            if(ret==0){
                api.handleIntent(getIntent(), this);
            }else if(ret==1 && app.getPayBean().getPayType()==2){
                startPolling();
            }else if(ret==1){
                showUnpaidDialog();
            }else if(ret==2){
                showFailure(R.string.wx_err_comm);
            }else if(ret==3){
                showFailure(R.string.wx_err_user_cancel);
            }
            // The icon is hidden for pay type 2 whichever branch ran.
            if(app.getPayBean().getPayType()==2){
                findViewById(R.id.iv_icon).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts the schedule down before detaching, so no new check is scheduled against a
        // detached presenter.
        stopPolling();
        presenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back is always consumed; it closes the screen unless pay type 2 is still waiting for a
        // final result.
        if((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_BACK)){
            if(finished || 2!=app.getPayBean().getPayType()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent goes to the SDK whatever "ret" the screen first opened with, so a later
        // response reaches onResp again.
        api.handleIntent(intent, this);
    }
}
