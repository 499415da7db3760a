/*
 * Loads the detail of one bill and hands the result to the trade view. Each load method builds a
 * BillDetailCmd from the app's stored token and the given bill number. It then runs the
 * DataManager request on the io scheduler and delivers the response or the failure on the Android
 * main thread. Any exception thrown while calling the view is caught and ignored.
 */
package com.chinamobile.iot.easiercharger.ui.trade;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.ResponseTradeInDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.command.BillDetailCmd;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TradePresenter extends BasePresenter<ITradeMvpView> {

    @Inject
    public TradePresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadTradeInDetail(String sn) {
        // The cast throws ClassCastException unless the injected context is a BaseActivity; the
        // token read through it travels in the command next to the bill number sn.
        String token = ((BaseActivity) context).getMyApp().getToken();
        BillDetailCmd cmd = new BillDetailCmd();
        cmd.setToken(token);
        cmd.setBillNum(sn);
        // getTradeInDetail serves the incoming direction; subscribeOn keeps the request off the
        // main thread while observeOn brings both callbacks back onto it.
        dataManager.getTradeInDetail(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseTradeInDetail>(context) {
                    // super.onError is not called, so ErrorObserver's own error handling is
                    // bypassed here and only the view's handleError runs.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            getView().handleError();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onNext(ResponseTradeInDetail responseTradeInDetail) {
                        try {
                            // The response is forwarded as received; nothing here checks its
                            // fields before the view gets it.
                            getView().setTradeInDetail(responseTradeInDetail);
                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * Follows the same flow as loadTradeInDetail, but calls getBillDetail and expects a
     * ResponseTradeOutDetail.
     */
    public void loadTradeOutDetail(String sn) {
        String token = ((BaseActivity) context).getMyApp().getToken();
        BillDetailCmd cmd = new BillDetailCmd();
        cmd.setToken(token);
        cmd.setBillNum(sn);
        dataManager.getBillDetail(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseTradeOutDetail>(context) {
                    // This override does not call super.onError either, so an outgoing-detail
                    // failure only reaches the view's handleError.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            getView().handleError();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onNext(ResponseTradeOutDetail responseTradeOutDetail) {
                        try {
                            getView().setTradeOutDetail(responseTradeOutDetail);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
