/*
 * Fetches one plug's details by number and type through DataManager and reports them to an
 * IPlugMvpView. A progress dialog is shown on the UI thread at subscription and hidden on
 * completion or error; errors also call handleError. Unlike the recharge flows, no login token is
 * read. The subscription is added to mPendingSubscriptions.
 */
package com.chinamobile.iot.easiercharger.ui.station;

import android.content.Context;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.command.PlugInfoRequest;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PlugPresenter extends BasePresenter<IPlugMvpView> {
    @Inject
    public PlugPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * pgnum is passed back unchanged to handleNext alongside the response detail.
     */
    public void getPlugInfo(final String pgnum, final String pgType) {
        PlugInfoRequest plugInfoRequest = new PlugInfoRequest(pgnum, pgType);

        // Network work runs on io; the second subscribeOn only moves the doOnSubscribe dialog call
        // onto the main thread.
        Subscription subscription = mDataManager.getPlugInfo(plugInfoRequest)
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
                .subscribe(new BaseSubscriber<ResponsePlugInfo>(mContext) {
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
                        // handleError and hideProgressDialog share one try, so the dialog is
                        // hidden only if handleError returns normally.
                        try {
                            getMvpView().handleError();
                            getMvpView().hideProgressDialog();
                        } catch (Exception e1) {}
                    }

                    @Override
                    public void onNext(ResponsePlugInfo responsePlugInfo) {
                        super.onNext(responsePlugInfo);
                        // Exceptions from the view are swallowed here, so they never reach onError
                        // and handleError.
                        try {
                            getMvpView().handleNext(responsePlugInfo.getDetail(), pgnum);
                        } catch (Exception e) {}
                    }
                });
        mPendingSubscriptions.add(subscription);
    }
}
