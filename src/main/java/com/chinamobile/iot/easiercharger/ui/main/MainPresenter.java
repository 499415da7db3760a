/*
 * Presenter for the main screen that fetches the application configuration through the data
 * manager and stores the returned refresh intervals in the app's config manager. getAppConfig runs
 * the request on the IO scheduler and delivers the response on the Android main thread. It then
 * registers the subscription in the base presenter's pending list.
 */
package com.chinamobile.iot.easiercharger.ui.main;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.AppConfigResponse;
import com.chinamobile.iot.easiercharger.command.AppConfigRequest;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<IMainView> {

  @Inject public MainPresenter(@ActivityContext Context context, DataManager dataManager) {
    super(context, dataManager);
  }

  public void getAppConfig() {
    // The application object is captured once, as a final local, so the asynchronous callback can
    // reach it.
    final MyApp myApp = MyApp.getApp();
    AppConfigRequest request = new AppConfigRequest();
    Subscription subscribe = mDataManager.getAppConfig(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<AppConfigResponse>(mContext) {
          @Override public void onNext(AppConfigResponse config) {
            super.onNext(config);
            AppConfigResponse.DetailBean detail = config.getDetail();
            // Each interval arrives as a string and is parsed with Long.parseLong. A non-numeric
            // or null value throws NumberFormatException, so the keys written before it are
            // updated and the later ones keep their old values.
            myApp.getConfigManager().set("balance_refresh_time", Long.parseLong(detail.getBalanceTime()));
            myApp.getConfigManager().set("token_refresh_time", Long.parseLong(detail.getAppTokenTime()));
            myApp.getConfigManager().set("charge_status_refresh_time", Long.parseLong(detail.getChargingStatusTime()));
            myApp.getConfigManager().set("plug_detail_refresh_time", Long.parseLong(detail.getPlugDetailSearchTime()));
            myApp.getConfigManager().set("map_refresh_time", Long.parseLong(detail.getMapSearchTime()));
            myApp.getConfigManager().set("app_device_refresh_time", Long.parseLong(detail.getAppDeviceRegTime()));
          }
        });
    mPendingSubscriptions.add(subscribe);
  }
}
