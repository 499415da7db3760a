package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.util.PreferenceStore;
import com.chinamobile.iot.easiercharger.util.ToastUtils;

/**
 * Launch screen. It restores a saved session and requests permissions on the first resume;
 * later resumes go on once they are held. goToHomeDelayed opens the home page once, after a delay.
 */
public class StartUpActivity extends AppCompatActivity {

    protected PreferenceStore preferences;

    private boolean permissionsRequested;

    private boolean homeScheduled;

    void onPermissionDenied() {
        ToastUtils.showToast(this,R.string.permission_denied);
    }

    void onPermissionNeverAsk() {
        ToastUtils.showToast(this,R.string.permission_never_ask);
    }

    void goToHomeDelayed() {
        // Both the permission result and the resume after it can get here; home opens once.
        if (homeScheduled) {
            return;
        }
        homeScheduled = true;
        // The home page opens 1000 ms after posting, while initSdks below is called right away,
        // before that start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(StartUpActivity.this, HomePageActivity.class));
                finish();
            }
        },1000L);
        MyApp.getInstance().initSdks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        loadServerConfig();
        preferences = MyApp.getInstance().getPreferenceHelper();
        // Missing keys read as "", so only a non-empty saved token restores the session. Otherwise
        // MyApp's token and user are left untouched.
        final String token = preferences.getString("token", "");
        final String userName = preferences.getString("user_name", "");
        final String tel = preferences.getString("mobile", "");
        final String userID = preferences.getString("user_id", "");
        if (!TextUtils.isEmpty(token)) {
            MyApp.getInstance().setToken(token);
            MyApp.getInstance().setUserName(userName);
            User user=new User();
            user.setAccount(tel);
            user.setName(userName);
            user.setUserId(userID);
            MyApp.getInstance().setUser(user);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to the helper, which decides what happens next.
        StartUpPermissionHelper.onStartUpPermissionResult(this,requestCode,grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission dialog is shown on the first resume only; a later resume (e.g. back from
        // the settings screen) goes on to home once the permissions are held.
        if (!permissionsRequested || StartUpPermissionHelper.hasStartUpPermissions(this)) {
            permissionsRequested = true;
            StartUpPermissionHelper.requestStartUpPermissions(this);
        }
    }

    public void loadServerConfig() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ApiService.ApiServiceFactory.baseUrl = String.format("https://%s:%s/",
                preferences.getString("ip", "api.charger.example"), preferences.getString("port", "6443"));
    }
}
