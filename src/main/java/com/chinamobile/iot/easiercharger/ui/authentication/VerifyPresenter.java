/*
 * Drives phone verification for the user-info check. verifyPhone sends a phone and code and
 * reports success, or the server message, through VerifyUserInfoActivity.VerifyCallback.
 * sendVerificationCode requests an SMS code and turns the response into a 60-second countdown for
 * the send button. Both go through DataManager on the io scheduler and deliver on the main thread.
 * countdownDisposable is shared between the countdown observer's onSubscribe, which stores it, and
 * onNext, which disposes it at the end of the count.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.content.Context;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.common.Constants;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.SendVerificationRequest;
import com.chinamobile.iot.easiercharger.command.VerfiyUserPhoneRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;
import com.chinamobile.iot.easiercharger.ui.base.CaptchaPresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VerifyPresenter extends CaptchaPresenter<AuthView> {

    /**
     * Set in the countdown observer's onSubscribe and disposed by its onNext at tick 60; a new
     * send overwrites it.
     */
    private Disposable countdownDisposable;

    public VerifyPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * 实名认证 认证手机号
     */
    public void verifyPhone(String phone, String code, final VerifyUserInfoActivity.VerifyCallback callback) {
        // No loading indicator or view call is involved here; the callback alone reports the
        // result.
        VerfiyUserPhoneRequest verfiyUserPhoneRequest = new VerfiyUserPhoneRequest(phone, code);
        dataManager.verifyUserPhone(verfiyUserPhoneRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    // Only a code equal to Constants.WEB_RESP_CODE_SUCCESS counts as success; any
                    // other code hands the server message to onFailure. A failed request reaches
                    // only ErrorObserver's onError, and neither callback method is called then.
                    @Override
                    public void onNext(@NonNull ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getCode() == Constants.WEB_RESP_CODE_SUCCESS) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(responseBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // After ErrorObserver's own onSubscribe, the subscription is also added to
                        // the inherited compositeDisposable.
                        compositeDisposable.add(d);
                    }
                });
    }


    /**
     * 发送验证码
     *
     * @param phone            手机号
     * @param imgCode          图形验证码
     * @param sendCodeCallback 回调
     */
    public void sendVerificationCode(String phone, String imgCode, final AuthView.SendCodeCallback sendCodeCallback) {
        // An empty image code stops here with a toast before any request is made. The SMS code is
        // always requested with isExist set to false.
        if (HtmlUtils.isEmpty(imgCode)) {
            ((AuthView) getView()).showToastRes(R.string.verify_img_code);
            return;
        }
        SendVerificationRequest rquest = new SendVerificationRequest(phone, false, imgCode);

        // cookie is a field inherited from CaptchaPresenter and is sent along with the request.
        dataManager.sendVerification(cookie, rquest)
                .subscribeOn(Schedulers.io())
                .compose(super.<ResponseBaseBean>bindWithLoading((BaseView) getView(), ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ResponseBaseBean>() {
                    // Hides the loading indicator when the response arrives, because the interval
                    // below never completes and no onComplete would come to do it.
                    @Override
                    public void accept(@NonNull ResponseBaseBean responseBaseBean) throws Exception {
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e) {
                            
                        }
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMap(new Function<ResponseBaseBean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(@NonNull ResponseBaseBean responseBaseBean) throws Exception {
                        // Emits 0 at once and then one value per second, with no end until the
                        // subscription is disposed.
                        return Observable.interval(0, 1, TimeUnit.SECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Long>(context) {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        super.onNext(aLong);
                        // Tick 0 shows the resend text with 60 and tick 59 shows 1; tick 60
                        // re-enables the button with the send_captcha text and disposes the
                        // countdown.
                        if (aLong < 60) {
                            sendCodeCallback.onStateChanged(false, String.format(context.getString(R.string.resend), String.valueOf(60 - aLong.intValue())));
                        } else {
                            sendCodeCallback.onStateChanged(true, context.getString(R.string.send_captcha));
                            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                countdownDisposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e1) {
                            
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only stores the handle for onNext to dispose; super.onSubscribe is not
                        // called.
                        countdownDisposable = d;
                    }
                });

    }
}
