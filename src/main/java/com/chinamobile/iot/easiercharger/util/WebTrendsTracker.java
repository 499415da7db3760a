/*
 * Sends registration, login, logout and main-page tracking data through a lazily created
 * singleton. Each track method fills a map of "WT." parameters and hands it to sendEvent or
 * sendPage. Those call a1.c().a(...) and log any exception instead of propagating it, so tracking
 * failures never reach callers.
 */
package com.chinamobile.iot.easiercharger.util;

import com.chinamobile.iot.easiercharger.bean.LoginResponse;
import com.webtrends.mobile.analytics.a1;

import java.util.HashMap;
import java.util.Map;

public class WebTrendsTracker {

    public void trackRegister(String phoneNum, String userId) {
        Map<String, String> keys = new HashMap<>();
        keys.put("WT.uid", userId);
        keys.put("WT.av", "APP_android_3.3.15.2");
        keys.put("WT.mobile", phoneNum);
        sendEvent("/Button", "register", keys);
    }

    public void trackLogon(LoginResponse loginResponse) {
        // getDetail() and getUser() must be non-null here, because this call runs outside the try
        // in sendEvent.
        LoginResponse.DetailBean.UserBean userBean = loginResponse.getDetail().getUser();
        Map<String, String> keys = new HashMap<>();
        // Concatenating with "" turns the id into its string form.
        keys.put("WT.uid", userBean.getId() + "");
        keys.put("WT.av", "APP_android_3.3.15.2");
        keys.put("WT.mobile", userBean.getMobile());
        sendEvent("/Logon", "Logon", keys);
    }

    public void trackLogout() {
        Map<String, String> keys = new HashMap<>();
        // Logout sends an empty parameter map.
        sendEvent("/Button", "sz_logout", keys);
    }

    public void trackMainPage(String userId, String userName) {
        // No page hit is sent when userName is null or "".
        if (HtmlUtils.isEmpty(userName)) {
            return;
        }
        Map<String, String> keys = new HashMap<>();
        keys.put("WT.uid", userId);
        keys.put("WT.mobile", userName);
        sendPage("/main", keys);
    }

    //Page:用户访问的页面统计
    private void sendPage(String pageName, Map<String, String> parameters) {
        try {
            a1.c().a(pageName, parameters);
        } catch (Exception e) {
            LogUtil.log(e.getMessage(), e);
        }
    }

    //Event:用户交互行为，比如切换、按钮点击等
    private void sendEvent(String plName, String eventName, Map<String, String> parameters) {
        try {
            a1.c().a(plName, eventName, parameters);
        } catch (Exception e) {
            LogUtil.log(e.getMessage(), e);
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM makes that
     * initialization thread-safe.
     */
    private static class InstanceHolder {
        private static WebTrendsTracker instance = new WebTrendsTracker();
    }

    public static WebTrendsTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private WebTrendsTracker() {
    }
}
