/*
 * Runs the account flows (sending and checking verification codes, password reset, login,
 * registration, logout and phone change) as RxJava chains. Each chain calls DataManager on the io
 * scheduler, shows a progress dialog from the main thread when it starts, and hides the dialog on
 * completion or error. Where a response carries user data, a doOnNext step writes it to MyApp, its
 * database helper and its ConfigManager before the subscriber's onCompleted fires the view
 * callback, so the next screen sees the new state. Every resulting Subscription is added to
 * mPendingSubscriptions from BasePresenter, and sendVerificationCode also keeps its own in
 * mSubscription so its 60-second countdown can stop itself.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.LoginResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseRegisterExBean;
import com.chinamobile.iot.easiercharger.command.CheckVerificationRequest;
import com.chinamobile.iot.easiercharger.command.LoginCmd;
import com.chinamobile.iot.easiercharger.command.LoginExCmd;
import com.chinamobile.iot.easiercharger.command.LogoutRequest;
import com.chinamobile.iot.easiercharger.command.ModifyPhoneCmd;
import com.chinamobile.iot.easiercharger.command.RegisterCmd;
import com.chinamobile.iot.easiercharger.command.RegisterExCmd;
import com.chinamobile.iot.easiercharger.command.ResetPasswordRequest;
import com.chinamobile.iot.easiercharger.command.SendVerificationRequest;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;
import com.chinamobile.iot.easiercharger.utils.ConfigManager;
import com.chinamobile.iot.easiercharger.utils.MD5Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Each public method builds one request, starts one chain and returns at once; results reach the
 * caller only through the callback it passes and through getMvpView().
 */
public class AuthenticationPresenter extends BasePresenter<IAuthenticationView> {

    /**
     * Holds the chain of the latest sendVerificationCode call so that its countdown onNext can
     * unsubscribe at tick 60; each call replaces the previous value.
     */
    private Subscription mSubscription;
    /**
     * Constructor
     *
     * @param dataManager manager instance
     * @param context     context
     */
    @Inject
    public AuthenticationPresenter(@ActivityContext Context context, DataManager dataManager) {
        // The context and data manager are kept by BasePresenter and reached here as mContext and
        // mDataManager.
        super(context, dataManager);
    }

