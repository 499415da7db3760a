package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. The served SDK contacts Alipay and waits, without a
 * timeout, for its own payment screen to finish, which never happens off a device. Here every
 * payment answers unpaid, resultStatus 6001 (the user cancelled), unless a test has set another
 * status with setTestResult.
 */
public class PayTask {

    private static final String CANCELLED = "6001";
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payments answer; null returns to 6001. */
    public static void setTestResult(String resultStatus) {
        testResultStatus = resultStatus;
    }

    private static String resultStatus() {
        String status = testResultStatus;
        return status != null ? status : CANCELLED;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus());
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus() + "};memo={};result={}";
    }
}
