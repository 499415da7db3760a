/*
 * Presenter that fetches the user's balance and an electricity-sum figure through DataManager and
 * passes them to the view or a callback. Both methods first read the login token. When the token
 * is null or empty, they report zero at once without a network call. Otherwise they run the
 * request on io, deliver the result on the main thread and add the subscription to
 * mPendingSubscriptions.
 */
package com.chinamobile.iot.easiercharger.ui.balance;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ResponseElecSum;
import com.chinamobile.iot.easiercharger.bean.ResponseGetUserBalance;
import com.chinamobile.iot.easiercharger.command.BalanceRequest;
import com.chinamobile.iot.easiercharger.command.ElecSumCmd;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalancePresenter extends BasePresenter<IBalanceMvpView> {
    @Inject
    public BalancePresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void getBalance() {
        // The token is reached through the activity's MyApp, so mContext must be a BaseActivity or
        // this cast throws ClassCastException.
        String token = ((BaseActivity)mContext).getMyApp().getToken();
        if (TextUtils.isEmpty(token)) {
            try {
                // With no token the view is given 0.0. Exceptions thrown by getMvpView or the view
                // are caught and ignored.
                getMvpView().setBalance(0.0f);
            } catch (Exception ex) {
            }
        } else {
            BalanceRequest balanceRequest = new BalanceRequest(token);
            Subscription subscription = mDataManager.getUserBalance(balanceRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseGetUserBalance>(mContext) {
                        @Override
                        public void onNext(ResponseGetUserBalance responseGetUserBalance) {
                            super.onNext(responseGetUserBalance);
                            try {
                                // Reads detail.balance straight from the response. A null detail
                                // throws a NullPointerException here, which the catch swallows, so
                                // no balance is set.
                                getMvpView().setBalance(responseGetUserBalance.detail.balance);
                            } catch (Exception e) {
                            }
                        }
                    });
            mPendingSubscriptions.add(subscription);
        }
    }

    public void getElecSum(final IBalanceMvpView.IElecSum elecSum) {
        // Unlike getBalance, the token comes from the static MyApp.getApp(), so this step does not
        // rely on mContext being an activity.
        String token = MyApp.getApp().getToken();
        if (TextUtils.isEmpty(token)) {
            elecSum.setElecSum("0.00");
        } else {
            ElecSumCmd elecSumCmd = new ElecSumCmd(token);
            Subscription subscription = mDataManager.getElecSum(elecSumCmd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseElecSum>(mContext) {
                        @Override
                        public void onNext(ResponseElecSum responseElecSum) {
                            super.onNext(responseElecSum);
                            // Passes getDetail().getDurationSum() to the callback. Unlike the view
                            // calls in getBalance, this call is not wrapped in a try.
                            elecSum.setElecSum(responseElecSum.getDetail().getDurationSum());
                        }
                    });
            mPendingSubscriptions.add(subscription);
        }
    }
}
