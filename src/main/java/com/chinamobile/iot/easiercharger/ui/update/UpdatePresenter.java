/*
 * Asks the server for the latest app version, compares its version code with the locally installed
 * one, and shows an update dialog only when the server's code is higher. The comparison runs on an
 * io thread. The map step packs the decision flag and the server's detail into a two-element
 * array. On the main thread that array is unpacked and the dialog shown when needed.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.CheckVersionResponse;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdatePresenter extends BasePresenter<UpdateView> {

    public UpdatePresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void checkVersion() {
        dataManager.checkVersion()
                .subscribeOn(Schedulers.io())
                .map(new Function<CheckVersionResponse, Object[]>() {
                    @Override
                    public Object[] apply(CheckVersionResponse response) throws Exception {
                        // Runs on an io thread because of subscribeOn. A null result becomes an
                        // error, so no dialog is shown.
                        Map<String, String> localVersionInfo = LogUtil.getVersionInfo(context);
                        if (localVersionInfo == null) {
                            throw new RuntimeException("no local version info");
                        }
                        // Both codes are parsed as longs. A non-numeric value throws, and the
                        // error goes to the observer instead of onNext.
                        long localVersionCode = Long.parseLong(localVersionInfo.get("versionCode"));
                        long remoteVersionCode = Long.parseLong(response.getDetail().getVersionCode());
                        // Example: local 5 and remote 7 give -2, so an update is offered. Equal
                        // codes or a newer local build give no update.
                        boolean isUpdate = (localVersionCode - remoteVersionCode < 0);
                        // Index 0 holds the boxed flag and index 1 the detail. onNext reads them
                        // back in that same order.
                        return new Object[]{isUpdate, response.getDetail()};
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<Object[]>(context) {
                    @Override
                    public void onNext(Object[] o) {
                        super.onNext(o);
                        boolean isUpdate = (boolean) o[0];
                        CheckVersionResponse.DetailBean detail = (CheckVersionResponse.DetailBean) o[1];
                        if (isUpdate) {
                            try {
                                getView().showUpdateDialog(detail.getForceUpdate(), detail.getChangeLog(), detail.getUrl());
                            } catch (Exception e) {
                                // nothing
                            }
                        }
                    }
                });
    }

}
