/*
 * Loads a user's vouchers page by page, keeping the page number in pageIndex across calls. Each
 * loadVouchers call advances the page before the request. Page 1 is shown as a replacement and
 * later pages as appends. An error steps the page back so the next call retries it, and
 * setPageIndex(0) restarts from the first page.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.command.VourcherListReq;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VoucherPresenter extends BasePresenter<VoucherView> {
    /**
     * Last requested page; 0 means nothing loaded yet, and loadVouchers increments it before
     * building the request.
     */
    private int pageIndex = 0;
    /**
     * Sent as the request's useScene; the page size is the request's own default.
     */
    private int pageSize = 1;

    public VoucherPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public void loadVouchers() {
        this.pageIndex++;
        String token = MyApp.getInstance().getToken();

        VourcherListReq req = new VourcherListReq(null, token, pageIndex, null, pageSize);
        dataManager.getVoucherList(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<VourcherListResp>(context) {
                    @Override
                    public void onNext(VourcherListResp vourcherListResp) {
                        // Example: after setPageIndex(0), the first call requests page 1 and
                        // clears the list, and the second requests page 2 and appends.
                        if (pageIndex == 1)
                            getView().showVouchers(vourcherListResp.getData().getVoucherList(), true);
                        else
                            getView().showVouchers(vourcherListResp.getData().getVoucherList(), false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pageIndex--;
                        super.onError(e);
                    }
                });
    }

}
