package com.chinamobile.iot.easiercharger.ui.trade;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.ResponseTradeInDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.command.BillDetailCmd;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the incoming or outgoing detail of one bill and passes the result to the view.
 */
public class TradePresenter extends BasePresenter<ITradeMvpView> {

    @Inject
    public TradePresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadTradeInDetail(String sn) {
        // The cast holds only when the injected activity context is a BaseActivity. The token is
        // read on each call, not cached.
        String token = ((BaseActivity) mContext).getAppEnv().getToken();
        BillDetailCmd cmd = new BillDetailCmd();
        cmd.setToken(token);
        cmd.setBillNum(sn);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // view methods can touch widgets.
        Subscription subscription = mDataManager.getTradeInDetail(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseTradeInDetail>(mContext) {
                    // super.onError is not called, so BaseSubscriber's own error handling is
                    // bypassed here and only the view's handleError runs.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            getMvpView().handleError();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onNext(ResponseTradeInDetail responseTradeInDetail) {
                        try {
                            getMvpView().setTradeInDetail(responseTradeInDetail);
                        } catch (Exception e) {
                        }

                    }
                });
        // Tracked with the presenter's other pending requests so the Subscription stays reachable
        // for unsubscribing.
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Same flow as loadTradeInDetail, for the outgoing side. Both requests send a BillDetailCmd
     * carrying the token and the bill number.
     */
    public void loadTradeOutDetail(String sn) {
        String token = ((BaseActivity) mContext).getAppEnv().getToken();
        BillDetailCmd cmd = new BillDetailCmd();
        cmd.setToken(token);
        cmd.setBillNum(sn);
        Subscription subscription = mDataManager.getTradeOutDetail(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseTradeOutDetail>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        try {
                            getMvpView().handleError();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onNext(ResponseTradeOutDetail responseTradeOutDetail) {
                        try {
                            getMvpView().setTradeOutDetail(responseTradeOutDetail);
                        } catch (Exception e) {
                        }
                    }
                });
        mPendingSubscriptions.add(subscription);
    }
}
