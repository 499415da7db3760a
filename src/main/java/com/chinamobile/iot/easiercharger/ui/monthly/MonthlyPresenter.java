/*
 * Presenter for monthly-plan and coupon actions. Each public method builds a request carrying the
 * user's token, runs the matching DataManager call on the io scheduler and delivers the result on
 * the Android main thread. Results go to a caller-supplied MonthlyView callback, or to the view
 * for toasts. Only checkMonthly checks for a missing token first: it shows a toast and opens
 * LoginActivity instead of calling the server. checkMonthly also shows a loading indicator through
 * bindWithLoading and hides it on completion or error.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.CheckMonthlyResponse;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.AddShareRequest;
import com.chinamobile.iot.easiercharger.command.BindMonthlyRequest;
import com.chinamobile.iot.easiercharger.command.CheckMonthlyRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest1;
import com.chinamobile.iot.easiercharger.command.ReceiveTicketReq;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MonthlyPresenter extends BasePresenter<MonthlyView> {

    public MonthlyPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }


    /**
     * context must be a BaseActivity, because the token is read through its getMyApp(); any other
     * Context type throws ClassCastException here.
     */
    public void checkMonthly(String operatorId, final MonthlyView.CheckCallback callback) {
        String token = ((BaseActivity) context).getMyApp().getToken();
        // A null or empty token ends the call here without invoking the CheckCallback, so the
        // caller gets neither onResult nor onFinished.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(context, context.getString(R.string.please_login_1), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        CheckMonthlyRequest request = new CheckMonthlyRequest(token, operatorId);
        dataManager.checkMonthly(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<CheckMonthlyResponse>(context) {
                    @Override
                    public void onNext(CheckMonthlyResponse result) {
                        super.onNext(result);
                        // Success always reports status 1 with the server's operator name;
                        // onFinished is not called on this path.
                        callback.onResult(1, operatorId, result.getOperatorName());
                    }

                    @Override
                    public void onComplete() {
                        // Any exception from hiding the loading indicator is swallowed so
                        // completion still ends quietly.
                        try {
                            getView().hideLoading();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ignored) {
                        }
                        // onFinished runs for every error before the status check. An ApiException
                        // with code 2 is then followed by onResult(2, ...), and every other error
                        // gets no onResult.
                        callback.onFinished();
                        // error code 2 carries the operator name in its extra
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            if (ex.getErrorCode() == 2) {
                                callback.onResult(2, operatorId, ex.getExtra());
                            }
                        }
                    }
                });
    }

    /**
     * Binds the user to the operator's monthly plan, shows the server message, then calls onDone.
     */
    public void bindMonthly(String operatorId, final MonthlyView.DoneCallback callback) {
        BindMonthlyRequest request = new BindMonthlyRequest(MyApp.getInstance().getToken(), operatorId);
        dataManager.bindMonthly(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean result) {
                        // The toast is shown before onDone so the server message appears even when
                        // the caller finishes its activity inside onDone.
                        getView().showToast(result.getMessage());
                        callback.onDone();
                    }
                });
    }

    public void addShare(int couponId) {
        String token = MyApp.getInstance().getToken();
        AddShareRequest request = new AddShareRequest(token, couponId);
        dataManager.addShare(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    // The share response is ignored; only ErrorObserver's error handling applies.
                    @Override
                    public void onNext(ResponseBaseBean result) {
                    }
                });
    }

    /**
     * Same flow as bindMonthly: toast with the server message, then onDone; on error only
     * ErrorObserver's handling runs and onDone is never called.
     */
    public void receiveTicket(int id, final MonthlyView.DoneCallback callback) {
        String token = MyApp.getInstance().getToken();
        ReceiveTicketReq request = new ReceiveTicketReq(token, id);
        dataManager.receiveTicket(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean result) {
                        getView().showToast(result.getMessage());
                        callback.onDone();
                    }
                });
    }

    public void loadCard(final int cardId, final MonthlyView.DetailsCallback callback) {
        CommonRequest1 request = new CommonRequest1(cardId, MyApp.getInstance().getToken());
        dataManager
                .getMonCardList(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<MyMonCardResponse>(context) {
                    @Override
                    public void onNext(MyMonCardResponse result) {
                        MyMonCardResponse.DetailsBean details = result.getDetails();
                        // A response without details is dropped, so the callback is not invoked
                        // for it.
                        if (details == null)
                            return;

                        callback.onDetailsLoaded(details);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overrides onError without calling super, so ErrorObserver's own error
                        // handling is skipped and a failed card load only prints the stack trace.
                        e.printStackTrace();
                    }
                });
    }
}