    public void testHttps(){
        // Fetches mDataManager.testHttps() on the io scheduler and logs the raw body on the main
        // thread; nothing is shown to the view.
        Subscription subscription = mDataManager.testHttps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(mContext) {
                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            // body.string() reads the whole response and can throw IOException,
                            // which is only logged.
                            String bodyS = body.string();
                            Log.i("https", bodyS);
                        } catch (IOException e) {
                            Log.e("test https", "onNext: ",e );
                        }
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    public void sendVerificationCode(final String phoneNumber,
                                     boolean isMerchant,final IAuthenticationView.IVerification verification){
        SendVerificationRequest request = new SendVerificationRequest(
                phoneNumber,isMerchant);
        // Logs the request serialized with Gson under the tag j_net.
        Log.i("j_net", "login " + new Gson().toJson(request));
        // The first subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) makes the doOnSubscribe action run on the main thread so the
        // dialog can be shown.
        mSubscription = mDataManager.sendVerification(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        try {
                            // Any exception from reaching the view is swallowed so the request
                            // still goes out.
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading),false);
                        }catch (Exception e){
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseBaseBean>() {
                    @Override
                    public void call(ResponseBaseBean registerResponse) {
                        try{
                            // Runs on the main thread because of the observeOn above it; the
                            // dialog is hidden as soon as the server answers, before the countdown
                            // begins.
                            getMvpView().hideProgressDialog();
                        }catch (Exception e){

                        }
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<ResponseBaseBean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(ResponseBaseBean responseBaseBean) {
                        // Each server response starts a ticker that emits 0 at once and then 1, 2,
                        // 3 and so on every second; it never completes by itself, so onNext has to
                        // unsubscribe.
                        return Observable.interval(0,1,TimeUnit.SECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the dialog and starts no countdown, since the
                        // flatMap never runs.
                        super.onError(e);
                        try{
                            getMvpView().hideProgressDialog();
                        }catch (Exception exception){

                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);

                        // Ticks 0 to 59 keep the button disabled and show 60 minus the tick: tick
                        // 0 shows 60, tick 59 shows 1.
                        if (aLong < 60) {
                            verification.updateButtonStatus(false,
                                    String.format(mContext.getString(R.string.resend),
                                            String.valueOf(60 - aLong.intValue())));
                        } else {
                            // At tick 60, about 60 seconds after the response, the button is
                            // enabled again with the send label and the chain is unsubscribed,
                            // which stops the ticker.
                            verification.updateButtonStatus(true,
                                    mContext.getString(R.string.send_captcha));
                            if(!mSubscription.isUnsubscribed())
                                mSubscription.unsubscribe();
                        }
                    }
                });
        mPendingSubscriptions.add(mSubscription);
    }

    /**
     * On success the same phone number and code are handed to navigation, so the next step can
     * reuse them.
     */
    public void checkVerificationCode(final String phoneNumber,
                                      final String verification,
                                      boolean isMerchant,
                                      final IAuthenticationView.ICheckVerificationNavigation navigation){
        CheckVerificationRequest request = new CheckVerificationRequest(
                phoneNumber,verification,isMerchant);
        Subscription subscription = mDataManager.checkVerification(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        try {
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading),false);
                        }catch (Exception e){

                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext){
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        try {
                            getMvpView().hideProgressDialog();
                        }catch (Exception e){
                        }
                        // Navigation runs only from onCompleted, after the dialog is hidden;
                        // onError hides the dialog but never navigates.
                        navigation.navigation(phoneNumber,verification);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getMvpView().hideProgressDialog();
                        }catch (Exception exception){
                        }
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * The password is passed unchanged to ResetPasswordRequest, while login and register pass its
     * MD5 hash.
     */
    public void resetPassword(String phoneNumber,String verification,String password
                            ,final IAuthenticationView.INavigation navigation){
        ResetPasswordRequest request = new ResetPasswordRequest(
                phoneNumber,verification,password);
        Subscription subscription = mDataManager.resetPassword(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        try{
                            getMvpView().showProgressDialog(mContext.getString(R.string.loading),false);
                        }catch (Exception e){

                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext){
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        try{
                            getMvpView().hideProgressDialog();
                        }catch (Exception e){

                        }
                        navigation.navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try{
                            getMvpView().hideProgressDialog();
                        }catch (Exception exception){

                        }
                    }

                    @Override
                    public void onNext(ResponseBaseBean responseBaseBean) {
                        super.onNext(responseBaseBean);
                        try{
                            // The server's message is shown for each response, before onCompleted
                            // navigates.
                            getMvpView().showShortMessage(responseBaseBean.getMessage());
                        }catch (Exception e){

                        }
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * username doubles as the phone number stored locally, and the channel id from MyApp is sent
     * as the access token field.
     */
    public void login(String username,String password,String validateCode,final IAuthenticationView.INavigation navigation) {
        final MyApp application = MyApp.getApp();
        final String accessToken = application.getChannelId();
        final String phoneNumber = username;
        // The password is MD5-hashed once; the same hash is sent to the server and saved on the
        // User row.
        final String passwordMD5 = MD5Util.getMD5String(password);

        LoginCmd request = new LoginCmd(username
                , passwordMD5,
                validateCode,accessToken);

        Subscription subscription = mDataManager.login(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showProgressDialog(mContext.getString(R.string.on_login),false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {

                        // If getDetail() or its user is null, RxJava routes the resulting
                        // exception to onError, so the dialog is hidden and no navigation happens.
                        application.setToken(loginResponse.getDetail().getToken());
                        application.setLoginId(phoneNumber);
                        application.setUserName(loginResponse.getDetail().getUser().getUserName());
                        User user = new User();
                        user.setAccount(phoneNumber);
                        user.setName(loginResponse.getDetail().getUser().getUserName());
                        user.setPassword(passwordMD5);
                        // The numeric user id is turned into a string for both the User row and
                        // the user_id config key.
                        user.setUserId(String.valueOf(loginResponse.getDetail().getUser().getId()));
                        application.getDbHelper().insertOrUpdate(user);

                        application.setUser(user);
                        // The ConfigManager keys mobile, user_name, user_id and token mirror the
                        // values set on MyApp.
                        application.getConfigManager().set("mobile",phoneNumber);
                        // The password_without_md5 key is overwritten with an empty string on
                        // every successful login.
                        application.getConfigManager().set("password_without_md5","");
                        application.getConfigManager().set("user_name",loginResponse.getDetail().getUser().getUserName());
                        application.getConfigManager().set("user_id",String.valueOf(loginResponse.getDetail().getUser().getId()));
                        application.getConfigManager().set("token",loginResponse.getDetail().getToken());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginResponse>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getMvpView().hideProgressDialog();
                        navigation.navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().hideProgressDialog();
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        super.onNext(response);
                        // Shows the server's message for the response; navigation follows in
                        // onCompleted.
                        getMvpView().showShortMessage(response.getMessage());
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Code-only login with the same flow and stored keys as login, except that no password is
     * sent, the User row gets no password, and password_without_md5 is left untouched.
     */
    public void loginEx(String username,String validateCode,
                        final IAuthenticationView.INavigation navigation) {
        final MyApp application = MyApp.getApp();
        final String accessToken = application.getChannelId();
        final String phoneNumber = username;

        LoginExCmd request = new LoginExCmd(username, validateCode,accessToken);

        Subscription subscription = mDataManager.loginEx(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showProgressDialog(mContext.getString(R.string.on_login),false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {

                        application.setToken(loginResponse.getDetail().getToken());
                        application.setLoginId(phoneNumber);
                        application.setUserName(loginResponse.getDetail().getUser().getUserName());

                        User user = new User();
                        user.setAccount(phoneNumber);
                        user.setName(loginResponse.getDetail().getUser().getUserName());
                        user.setUserId(String.valueOf(loginResponse.getDetail().getUser().getId()));
                        // The User row is written before setUser, so MyApp's current user matches
                        // the stored one.
                        application.getDbHelper().insertOrUpdate(user);

                        application.setUser(user);
                        application.getConfigManager().set("mobile",phoneNumber);
                        application.getConfigManager().set("user_name",loginResponse.getDetail().getUser().getUserName());
                        application.getConfigManager().set("user_id",String.valueOf(loginResponse.getDetail().getUser().getId()));
                        application.getConfigManager().set("token",loginResponse.getDetail().getToken());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginResponse>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getMvpView().hideProgressDialog();
                        navigation.navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().hideProgressDialog();
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        super.onNext(response);
                        getMvpView().showShortMessage(response.getMessage());
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * The password is MD5-hashed before being sent, as in login.
     */
    public void register(String phoneNumber,String password,String verification,String nickName,
                         final IAuthenticationView.INavigation navigation){
        final MyApp application = MyApp.getApp();
        final String passwordMD5 = MD5Util.getMD5String(password);
        RegisterCmd command = new RegisterCmd(phoneNumber,passwordMD5,verification,nickName);
        
        Subscription subscription = mDataManager.register(command)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showProgressDialog(mContext.getString(R.string.loading),false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseBaseBean>() {
                    @Override
                    public void call(ResponseBaseBean responseBaseBean) {
                        // Registration records only the phone number and overwrites
                        // password_without_md5; no token or User row is stored by this method.
                        application.getConfigManager().set("mobile",phoneNumber);
                        application.getConfigManager().set("password_without_md5","");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getMvpView().hideProgressDialog();
                        navigation.navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().hideProgressDialog();
                    }

                    @Override
                    public void onNext(ResponseBaseBean response) {
                        super.onNext(response);
                        getMvpView().showShortMessage(response.getMessage());
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Returns without calling logout.handleLogout when MyApp holds a null or empty token, so the
     * view gets no callback in that case.
     */
    public void logout(final IAuthenticationView.ILogout logout){
        final MyApp application = MyApp.getApp();
        String token = application.getToken();
        if(TextUtils.isEmpty(token)){
            return;
        }
        LogoutRequest request = new LogoutRequest(token);
        Subscription subscription = mDataManager.logout(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showProgressDialog(mContext.getString(R.string.on_logout),false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseBaseBean>() {
                    @Override
                    public void call(ResponseBaseBean responseBaseBean) {
                        // Local data is cleared on the io thread only after the server answers; on
                        // error it is kept and handleLogout is not called.
                        application.logoutClearData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getMvpView().hideProgressDialog();
                        logout.handleLogout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().hideProgressDialog();
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Code-based registration that also stores a session: the returned token, name and user id are
     * saved the same way login saves them.
     */
    public void registerEx(String phoneNumber, String validateCode, String nickName,
                         final IAuthenticationView.INavigation navigation) {
        final MyApp application = MyApp.getApp();
        RegisterExCmd command = new RegisterExCmd(phoneNumber,validateCode,nickName);
        // The channel id from MyApp is attached to the command before it is logged and sent.
        command.setChannelId(MyApp.getApp().getChannelId());
        // Logs the command serialized with Gson under the tag j_net.
        Log.i("j_net", "register " + new Gson().toJson(command));
        Subscription subscription = mDataManager.registerEx(command)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showProgressDialog(mContext.getString(R.string.loading),false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseRegisterExBean>() {
                    @Override
                    public void call(ResponseRegisterExBean registerExBean) {
                        ConfigManager configMgr = application.getConfigManager();
                        configMgr.set("mobile",phoneNumber);
                        application.setToken(registerExBean.getToken());
                        application.setLoginId(phoneNumber);
                        application.setUserName(registerExBean.getName());
                        User user = new User();
                        user.setAccount(phoneNumber);
                        user.setName(registerExBean.getName());
                        // The user id arrives as a string here, while login converts a numeric id
                        // with String.valueOf.
                        user.setUserId(registerExBean.getUserId());
                        application.getDbHelper().insertOrUpdate(user);

                        application.setUser(user);
                        configMgr.set("mobile",phoneNumber);
                        configMgr.set("user_name",registerExBean.getName());
                        configMgr.set("user_id",registerExBean.getUserId());
                        configMgr.set("token",registerExBean.getToken());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseRegisterExBean>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getMvpView().hideProgressDialog();
                        navigation.navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().hideProgressDialog();
                    }

                    @Override
                    public void onNext(ResponseRegisterExBean response) {
                        super.onNext(response);
                        getMvpView().showShortMessage(response.getMessage());
                    }
                });
        mPendingSubscriptions.add(subscription);
    }

    public void modifyPhone(String oldPhone, String newPhone, String validateCode,
                           final IAuthenticationView.INavigation navigation) {
        final MyApp application = MyApp.getApp();
        ModifyPhoneCmd command = new ModifyPhoneCmd(oldPhone,newPhone,validateCode);
        // The current token from MyApp is attached to the command; the mobile stored in
        // ConfigManager is not changed by this method.
        command.setToken(application.getToken());
        Subscription subscription = mDataManager.modifyPhone(command)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showProgressDialog(mContext.getString(R.string.loading),false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseBaseBean>() {
                    @Override
                    public void call(ResponseBaseBean r) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBaseBean>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getMvpView().hideProgressDialog();
                        // navigation may be null here, and this is the only method that checks for
                        // it.
                        if (null != navigation)
                            navigation.navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().hideProgressDialog();
                    }

                    @Override
                    public void onNext(ResponseBaseBean response) {
                        super.onNext(response);
                        getMvpView().showShortMessage(response.getMessage());
                    }
                });
        mPendingSubscriptions.add(subscription);
    }
}
