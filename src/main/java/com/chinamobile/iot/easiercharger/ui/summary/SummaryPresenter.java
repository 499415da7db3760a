/*
 * Loads figures for the summary screen: the total from the electricity-sum request and whether the
 * user has unread messages. Each method checks the login token first, runs its request on the io
 * scheduler and passes the result to a caller-supplied callback on the main thread. Failures never
 * reach the callbacks.
 */
package com.chinamobile.iot.easiercharger.ui.summary;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.RespMsg;
import com.chinamobile.iot.easiercharger.bean.ResponseElecSum;
import com.chinamobile.iot.easiercharger.command.ElecSumCmd;
import com.chinamobile.iot.easiercharger.command.ReqMsgStatus;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SummaryPresenter extends BasePresenter<SummaryView> {
    public SummaryPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadTotalElectricity(final SummaryView.SumCallback callback) {
        String token = MyApp.getInstance().getToken();
        // Without a token the callback gets "0.00" at once and no request is made. With a token
        // the value arrives later on the main thread.
        if (TextUtils.isEmpty(token)) {
            callback.onSum("0.00");
            return;
        }
        ElecSumCmd cmd = new ElecSumCmd(token);
        dataManager.getElecSum(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseElecSum>(context) {
                    @Override
                    public void onNext(ResponseElecSum response) {
                        super.onNext(response);
                        // The callback receives getDurationSum() from the detail unchanged.
                        callback.onSum(response.getDetail().getDurationSum());
                    }

                    // Failures are dropped and super.onError is skipped, so the caller keeps its
                    // previous value.
                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    public void checkUnreadMessages(final UnreadCallback callback) {
        String token = MyApp.getInstance().getToken();
        // Without a token nothing is sent and the callback is never called.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ReqMsgStatus request = new ReqMsgStatus(token);
        // The request goes straight to the API service held by dataManager.
        dataManager.getApiService().getMsgStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<RespMsg>(context) {
                    @Override
                    public void onNext(RespMsg respMsg) {
                        callback.onUnreadChecked(respMsg.getData().hasUnread());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the callback is not called, so the caller's
                        // unread state stays unchanged.
                        LogUtil.logError("getUnreadMsgError", e);
                    }
                });
    }

    public interface UnreadCallback {
        void onUnreadChecked(boolean hasUnread);
    }
}
