/*
 * Drives the charging screen's server calls: it starts and stops a charge, reads the current
 * charging status and checks a time-card package's pay rule. Each call builds a command object,
 * runs the DataManager request on the io scheduler and handles the result on the main thread in an
 * ErrorObserver subclass. Results return through the callback the caller passes in. stopCharge
 * instead reports through an EventBus ChargeStatusEvent. startCharge and stopCharge show a loading
 * indicator through bindWithLoading and hide it on completion or error.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseChargingStatus;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.bean.TimeCardRuleResponse;
import com.chinamobile.iot.easiercharger.command.ChargingStatusCmd;
import com.chinamobile.iot.easiercharger.command.StartChargeRequest;
import com.chinamobile.iot.easiercharger.command.StopChargeRequest;
import com.chinamobile.iot.easiercharger.command.UserPackageCheck;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.event.ChargeStatusEvent;
import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.ToastUtils;
import com.chinamobile.iot.easiercharger.view.BaseChargeDialog;

import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChargePresenter extends BasePresenter<ChargeView> {
    public ChargePresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Without a token the user is sent to login and callback.onNoData() lets the caller reset, and
     * nothing is sent. With a token, the charge type is sent as its decimal string, so 2 becomes
     * "2", and packageId is passed through as given.
     */
    public void startCharge(final String pgnum, final int chargetype, Integer packageId, final ChargeView.StartCallback callback) {
        String token = MyApp.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast(context, R.string.login_first);
            callback.onNoData();
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        StartChargeRequest request = new StartChargeRequest(token, pgnum, "" + chargetype, packageId);
        // getView() is dereferenced while the chain is built, before the request is sent, so a
        // view must be attached when this method runs.
        dataManager.startCharge(request)
                .subscribeOn(Schedulers.io())
                .compose(bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseStartCharge>(context) {
                    @Override
                    public void onNext(ResponseStartCharge response) {
                        // A response without data is still treated as a started charge. A toast is
                        // shown and HomePageActivity opens with "pgnum" and "chargetype" extras.
                        // Only a response that carries data reaches callback.onStarted.
                        if (response.getData() == null) {
                            Toast.makeText(context, context.getString(R.string.start_charge), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, HomePageActivity.class);
                            intent.putExtra("pgnum", pgnum);
                            intent.putExtra("chargetype", chargetype);
                            context.startActivity(intent);
                        } else
                            callback.onStarted(response.getData());
                    }

                    @Override
                    public void onComplete() {
                        // Any exception thrown while hiding the indicator is ignored, so
                        // completion cannot fail here.
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        ;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ErrorObserver handling runs first, then the indicator is hidden
                        // as on completion.
                        super.onError(e);

                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        ;
                    }
                });
    }

    /**
     * There is no callback, so the caller learns of a successful stop only through the event
     * posted on completion. Without a token nothing is sent.
     */
    public void stopCharge(String orderNo) {
        String token = MyApp.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast(context, R.string.login_first);
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        StopChargeRequest request = new StopChargeRequest(token, orderNo);
        dataManager.stopCharge(request)
                .subscribeOn(Schedulers.io())
                .compose(bindWithLoading(getView(), getView().getStringById(R.string.loading), false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        ;
                    }

                    @Override
                    public void onComplete() {
                        try {
                            getView().hideLoading();
                        } catch (Exception ex) {

                        }
                        ;
                        // This is posted only on completion, after the indicator is hidden. A
                        // failed stop posts nothing, so listeners of this event are not triggered.
                        EventBus.getDefault().post(new ChargeStatusEvent());
                    }
                });
    }


    /**
     * With no token the method returns without calling either callback method, so the caller keeps
     * its current state.
     */
    public void loadChargingStatus(final ChargeView.StatusCallback callback) {
        String token = MyApp.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ChargingStatusCmd cmd = new ChargingStatusCmd(token);
        dataManager.getChargingStatus(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseChargingStatus>(context) {
                    @Override
                    public void onNext(ResponseChargingStatus response) {
                        // Only a non-empty response has its ChargeStatus passed on.
                        if (response.isEmpty()) {
                            callback.onNoStatus();
                        } else {
                            callback.onStatus(response.getChargeStatus());
                        }
                    }

                    // super.onError is not called, so any other error reaches neither the callback
                    // nor the base observer's handling.
                    @Override
                    public void onError(Throwable e) {
                        // error code 2 is reported as having no charging status
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getErrorCode() == 2) {
                                callback.onNoStatus();
                            }
                        }
                    }
                })
        ;
    }

    /**
     * No token is read here; the check is sent with the charge-under value and the package id. A
     * package that requires payment yields formatted tips, otherwise onContinue() lets the caller
     * proceed.
     */
    public void checkTimeCardRule(int packageId, int chargeUnder, final BaseChargeDialog.TipsCallback callback) {
        UserPackageCheck check = new UserPackageCheck(chargeUnder, packageId);
        dataManager.checkUserPackage(check)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<TimeCardRuleResponse>(context) {
                    @Override
                    public void onNext(TimeCardRuleResponse timeCardRuleResponse) {
                        if (timeCardRuleResponse.getData().isPay()) {
                            StringBuilder powerSb = new StringBuilder();
                            StringBuilder timeSb = new StringBuilder();
                            // Both ladder strings are comma-separated. Time i pairs with the range
                            // that starts at power i.
                            String[] powers = timeCardRuleResponse.getData().getLadderPower().split(",");
                            String[] times = timeCardRuleResponse.getData().getLadderEnlargeTime().split(",");
                            // one line per power range, the last power is shown as an open upper range
                            int i = 0;
                            // With powers "0,7,11" and times "1,2,3", the loop writes the ranges
                            // 0–7 and 7–11 with times 1 and 2. The open range above 11 then gets
                            // time 3. A single power gives only the open-range line, and neither
                            // text ends with a newline.
                            for (; i < powers.length - 1; ++i) {
                                powerSb.append(context.getString(R.string.power_format_normal, powers[i], powers[i + 1]));
                                powerSb.append("\n");
                                timeSb.append(times[i]);
                                timeSb.append("\n");
                            }
                            powerSb.append(context.getString(R.string.power_format_above, powers[i]));
                            timeSb.append(times[i]);
                            callback.onTipsShown(powerSb.toString(), timeSb.toString());
                        } else {
                            callback.onContinue();
                        }

                    }

                    // Both overrides are empty, so a failed check calls neither onTipsShown nor
                    // onContinue and skips the base observer's handling.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
