/*
 * Presenter for a single voucher: receiving it and recording a share. receiveTicket checks the
 * stored token first; when it is empty, it opens LoginActivity with a token_flag extra instead of
 * calling the server. Otherwise the response goes to the attached TicketView on the main thread.
 * addShare sends its request without that check and ignores the response body.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.content.Context;
import android.content.Intent;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ReceiveTicketResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.AddShareRequest;
import com.chinamobile.iot.easiercharger.command.ReceiveTicketReq;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TicketPresenter extends BasePresenter<TicketView> {
    public TicketPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void receiveTicket(int id) {
        String token = MyApp.getInstance().getToken();
        // The redirect returns without notifying the view, so the calling screen gets no
        // onTicketReceived.
        if (HtmlUtils.isEmpty(token)) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("token_flag", true);
            context.startActivity(intent);
            return;
        }
        ReceiveTicketReq receiveTicketReq = new ReceiveTicketReq(token, id);
        dataManager.receiveTicket(receiveTicketReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ReceiveTicketResponse>(context) {
                    @Override
                    public void onNext(ReceiveTicketResponse result) {
                        // getView() is dereferenced here, so a view must still be attached when
                        // the response arrives.
                        getView().onTicketReceived(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to ErrorObserver, so the view is not told about failures.
                        super.onError(e);
                    }
                });
    }

    public void addShare(int couponId) {
        String token = MyApp.getInstance().getToken();
        AddShareRequest request = new AddShareRequest(token, couponId);
        dataManager.addShare(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    // Response body ignored; failures are left to ErrorObserver.
                    @Override
                    public void onNext(ResponseBaseBean result) {
                    }
                });
    }
}
