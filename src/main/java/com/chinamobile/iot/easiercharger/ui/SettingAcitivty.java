package com.chinamobile.iot.easiercharger.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseChargingStatus;
import com.chinamobile.iot.easiercharger.command.ChargingStatusCmd;
import com.chinamobile.iot.easiercharger.command.LogoutRequest;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.WebTrendsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Settings menu whose entries open profile editing, agreement pages, account removal, phone
 * change, about, notification settings and logout. Actions that need a session check loginToken,
 * read from MyApp in onCreate, and an empty value counts as logged out. Logout runs in two steps:
 * first a charging-status request, where any order with status 1 blocks it, then a confirm dialog
 * whose positive button sends the logout request and clears the local session once the server
 * answers.
 */
public class SettingAcitivty extends ToolbarBaseActivity implements View.OnClickListener {

    //用户协议
    public static String USER_PROTOCOL_URL = "https://www.charger.example/agreementsCharge/agreements.html";

    //隐私政策
    public static String PRIVACY_POLICY_URL = "https://www.charger.example/agreementsCharge/privacyPolicy.html?app=andriod";

    private void bindClickListeners() {
        findViewById(R.id.edit_user).setOnClickListener(this);
        findViewById(R.id.user_protocol).setOnClickListener(this);
        findViewById(R.id.privates).setOnClickListener(this);
        findViewById(R.id.clear_user).setOnClickListener(this);
        findViewById(R.id.modify_ph).setOnClickListener(this);
        findViewById(R.id.about_us).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.notify_setting).setOnClickListener(this);
    }

    /**
     * Read once in onCreate; null or empty means not logged in for the clear, modify-phone and
     * logout entries.
     */
    private String loginToken;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_user:
                startActivity(new Intent(this, EditUserInfoActivity.class));
                break;
            // The braces give this bundle its own scope so the privates case can declare its own
            // variable named bundle.
            case R.id.user_protocol: {
                Bundle bundle = new Bundle();
                bundle.putInt("title", R.string.protocol);
                bundle.putString("url", USER_PROTOCOL_URL);
                startActivityWithExtras(bundle, ProtocolActivity.class);
                break;
            }
            case R.id.privates:
                Bundle bundle = new Bundle();
                bundle.putInt("title", R.string.privates);
                bundle.putString("url", PRIVACY_POLICY_URL);
                startActivityWithExtras(bundle, ProtocolActivity.class);
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.clear_user:
                if (TextUtils.isEmpty(loginToken)) {
                    showToast("未登录，不可注销");
                } else {
                    startActivity(new Intent(this, ClearUserActivity.class));
                }
                break;
            // With a session this opens verification; without one it opens LoginActivity with no
            // extras.
            case R.id.modify_ph:
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(this, VerifyUserInfoActivity.class));
                } else {
                    startActivityWithExtras(null,LoginActivity.class);
                }
                break;
            case R.id.logout:
                if (TextUtils.isEmpty(loginToken)) {
                    showToast("未登录，不可注销");
                } else {
                    checkChargingThenLogout();
                }
                break;
            case R.id.notify_setting:
                startActivityWithExtras(null, NotifySettingActivity.class);
                break;
        }
    }

    /**
     * Queries charging status for the current token before showing the logout dialog.
     */
    private void checkChargingThenLogout() {
        ChargingStatusCmd cmd = new ChargingStatusCmd(loginToken);
        ApiService.ApiServiceFactory
                .create(this)
                .getChargingStatus(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseChargingStatus>(this) {

                    @Override
                    public void onNext(ResponseChargingStatus s) {
                        super.onNext(s);
                        // A null or empty list skips the loop and goes straight to the dialog.
                        List<ResponseChargingStatus.DataBean> beans = s.getData();
                        boolean charging = false;
                        if (beans != null && beans.size() > 0) {
                            for (ResponseChargingStatus.DataBean bean : beans) {
                                // The first order with status 1 stops the loop; e.g. statuses [0,
                                // 1, 0] set charging and block logout, while [0, 0] do not.
                                if (bean.getStatus() == 1) {
                                    charging = true;
                                    break;
                                }
                            }

                            // 充电中的订单
                            if (charging) {
                                // 提示不能注销
                                showToastRes(R.string.no_logout);
                                return;
                            }
                        }
                        // 没有充电订单就继续
                        showLogoutDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Besides the base error handling, an ApiException with code 2 also goes
                        // on to the dialog; any other error stops the logout.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.getErrorCode() == 2) {
                                showLogoutDialog();
                            }
                        }
                    }
                });
    }

    private void showLogoutDialog() {
        // The negative button has a null listener, so it only closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_sure_logout);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request uses the token captured in onCreate.
                LogoutRequest logoutRequest = new LogoutRequest(loginToken);
                ApiService.ApiServiceFactory.create(SettingAcitivty.this)
                        .logout(logoutRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorObserver<ResponseBaseBean>(SettingAcitivty.this) {

                            @Override
                            public void onNext(ResponseBaseBean responseBaseBean) {
                                WebTrendsTracker.getInstance().trackLogout();
                                // The local session is cleared only after the server answers; if
                                // the request fails, the token and the name stay as they were.
                                MyApp.getInstance().setToken(null);
                                MyApp.getInstance().getCurrentUser().setName("");
                                // Closing here keeps the now logged-out user from acting on this
                                // screen with the old loginToken.
                                finish();
                            }
                        });
            }
        });
        builder.setNegativeButton(R.string.back, null);

        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting);
        bindClickListeners();
        // Read after the listeners are bound; that is fine because no click can come in before
        // onCreate returns.
        loginToken = MyApp.getInstance().getToken();
    }
}
