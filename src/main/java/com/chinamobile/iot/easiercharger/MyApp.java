/*
 * Application subclass that keeps process-wide session state: the logged-in user and UserInfo
 * (token, login id, balance), recharge and payment data, location, the station list, the current
 * charge status and a count of new messages. onCreate stores the static instance, creates
 * UserInfo, RechargeOrderInfo and PreferenceStore, builds and injects the AppComponent, and starts
 * several SDKs. Most getters and setters dereference those objects and so need onCreate to have
 * run. setStations and updateChargeStatus keep each station's charging flag in line with the
 * station ids held by chargeStatus.
 */
package com.chinamobile.iot.easiercharger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.mapapi.SDKInitializer;
import com.chinamobile.iot.easiercharger.bean.PayBean;
import com.chinamobile.iot.easiercharger.db.DataBaseHelper;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.component.AppComponent;
import com.chinamobile.iot.easiercharger.component.AppComponentImpl;
import com.chinamobile.iot.easiercharger.di.module.AppModule;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.module.ChargeStatus;
import com.chinamobile.iot.easiercharger.module.MoneyAccount;
import com.chinamobile.iot.easiercharger.module.RechargeOrderInfo;
import com.chinamobile.iot.easiercharger.module.UserInfo;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.util.PreferenceStore;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.webtrends.mobile.analytics.z0;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyApp extends Application {
    /**
     * Assigned only in onCreate, so it stays null before that and in any process whose name ends
     * in "remote".
     */
    private static MyApp instance;
    AppComponent appComponent;
    private PayBean payBean;
    private RechargeOrderInfo rechargeOrderInfo;
    private boolean loggedIn;
    private User user;
    private UserInfo userInfo;
    private Double latitude;
    private Double longitude;
    private List<ChargeStation> stations = new ArrayList<>();
    private final ChargeStatus chargeStatus = new ChargeStatus();
    private String channelId;
    private PreferenceStore preferenceHelper = null;
    private boolean paying;
    private int newMsgCount;
    /**
     * Filled by addPendingActivities and finished together by closePendingActivities, which then
     * empties the list; the activities are strongly held until then.
     */
    private final List<Activity> pendingActivities = new ArrayList<>();

    public static MyApp getInstance() {
        return MyApp.instance;
    }

    public static MyApp getApp() {
        return getInstance();
    }

    public void addPendingActivities(Activity activity) {
        pendingActivities.add(activity);
    }

    public void closePendingActivities() {
        for (Activity activity : pendingActivities) {
            activity.finish();
        }
        pendingActivities.clear();
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LogUtil.log("start ");
    }

    public String getChannelId() {
        // The value is read from prefs once. An absent key yields "", which is non-null, so it is
        // cached and returned without rereading.
        if (channelId == null) {
            channelId = (new PreferenceStore(this)).getString("channelId", "");
        }
        return channelId;
    }

    /**
     * Kept in memory and in prefs "channelId", where getChannelId reads it after a restart.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        // preferenceHelper is created in onCreate, so this throws NullPointerException if called
        // before that.
        preferenceHelper.putString("channelId", channelId);
    }

    /**
     * Nothing sets the flag yet, so the unpaid-order dialog is never held back.
     */
    public boolean isPaying() {
        return paying;
    }

    public DataBaseHelper getDbHelper() {
        return DataBaseHelper.getInstance(this);
    }

    public void addNewMsgCount() {
        newMsgCount++;
    }

    public void resetNewMsgCount() {
        newMsgCount = 0;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setUserName(String userInfoName) {
        this.userInfo.setName(userInfoName);
    }

    public PreferenceStore getPreferenceHelper() {
        return this.preferenceHelper;
    }

    public String getLoginId() {
        return userInfo.getLoginId();
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public PayBean getPayBean() {
        // Created on the first request; later calls return the same PayBean.
        if (payBean == null) {
            payBean = new PayBean();
        }
        return payBean;
    }

    public float getRechargeMoney() {
        return this.rechargeOrderInfo.getMoney();
    }

    public float getRestMoney() {
        // Without a UserInfo or a MoneyAccount the balance reads 0.0f, which looks the same as a
        // real zero balance.
        if (userInfo != null && userInfo.getMoneyAccount() != null) {
            return this.userInfo.getMoneyAccount().getRestMoney();
        } else {
            return 0.0f;
        }
    }

    public String getToken() {
        return this.userInfo.getToken();
    }

    public User getCurrentUser() {
        return this.user;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public String getUserName() {
        return userInfo.getName();
    }

    public void initSdks() {
        // onCreate does not call this method.
        WXAPIFactory.createWXAPI(this, null);
        PushManager.startWork(this, PushConstants.LOGIN_TYPE_API_KEY, "YOUR_PUSH_API_KEY");
        // Bugly
        CrashReport.initCrashReport(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 28 and up, a process whose name ends in "remote" returns here before any state is
        // set. In that process getInstance() gives null, and the getters that dereference
        // userInfo, rechargeOrderInfo or preferenceHelper throw NullPointerException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            Application.getProcessName().endsWith("remote")) {
            return; // 有新的remote process加入，防止启动
        }
        z0.a(this);
        MobSDK.init(this);
        // The instance and the three fields that later getters dereference are all set before the
        // component is built and injected.
        instance = this;
        this.userInfo = new UserInfo();
        this.rechargeOrderInfo = new RechargeOrderInfo();
        this.preferenceHelper = new PreferenceStore(this);
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppModule appModule = new AppModule(this);
        builder.setAppModule(appModule);
        this.appComponent = builder.build();
        appComponent.inject(this);
        LogUtil.init(this);

        SDKInitializer.initialize(this);
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public boolean hasValidToken() {
        // Needs a non-null token longer than 10 characters: a 10-character token gives false and
        // an 11-character one gives true.
        return this.userInfo.getToken() != null && this.userInfo.getToken().length() > 10;
    }

    public void applyChargingStatus() {
        // Flags are updated only when chargeStatus holds at least one station id. With an empty or
        // null set, each station keeps its previous charging flag instead of being cleared.
        if (stations != null) {
            Set<String> chargingStations = chargeStatus.getStationIds();
            if (chargingStations != null && !chargingStations.isEmpty()) {
                for (ChargeStation station : stations) {
                    station.setCharging(chargingStations.contains(station.getStaid()));
                }
            }
        }
    }

    public static MyApp from(Context context) {
        // Casts the application context, so it throws ClassCastException if the application is not
        // a MyApp.
        return (MyApp) context.getApplicationContext();
    }

    public ChargeStatus getChargeStatus() {
        // An empty status is seeded with ChargeStatus.getDefaultChargePoint() before it is
        // returned.
        if (chargeStatus.size() == 0) {
            chargeStatus.addChargePoint(ChargeStatus.getDefaultChargePoint());
        }
        return chargeStatus;
    }

    public void noop() {

    }

    public void setWeixinRechargeBillNum(String mWeixinRechargeBillNum) {
        this.rechargeOrderInfo.setWeixinRechargeBillNum(mWeixinRechargeBillNum);
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    public void setRechargeMoney(float mRechargeMoney) {
        this.rechargeOrderInfo.setMoney(mRechargeMoney);
    }

    public void setToken(String accessToken) {
        this.userInfo.setToken(accessToken);
    }

    public void setLoginId(String loginId) {
        this.userInfo.setLoginId(loginId);
    }

    public void setRestMoney(float money) {
        // Unlike the getters, this creates a missing UserInfo or MoneyAccount instead of failing,
        // so a balance can be stored before any login data exists.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        if (userInfo.getMoneyAccount() == null) {
            userInfo.setMoneyAccount(new MoneyAccount());
        }
        userInfo.getMoneyAccount().setRestMoney(money);
    }

    public synchronized void setStations(List<ChargeStation> taskStations) {
        // Stores the caller's list itself, not a copy, then flags each station whose staid is
        // among chargeStatus's ids. A null list throws NullPointerException when that id set is
        // non-empty.
        stations = taskStations;
        Set<String> chargingStations = chargeStatus.getStationIds();
        if (chargingStations != null && !chargingStations.isEmpty()) {
            for (ChargeStation station : stations) {
                station.setCharging(chargingStations.contains(station.getStaid()));
            }
        }
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public boolean updateChargeStatus(ChargeStatus localChargeStatus) {
        boolean result = false;
        // Stations are flagged from the status as it stands before the reset or merge, so their
        // flags lag the change until the next applyChargingStatus or setStations call. Null input
        // resets chargeStatus and other input is merged into it; the result is whatever reset or
        // addChargePoints returns.
        if (localChargeStatus == null) {
            applyChargingStatus();
            result = chargeStatus.reset();
        } else {
            applyChargingStatus();
            result = chargeStatus.addChargePoints(localChargeStatus);
        }
        return result;
    }

    public void setUser(User mUser) {
        // Stored (matched by user_id) so the user is attached to the DB session its pushed
        // messages are read through.
        getDbHelper().insertOrUpdate(mUser);
        this.user = mUser;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
