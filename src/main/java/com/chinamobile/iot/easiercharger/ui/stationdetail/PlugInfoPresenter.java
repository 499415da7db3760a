/*
 * Loads the detail of one plug at a station and shows it, wrapping the request in the base
 * presenter's loading indicator. The token comes from the app instance, and the call runs on an IO
 * thread. All view updates happen on the main thread. Success shows the detail and hides loading
 * on completion; failure shows a load error and hides loading there as well. Each view call is
 * wrapped so that an exception thrown while updating the view is swallowed instead of reaching the
 * stream.
 */
package com.chinamobile.iot.easiercharger.ui.stationdetail;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.command.PlugInfoRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlugInfoPresenter extends BasePresenter<PlugInfoView> {

    public PlugInfoPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadPlugInfo(final String stationId, final String plugId) {
        String token = MyApp.getInstance().getToken();
        final PlugInfoRequest request = new PlugInfoRequest(stationId, plugId, token);

        dataManager.getPlugInfo(request)
                .subscribeOn(Schedulers.io())
                .compose(this.bindWithLoading((BaseView) getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorObserver<ResponsePlugInfo>(context) {
            @Override
            public void onNext(ResponsePlugInfo responsePlugInfo) {
                super.onNext(responsePlugInfo);
                try{
                    // The caller's stationId is passed on alongside the detail.
                    getView().showPlugInfo(responsePlugInfo.getDetail(), stationId);
                }catch (Exception e){ }
            }

            @Override
            public void onComplete() {
                try{
                    getView().hideLoading();
                }catch (Exception e){ }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try{
                    getView().showLoadError();
                    // Loading is hidden here too, because RxJava sends no onComplete after
                    // onError.
                    getView().hideLoading();
                }catch (Exception ex){ }
            }
        });

    }
}
