/*
 * Checks whether a newer app version exists and, if so, asks the view to show an update dialog.
 * checkVersion fetches the server response on the io scheduler and compares its version code with
 * the installed one inside map. It then passes a two-element array of flag and detail to the main
 * thread. The resulting subscription is added to the inherited mPendingSubscriptions.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.content.Context;
import android.util.Log;

import com.chinamobile.iot.easiercharger.bean.CheckVersionResponse;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;
import com.chinamobile.iot.easiercharger.utils.Util;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VersionPresenter extends BasePresenter<IVersionView> {

    @Inject
    public VersionPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void checkVersion() {
        Subscription subscription = mDataManager.checkVersion()
                .subscribeOn(Schedulers.io())
                .map(new Func1<CheckVersionResponse, Object[]>() {
                    @Override
                    public Object[] call(CheckVersionResponse checkVersionResponse) {
                        // The map from Util.getAppVersionName supplies versionName and versionCode
                        // as strings; a null map throws a RuntimeException that ends the stream
                        // and reaches the subscriber's onError.
                        Map<String, String> versionInfo = Util.getAppVersionName(mContext);
                        if (versionInfo == null) {
                            throw new RuntimeException("no local version info");
                        }
                        // results[0] holds the Boolean flag and results[1] the detail bean; onNext
                        // depends on this order when it casts them back.
                        Object[] results = new Object[2];
                        String currentVersionName = versionInfo.get("versionName");
                        Log.d("currentVersionName", currentVersionName);
                        // Both version codes are parsed as ints, so a non-numeric value throws
                        // NumberFormatException and ends the stream the same way.
                        int currentVersionCode = Integer.parseInt(versionInfo.get("versionCode"));
                        String newVerCodeStr = checkVersionResponse.getDetail().getVersionCode();
                        Log.i("currentVersionCode", currentVersionCode + " " + newVerCodeStr);
                        int newVerSionCode = Integer.parseInt(newVerCodeStr);
                        // The flag is true only when the server code is strictly greater:
                        // installed 12 and server 13 gives 12 - 13 = -1 < 0, so true, while equal
                        // codes give 0, so false.
                        boolean flag = currentVersionCode - newVerSionCode < 0 ? true : false;
                        results[0] = flag;
                        Log.d("VersionPresenter", "flag:" + flag);
                        results[1] = checkVersionResponse.getDetail();
                        return results;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object[]>(mContext) {
                    @Override
                    public void onNext(Object[] response) {
                        super.onNext(response);
                        boolean flag = (boolean) response[0];
                        CheckVersionResponse.DetailBean detail =
                                (CheckVersionResponse.DetailBean) response[1];
                        if (flag) {
                            try {
                                // forceUpdate is passed on as the int from the detail; an
                                // exception from the view call is caught and ignored, so no dialog
                                // appears.
                                getMvpView().showNewVersionDialog(detail.getForceUpdate(),
                                        detail.getChangeLog(),
                                        detail.getUrl());
                            } catch (Exception e) {
                            }
                        } else {
                            Log.i("check version", "no new version");
                        }
                    }
                });

        mPendingSubscriptions.add(subscription);
    }
}
