/*
 * Loads the wallet screen's data (voucher total, balance and monthly cards) and refunds a monthly
 * card order. Each load runs on the io scheduler and pushes its result into the attached
 * WalletView on the main thread. refund reloads the monthly cards after a successful response so
 * the view shows the new state. Tokens are read from the app and sent as given.
 */
package com.chinamobile.iot.easiercharger.ui.wallet;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseGetUserBalance;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.command.BalanceRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest;
import com.chinamobile.iot.easiercharger.command.RefundRequest;
import com.chinamobile.iot.easiercharger.command.VourcherListReq;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletPresenter extends BasePresenter<WalletView> {
    public WalletPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Only the response's total is used, through getData().getTheTotal(). Errors are dropped
     * without calling super.
     */
    public void loadVoucherCount() {
        String token = MyApp.getInstance().getToken();
        VourcherListReq cmd = new VourcherListReq(null, token, 1, null, 1);
        dataManager.getVoucherList(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<VourcherListResp>(context) {

                    @Override
                    public void onNext(VourcherListResp response) {
                        getView().showVoucherCount(response.getData().getTheTotal());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        ;
    }

    public void loadBalance() {
        // The token is read through the context cast to BaseActivity, so the presenter's context
        // must be a BaseActivity when loadBalance runs.
        String token = ((BaseActivity) context).getMyApp().getToken();
        BalanceRequest request = new BalanceRequest(token);
        dataManager.getUserBalance(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseGetUserBalance>(context) {
                    // There is no onError override, so failures get the base ErrorObserver
                    // handling.
                    @Override
                    public void onNext(ResponseGetUserBalance balance) {
                        getView().showBalance(balance.getDetail().getBalance());
                    }
                });
    }

    public void loadMonthlyCards() {
        CommonRequest request = new CommonRequest("queryMyMonthlyCards", MyApp.getInstance().getToken());
        dataManager.getMyMonCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<MyMonCardResponse>(context) {
                    @Override
                    public void onNext(MyMonCardResponse response) {
                        // Any exception thrown while handing the details to the view is swallowed
                        // and does not reach the observer's error path.
                        try {
                            getView().showMonthlyCard(response.getDetails());
                        } catch (Exception ex) {

                        }
                    }

                    // Load failures are dropped, so the view keeps whatever cards it showed
                    // before.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Only the card order id is sent, with no token. Errors get the base ErrorObserver handling.
     */
    public void refund(String cardOrderId){
        RefundRequest request = new RefundRequest(cardOrderId);
        dataManager.getApiService().refund(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean baseBean) {
                        // The cards are fetched again after a successful refund, so the view
                        // reflects the refunded order.
                        loadMonthlyCards();
                    }
                });
    }
}
