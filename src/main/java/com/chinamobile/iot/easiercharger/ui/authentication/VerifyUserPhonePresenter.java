/*
 * Presenter for phone verification that turns three user actions into RxJava network calls through
 * DataManager. The first checks a code against a phone number. The second sends a code and reports
 * to a listener. The third sends a code and drives a view with a progress dialog and a 60-second
 * resend countdown. Each chain runs its request on the io scheduler and handles results on the
 * Android main thread. Each chain is stored in mSubscription and also added to the base class's
 * mPendingSubscriptions.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.content.Context;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.common.Constants;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.SendVerificationRequest;
import com.chinamobile.iot.easiercharger.command.VerfiyUserPhoneRequest;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VerifyUserPhonePresenter extends BasePresenter<IAuthenticationView>{
    /**
     * Holds only the latest subscription. Each call overwrites it, and the countdown stops itself
     * by unsubscribing its own subscriber.
     */
    private Subscription mSubscription;
    @Inject
    public VerifyUserPhonePresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Sends the mobile number and code as a VerfiyUserPhoneRequest. The listener gets onSucess
     * when the response code equals Constants.WEB_RESP_CODE_SUCCESS, and failed with the server
     * message for any other code.
     */
    public void verfiyPhone(String mobile, String vfCode, VerifyUserInfoActivity.VerfiyListener verfiyListener) {
        VerfiyUserPhoneRequest verifyBean = new VerfiyUserPhoneRequest(mobile, vfCode);

        mSubscription = mDataManager.identifyPhoneCode(verifyBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext) {
                    @Override
                    public void onNext(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getCode() == Constants.WEB_RESP_CODE_SUCCESS) {
                            verfiyListener.onSucess();
                        } else {
                            verfiyListener.failed(responseBaseBean.getMessage());
                        }
                    }
                });

        mPendingSubscriptions.add(mSubscription);
    }

    /**
     * Requests a code with the flag false in SendVerificationRequest and reports the outcome the
     * same way as verfiyPhone. No countdown or progress dialog is involved.
     */
    public void sendVerificationCode(String phone, VerifyUserInfoActivity.VerfiyListener verfiyListener) {
        SendVerificationRequest sendVerificationCodeRequest = new SendVerificationRequest(phone, false);
        mSubscription = mDataManager.sendVerification(sendVerificationCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext) {
                    @Override
                    public void onNext(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getCode() == Constants.WEB_RESP_CODE_SUCCESS) {
                            verfiyListener.onSucess();
                        } else {
                            verfiyListener.failed(responseBaseBean.getMessage());
                        }
                    }
                });

        mPendingSubscriptions.add(mSubscription);
    }

    /**
     * Sends a code and shows a progress dialog while the request is in flight. It then drives the
     * resend button through a once-per-second countdown.
     */
    public void sendVerificationCode(String phone,
                                     final IAuthenticationView.IVerification iVerification) {
        SendVerificationRequest sendVerificationCodeRequest = new SendVerificationRequest(phone, false);
        mSubscription = mDataManager.sendVerification(sendVerificationCodeRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Exceptions thrown by getMvpView or the view are caught here, so they do
                        // not end the chain.
                        try {
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading), false);
                        } catch (Exception e) {
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseBaseBean>() {
                    @Override
                    public void call(ResponseBaseBean sendVerificationResponse) {
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e) {
                        }
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<ResponseBaseBean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(ResponseBaseBean responseBaseBean) {
                        return Observable.interval(0, 1, TimeUnit.SECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getMvpView().hideProgressDialog();
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        // Ticks 0 to 59 disable the button and show the remaining seconds: tick 0
                        // shows 60 and tick 59 shows 1. Tick 60, about a minute after the
                        // response, re-enables the button with the send text.
                        if (aLong < 60) {
                            iVerification.updateButtonStatus(false,
                                    String.format(mContext.getString(R.string.resend),
                                            String.valueOf(60 - aLong.intValue())));
                        } else {
                            iVerification.updateButtonStatus(true,
                                    mContext.getString(R.string.send_captcha));
                            // Unsubscribing this subscriber stops the endless interval. Without
                            // it, later ticks would keep re-enabling the button every second.
                            if (!isUnsubscribed()) {
                                unsubscribe();
                            }
                        }
                    }
                });
        mPendingSubscriptions.add(mSubscription);
    }
}
