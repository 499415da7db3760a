/*
 * Fetches the detail of one bill for a TradeOutDetailView. loadBillDetail builds a BillDetailCmd
 * from the session token and the bill number, runs the DataManager request on the IO scheduler and
 * delivers the outcome on the main thread. A response goes to showTradeOutDetail and an error goes
 * to showDetailError.
 */
package com.chinamobile.iot.easiercharger.ui.tradeoutdetail;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.command.BillDetailCmd;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

public class TradeOutDetailPresenter extends BasePresenter<TradeOutDetailView> {

    public TradeOutDetailPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadBillDetail(String custBillnum) {
        // The cast requires the presenter's context to be a BaseActivity; any other Context makes
        // this line throw ClassCastException before a request is sent.
        String token = ((BaseActivity)context).getMyApp().getToken();
        BillDetailCmd detailCmd = new BillDetailCmd();
        detailCmd.setToken(token);
        detailCmd.setBillNum(custBillnum);
        // fetch the bill detail and hand the result or the failure to the view
        dataManager.getBillDetail(detailCmd).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseTradeOutDetail>(context) {
                    @Override
                    public void onNext(ResponseTradeOutDetail responseTradeOutDetail) {
                        try {
                            getView().showTradeOutDetail(responseTradeOutDetail);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because onError is overridden without calling super, ErrorObserver's own
                        // error handling is skipped. As in onNext, any exception thrown by the
                        // view is caught and dropped.
                        try {
                            getView().showDetailError();
                        } catch (Exception ex) {

                        }
                    }
                });
    }
}
