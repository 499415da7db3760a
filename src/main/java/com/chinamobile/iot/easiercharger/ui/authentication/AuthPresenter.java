/*
 * Sends the account requests of a phone-number user (registration, login, SMS code sending and
 * checking, password reset and phone change) through DataManager. Results go to the attached
 * AuthView and to a callback passed into each call. Each method builds a command or request
 * object, runs it on the io scheduler and hands the result to an ErrorObserver on the main thread.
 * Register and login also write the session into MyApp and the preference store before the
 * observer sees the response. Sending a code turns the success response into a 60-second countdown
 * on the send button, and countdownDisposable links that pipeline to its observer.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.LoginResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseRegisterExBean;
import com.chinamobile.iot.easiercharger.command.CheckVerificationRequest;
import com.chinamobile.iot.easiercharger.command.LoginExCmd;
import com.chinamobile.iot.easiercharger.command.ModifyPhoneCmd;
import com.chinamobile.iot.easiercharger.command.RegisterExCmd;
import com.chinamobile.iot.easiercharger.command.ResetPasswordRequest;
import com.chinamobile.iot.easiercharger.command.SendVerificationRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;
import com.chinamobile.iot.easiercharger.ui.base.CaptchaPresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.PreferenceStore;
import com.chinamobile.iot.easiercharger.util.WebTrendsTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for registration, login, password reset, phone change and SMS codes. Each request is
 * wrapped with bindWithLoading, and hideLoading is called on completion or error.
 */
public class AuthPresenter extends CaptchaPresenter<AuthView> {

    /**
     * Handle of the running countdown from sendVerificationCode. The observer's onSubscribe sets
     * it, and onNext disposes it when the count reaches 60; each new call overwrites it with the
     * new subscription.
     */
    private Disposable countdownDisposable;


