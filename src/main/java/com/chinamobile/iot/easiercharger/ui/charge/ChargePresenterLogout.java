/*
 * Asks the server whether the logged-in user has a charge in progress and reports the answer to an
 * IChargeStatus callback. getChargeStatus reads the token from MyApp and builds a
 * ChargingStatusCmd. It runs the DataManager call on the io scheduler and receives the result on
 * the main thread in a BaseSubscriber subclass. A response with any detail item of status 1 leads
 * to isCharging; other responses, and an ApiException with code 2, lead to noCharging. The
 * subscription is kept in BasePresenter's mPendingSubscriptions.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ResponseChargingStatus;
import com.chinamobile.iot.easiercharger.command.ChargingStatusCmd;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargePresenterLogout extends BasePresenter<IChargeMvpView>
{
    @Inject
    public ChargePresenterLogout(@ActivityContext Context context, DataManager dataManager)
    {
        super(context, dataManager);
    }

    /**
     * When the token is null or empty, nothing is requested and the callback is never called,
     * neither isCharging nor noCharging.
     */
    public void getChargeStatus(final IChargeMvpView.IChargeStatus iChargeStatus) {
        //get token
        String token = MyApp.getApp().getToken();
        if (!TextUtils.isEmpty(token)) {
            ChargingStatusCmd cmd = new ChargingStatusCmd(token);
            // subscribeOn(io) keeps the network call off the UI thread. observeOn(mainThread) is
            // needed because the callbacks and BaseSubscriber's toasts touch the UI.
            Subscription subscription =
                    mDataManager.getChargeStatus(cmd).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<ResponseChargingStatus>(mContext) {
                                @Override
                                public void onError(Throwable e) {
                                    // Runs the shared handling first, so an expired token still
                                    // redirects to login. For code 2 the base class only logs, and
                                    // the check below turns it into noCharging.
                                    super.onError(e);
                                    if (e instanceof ApiException) {
                                        ApiException ae = (ApiException) e;
                                        if (ae.getErrorCode() == 0x02)//没有进行中的订单
                                        {
                                            iChargeStatus.noCharging();
                                        }
                                    }
                                }

                                @Override
                                public void onNext(ResponseChargingStatus responseChargingStatus) {
                                    super.onNext(responseChargingStatus);
                                    // Example: statuses 0, 1, 0 stop at the second item and call
                                    // isCharging once. Statuses 0, 0, or an empty list, fall
                                    // through to noCharging.
                                    List<ResponseChargingStatus.DetailItem> detailItemList = responseChargingStatus.detail.list;
                                    for(ResponseChargingStatus.DetailItem item : detailItemList)
                                    {
                                        if(item.status == 1)//该充电桩正在充电
                                        {
                                            // Passes null instead of a ChargeStatus, so
                                            // implementations of isCharging cannot rely on the
                                            // argument.
                                            iChargeStatus.isCharging(null);
                                            return;
                                        }
                                    }

                                    iChargeStatus.noCharging();

                                }
                            });
            // Added to the presenter's mPendingSubscriptions from BasePresenter, which keeps a
            // reference after this method returns.
            mPendingSubscriptions.add(subscription);
        }
    }
}
