/*
 * Loads the user's three notification switches from the server when the screen opens, and sends
 * them back on stop if they differ from what was loaded. fetchSettings calls setNotifyStatus. On a
 * success code with data, applySettings sets the switches and keeps the loaded settings as text in
 * lastSettings. onStop calls submitSettings, which builds a request from the switches and skips
 * the setNotify call when that request's text equals lastSettings. The setNotify result is not
 * examined.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.widget.Switch;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.common.Constants;
import com.chinamobile.iot.easiercharger.bean.RepsonseBase;
import com.chinamobile.iot.easiercharger.bean.RespSetNotify;
import com.chinamobile.iot.easiercharger.command.ReqSetNotify;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifySettingActivity extends ToolbarBaseActivity {
    private Switch temperatureSwitch;
    private Switch monthlyCardSwitch;
    private Switch timeCardSwitch;
    String lastSettings;

    private void fetchSettings() {
        // This request carries only the token and is used for the status query.
        ReqSetNotify req = new ReqSetNotify(getMyApp().getToken());
        ApiService.ApiServiceFactory.create(null).setNotifyStatus(req)
                .enqueue(new Callback<RepsonseBase<RespSetNotify>>() {
                    @Override
                    public void onResponse(Call<RepsonseBase<RespSetNotify>> call, Response<RepsonseBase<RespSetNotify>> response) {
                        // An HTTP success whose body code is not success shows the server message.
                        // A null body or null data leaves the switches alone and lastSettings
                        // null. A non-2xx response does nothing.
                        if (response.isSuccessful()) {
                            if (response.body() != null &&
                                    response.body().getCode() != Constants.WEB_RESP_CODE_SUCCESS) {
                                showToast(response.body().getMessage());
                                return;
                            }
                            if (response.body() == null || response.body().getData() == null) {
                                return;
                            }
                            applySettings(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<RepsonseBase<RespSetNotify>> call, Throwable t) {
                        showToast(t.getMessage());
                    }
                });
    }

    private void initViews() {
        setTitle(R.string.notfiy_set);
        temperatureSwitch = findViewById(R.id.sw_notify);
        monthlyCardSwitch = findViewById(R.id.sw_yuangong);
        timeCardSwitch = findViewById(R.id.tc_sms);
        fetchSettings();
    }

    private void submitSettings() {
        // Each switch becomes 1 when checked and 0 otherwise, mirroring the == 1 tests in
        // applySettings.
        int temperature = temperatureSwitch.isChecked() ? 1 : 0;
        int monthlyCard = monthlyCardSwitch.isChecked() ? 1 : 0;
        int timeCard = timeCardSwitch.isChecked() ? 1 : 0;
        // The skip check compares this request's toString with the response text saved in
        // lastSettings. It can only match if both classes format equal values the same way. If
        // loading failed and lastSettings is null, the request is always sent.
        ReqSetNotify req = new ReqSetNotify(getMyApp().getToken(), temperature, monthlyCard, timeCard);

        // Nothing changed since the settings were loaded
        if (req.toString().equals(lastSettings)) {
            return;
        }

        ApiService.ApiServiceFactory.create(null).setNotify(req)
                .enqueue(new Callback<RepsonseBase>() {
                    @Override
                    public void onResponse(Call<RepsonseBase> call, Response<RepsonseBase> response) {
                    }

                    @Override
                    public void onFailure(Call<RepsonseBase> call, Throwable t) {
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_set);
        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every onStop, so sending the screen to the background also submits changes.
        submitSettings();
    }

    private void applySettings(RespSetNotify settings) {
        // Saved before the switches are set so that submitSettings can tell whether the user
        // changed anything.
        lastSettings = settings.toString();

        temperatureSwitch.setChecked(settings.getTemperatureAlarm() == 1);
        monthlyCardSwitch.setChecked(settings.getMonthlyCard() == 1);
        timeCardSwitch.setChecked(settings.getTimeCard() == 1);
    }
}