    /**
     * The context and DataManager are handed to CaptchaPresenter, and the methods below use them
     * through the inherited context and dataManager fields.
     */
    public AuthPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * 注册
     *
     * @param phone      手机号
     * @param code       验证码
     * @param nickName   昵称
     * @param callback   回调
     */
    public void register(final String phone, final String code, String nickName, final AuthView.DoneCallback callback) {
        // MyApp is read once and captured, so the doOnNext step below writes the session into this
        // same application instance.
        final MyApp app = MyApp.getInstance();
        RegisterExCmd registerExCmd = new RegisterExCmd(phone, code, nickName);
        // The channel id held by MyApp is attached to the command before sending; login puts the
        // same value into its LoginExCmd.
        registerExCmd.setChannelId(MyApp.getInstance().getChannelId());
        // The request subscribes on io. The later subscribeOn(mainThread) moves only the
        // subscription of the bindWithLoading stage, since the subscribeOn nearest the source decides
        // where the request starts.
        dataManager.register(registerExCmd)
                .subscribeOn(Schedulers.io())
                .compose(super.<ResponseRegisterExBean>bindWithLoading((BaseView) getView(), 
                        ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ResponseRegisterExBean>() {
                    // Runs for the success response before observeOn(mainThread), so the session
                    // is stored before onNext shows the toast and before onComplete calls
                    // callback.onDone. Token, display name and user id come from the response; the
                    // phone passed in becomes both the account and the login id.
                    @Override
                    public void accept(@NonNull ResponseRegisterExBean response) throws Exception {
                        PreferenceStore preferenceStore = app.getPreferenceHelper();
                        preferenceStore.putString("mobile", phone);

                        app.setToken(response.getToken());
                        app.setLoginId(phone);
                        app.setUserName(response.getName());
                        // A new User is built from the response, and app.setUser replaces the
                        // current user with it.
                        User user = new User();
                        user.setAccount(phone);
                        user.setName(response.getName());
                        user.setUserId(response.getUserId());
                        app.setUser(user);
                        preferenceStore.putString("mobile", phone);
                        preferenceStore.putString("user_name", response.getName());
                        preferenceStore.putString("user_id", response.getUserId());
                        preferenceStore.putString("token", response.getToken());

                        //数据触点信息埋点
                        WebTrendsTracker.getInstance().trackRegister(phone,response.getUserId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseRegisterExBean>(context) {
                    // Shows the server message; by now the session data has already been stored
                    // upstream in doOnNext.
                    @Override
                    public void onNext(@NonNull ResponseRegisterExBean response) {
                        super.onNext(response);
                        ((AuthView) getView()).showToast(response.getMessage());
                    }

                    // onComplete follows only a stream that ended without error, so
                    // callback.onDone means the registration succeeded. After an error the
                    // callback is never called.
                    @Override
                    public void onComplete() {
                        ((AuthView) getView()).hideLoading();
                        callback.onDone();
                    }

                    // The failure goes to ErrorObserver first, then the loading indicator is
                    // closed; the caller's callback is not invoked.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((AuthView) getView()).hideLoading();
                    }
                });
    }

    /**
     * 重置密码
     * @param phone      手机号
     * @param captcha    验证码
     * @param password   密码
     * @param callback   回调
     */
    public void resetPassword(String phone, String captcha, String password, final AuthView.DoneCallback callback) {
        // The password is sent exactly as received; SecondStepFragment passes the result of
        // Md5Util.hashString, not the typed text.
        ResetPasswordRequest request = new ResetPasswordRequest(phone, captcha, password);
        dataManager.resetPassword(request)
                .subscribeOn(Schedulers.io())
                .compose(super.<ResponseBaseBean>bindWithLoading((BaseView) getView(),
                        ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(@NonNull ResponseBaseBean response) {
                        super.onNext(response);
                        // Each view call in this observer sits in its own try/catch, so an
                        // exception from getView or showToast is dropped instead of escaping the
                        // observer.
                        try {
                            ((AuthView) getView()).showToast(response.getMessage());
                        } catch (Exception e) {
                            
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e) {
                            
                        }
                        // This line is outside the try block, so the caller still hears of success
                        // when hiding the loading indicator threw. SecondStepFragment finishes its
                        // activity here.
                        callback.onDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e1) {
                            
                        }
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone      手机号
     * @param isExist    注册用户是否为已经存在的用户
     * @param imgCode    图形验证码
     * @param callback   回调
     */
    public void sendVerificationCode(String phone, boolean isExist, String imgCode, final AuthView.SendCodeCallback callback) {
        // isExist goes into the request unchanged; FirstStepFragment passes false.
        SendVerificationRequest request = new SendVerificationRequest(phone, isExist, imgCode);
        // cookie is a field inherited from CaptchaPresenter and is sent together with the request,
        // which carries the typed image code.
        dataManager.sendVerification(cookie, request)
                .subscribeOn(Schedulers.io())
                .compose(super.<ResponseBaseBean>bindWithLoading((BaseView) getView(), 
                        ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ResponseBaseBean>() {
                    // Closes the loading indicator as soon as the response arrives. The flatMap
                    // below replaces the stream with an interval that never completes, so no
                    // onComplete would come to hide it.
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
                    // Each success response starts Observable.interval(0, 1, SECONDS), which emits
                    // 0 at once and then 1, 2, … every second on the computation scheduler. It
                    // never ends by itself; only disposing the subscription stops it.
                    @Override
                    public ObservableSource<Long> apply(@NonNull ResponseBaseBean responseBaseBean) throws Exception {
                        return Observable.interval(0, 1, TimeUnit.SECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Long>(context) {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        super.onNext(aLong);
                        // Worked count: tick 0 shows the resend text with 60, tick 59 shows 1, and
                        // tick 60 enables the button with the send_captcha text. The button
                        // therefore stays disabled for sixty seconds.
                        if (aLong < 60) {
                            callback.onStateChanged(false, String.format(context.getString(R.string.resend), String.valueOf(60 - aLong.intValue())));
                        } else {
                            callback.onStateChanged(true, context.getString(R.string.send_captcha));
                            // Disposing the handle stored by onSubscribe stops the interval,
                            // ending the countdown after the button is re-enabled.
                            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                countdownDisposable.dispose();
                            }
                        }
                    }

                    // An error such as a failed send lands here before any tick, so onStateChanged
                    // is never called and the button keeps its current state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e1) {
                            
                        }
                    }

                    // Only stores the handle so onNext can dispose it at 60; super.onSubscribe is
                    // not called.
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }
                });
        // countdownDisposable is read right after subscribe returns, so it holds whichever handle
        // onSubscribe stored last.
        compositeDisposable.delete(countdownDisposable);
    }

    /**
     * 校验验证码
     *
     * @param phone             手机号
     * @param verificationCode  验证码
     * @param isExist           注册用户是否为已经存在的用户
     * @param callback          回调
     */
    public void checkVerificationCode(final String phone, final String verificationCode, boolean isExist, final AuthView.VerifiedCallback callback) {
        // Success here is judged only by completion; the response carries nothing this method
        // reads.
        CheckVerificationRequest request = new CheckVerificationRequest(phone, verificationCode, isExist);
        dataManager.checkVerification(request)
                .subscribeOn(Schedulers.io())
                .compose(super.<ResponseBaseBean>bindWithLoading((BaseView) getView(), ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    // With no onNext override, the callback gets back the phone and code that were
                    // passed in, not values from the response. FirstStepFragment forwards them to
                    // the second step.
                    @Override
                    public void onComplete() {
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e) {
                            
                        }
                        callback.onVerified(phone,verificationCode);
                    }

                    // After an error the callback is not called, so the caller does not move on.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            ((AuthView) getView()).hideLoading();
                        } catch (Exception e1) {
                            
                        }
                    }
                });
    }

    /**
     * Logs in with the phone and the password as given. The session is stored the same way
     * register stores it, and callback.onDone runs only after the stream completes without error.
     */
    public void login(final String phone, String password, final AuthView.DoneCallback callback) {
        final MyApp app = MyApp.getInstance();
        String channelId = app.getChannelId();
        // The channel id from MyApp becomes part of the login command through its constructor.
        final LoginExCmd loginExCmd = new LoginExCmd(phone, password, channelId);
        dataManager.login(loginExCmd)
                .subscribeOn(Schedulers.io())
                .compose(super.<LoginResponse>bindWithLoading((BaseView) getView(), 
                        ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<LoginResponse>() {
                    // Token and user both come from loginResponse.getDetail(). The user id is
                    // turned into text with String.valueOf because setUserId and putString receive
                    // it as a String.
                    @Override
                    public void accept(@NonNull LoginResponse loginResponse) throws Exception {
                        app.setToken(loginResponse.getDetail().getToken());
                        app.setLoginId(phone);
                        app.setUserName(loginResponse.getDetail().getUser().getUserName());
                        User user = new User();
                        user.setAccount(phone);
                        user.setName(loginResponse.getDetail().getUser().getUserName());
                        user.setUserId(String.valueOf(loginResponse.getDetail().getUser().getId()));
                        app.setUser(user);
                        app.getPreferenceHelper().putString("mobile", phone);
                        app.getPreferenceHelper().putString("user_name", loginResponse.getDetail().getUser().getUserName());
                        app.getPreferenceHelper().putString("user_id", String.valueOf(loginResponse.getDetail().getUser().getId()));
                        app.getPreferenceHelper().putString("token", loginResponse.getDetail().getToken());

                        //数据触点信息埋点
                        WebTrendsTracker.getInstance().trackLogon(loginResponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<LoginResponse>(context) {
                    // Shows the login message; the session has already been saved by doOnNext
                    // upstream.
                    @Override
                    public void onNext(@NonNull LoginResponse loginResponse) {
                        super.onNext(loginResponse);
                        ((AuthView) getView()).showToast(loginResponse.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        ((AuthView) getView()).hideLoading();
                        callback.onDone();
                    }

                    // On failure ErrorObserver handles the error and the loading indicator is
                    // closed; callback.onDone is not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((AuthView) getView()).hideLoading();
                    }
                });
    }


    /**
     * modify phone
     */
    public void changePhone(String newPhone, String oldPhone, String verifyCode, final AuthView.DoneCallback callback) {
        final MyApp app = MyApp.getInstance();
        ModifyPhoneCmd modifyPhoneCmd = new ModifyPhoneCmd(newPhone, oldPhone, verifyCode);
        // The command carries the session token currently held by MyApp, which login or register
        // above stores.
        modifyPhoneCmd.setToken(app.getToken());
        dataManager.modifyPhone(modifyPhoneCmd)
                .subscribeOn(Schedulers.io())
                .compose(super.<ResponseBaseBean>bindWithLoading((BaseView) getView(), 
                        ((AuthView) getView()).getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(@NonNull ResponseBaseBean response) {
                        super.onNext(response);
                        ((AuthView) getView()).showToast(response.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        ((AuthView) getView()).hideLoading();
                        // callback may be null for this method, and onDone is skipped then.
                        if (callback != null) {
                            callback.onDone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((AuthView) getView()).hideLoading();
                    }
                });
    }

}
