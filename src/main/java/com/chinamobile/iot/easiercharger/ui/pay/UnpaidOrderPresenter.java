/*
 * Asks the server about an unpaid consumption bill for the stored token, and tells UnpaidOrderView
 * whether to show its dialog based on the reply.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.UnPayOrderResponse;
import com.chinamobile.iot.easiercharger.command.CommonRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnpaidOrderPresenter extends BasePresenter<UnpaidOrderView> {
    public UnpaidOrderPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void checkUnpaidOrder(){
        String token = MyApp.getInstance().getToken();
        // With no stored token no request is sent and the view gets no call.
        if(TextUtils.isEmpty(token))return;
        CommonRequest req = new CommonRequest("findUnpaidConsumBill",
                token);
        dataManager.getUnpaidOrders(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<UnPayOrderResponse>(context) {
                    @Override
                    public void onNext(UnPayOrderResponse response) {
                        UnPayOrderResponse.DataBean data=response.getData();
                        // The dialog is shown when the reply has no data or no consumBill; a reply
                        // that carries a consumBill triggers nothing.
                        if(data==null|| data.getConsumBill()==null){
                            getView().showUnpaidDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the ErrorObserver's default handling, and the view is
                        // not told.
                        super.onError(e);
                    }
                });

    }

    public void onPaymentResult(String result){

    }
}
