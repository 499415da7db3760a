/*
 * Opens several app screens under Robolectric with an Intent built the way their callers build it,
 * lets the looper run so server answers arrive, then checks the text gathered from the visible
 * view tree. setUp points ApiService at the shared AppTestSupport server and rebuilds the service
 * before every test. It registers a single account the first time it runs and stores the token in
 * a static field, so every test here shares one account and its bills and cards pile up. paidBill
 * creates and settles a bill through direct API commands, and texts flattens the views for the
 * assertions. The password-recovery test swaps in its own MockWebServer, and the next setUp points
 * baseUrl back at the shared server.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.ui.authentication.ForgetPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;



import stub.server.StandInServer;

/** The screens added last, each opened as its caller opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {
    /** An account of this class's own, so that bills and cards of other tests do not meet its own. */
    private static final String MOBILE = "13911110000";
    /**
     * Static so that the one registration outlives the new instance JUnit creates for each test;
     * it is null only before the first setUp.
     */
    private static String token;
    private MyApp app;

    @Before
    public void setUp() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Set again before every test because the password-recovery test points baseUrl at its own
        // server; it is set before freshService, in the same order that test uses.
        ApiService.ApiServiceFactory.baseUrl = AppTestSupport.server().baseUrl();
        AppTestSupport.freshService();
        if (token == null) {
            token = register();
        }
        app.setToken(token);
        // The stored mobile is the number VerifyUserInfoActivity is expected to show in
        // phone_number.
        app.getPreferenceHelper().putString("mobile", MOBILE);
    }

    @Test
    public void plugScreenShowsTheStationAndItsPlugs() {
        // The station id picks station 1001, whose name and plugs 1001A01 to 1001A04 the
        // assertions look for; distance goes in as an int extra.
        Intent intent = new Intent(app, PlugActivity.class).putExtra("staid", "1001")
                .putExtra("lng", "116.4012").putExtra("lat", "39.8995").putExtra("distance", 0);
        Activity screen = open(PlugActivity.class, intent);
        String shown = texts(screen.getWindow().getDecorView());
        // Passing the collected text as the message prints everything visible when the check
        // fails.
        assertTrue(shown, shown.contains("Qianmen East Street Station"));
        assertTrue(shown, shown.contains("1001A01") && shown.contains("1001A04"));
    }

    @Test
    public void powerCardScreenShowsTheBoundCard() throws Exception {
        // The card is bound through the API before the screen opens, so PowerCardActivity finds it
        // on its first load.
        AppTestSupport.command("bindChargeCard", "{\"token\":\"" + token + "\",\"cardNum\":\"88600003\",\"timeLength\":8}");
        Activity screen = open(PowerCardActivity.class, new Intent(app, PowerCardActivity.class));
        assertEquals(app.getString(R.string.pcard_no, "88600003"),
                ((TextView) screen.findViewById(R.id.tv_pcard_no)).getText().toString());
    }

    @Test
    public void tradeOutDetailShowsTheBill() throws Exception {
        String billNum = paidBill();
        Activity screen = open(TradeOutDetailActivity.class,
                new Intent(app, TradeOutDetailActivity.class).putExtra("billSn", billNum));
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains(billNum));
        assertTrue(shown, shown.contains("1006A02"));
        // The bill was settled by paidBill, so the pay button is expected to be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.confirm_pay).getVisibility());
    }

    @Test
    public void paymentDetailShowsThePaidBill() throws Exception {
        paidBill();
        Activity screen = open(PaymentDetailActivity.class, new Intent(app, PaymentDetailActivity.class));
        String shown = texts(screen.getWindow().getDecorView());
        // Because the account is shared, bills from other tests may also be listed; contains only
        // requires the 0.02 amount of this bill to appear among them.
        assertTrue(shown, shown.contains(app.getString(R.string.yuan, 0.02)));
    }

    @Test
    public void timeCardAddressShowsTheStationsTheCardMayMoveTo() throws Exception {
        // Buys one time card at station 1001; settleOrder then marks the returned order paid, and
        // assertTrue requires it to report success.
        JsonObject order = AppTestSupport.command("timeCardPurchase", "{\"token\":\"" + token
                + "\",\"stationId\":1001,\"payType\":1,\"purchaseQuantity\":1,\"money\":20,\"payMoney\":20}");
        assertTrue(StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString()));
        // The first time card's integralId is used as the card id.
        String cardId = AppTestSupport.command("queryMyMonthlyCards", "{\"token\":\"" + token + "\"}")
                .getAsJsonObject("details").getAsJsonArray("timeCards").get(0).getAsJsonObject().get("integralId").getAsString();

        // Here the staid extra carries the card id, not a station id.
        Activity screen = open(TCAddressActivity.class, new Intent(app, TCAddressActivity.class).putExtra("staid", cardId));
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Dongjiaominxiang Community Station"));
        // Only stations the card may move to are listed, so stations 1001 and Xuanwumen must be
        // absent.
        assertTrue(shown, !shown.contains("Qianmen East Street Station") && !shown.contains("Xuanwumen"));
    }

    @Test
    public void verifyUserInfoShowsTheNumberAndTheImageCode() {
        Activity screen = open(VerifyUserInfoActivity.class, new Intent(app, VerifyUserInfoActivity.class));
        assertEquals(MOBILE, ((TextView) screen.findViewById(R.id.phone_number)).getText().toString());
        // After the settle the image code must have been loaded into img as a bitmap.
        assertTrue(((ImageView) screen.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void protocolScreenLoadsTheGivenPage() {
        // The title goes in as an int resource id, while the url is a string.
        Intent intent = new Intent(app, ProtocolActivity.class).putExtra("title", R.string.protocol)
                .putExtra("url", SettingAcitivty.USER_PROTOCOL_URL);
        Activity screen = open(ProtocolActivity.class, intent);
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(SettingAcitivty.USER_PROTOCOL_URL,
                shadowOf((WebView) screen.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
        assertTrue(texts(screen.getWindow().getDecorView()).contains(app.getString(R.string.protocol)));
    }

    @Test
    public void passwordRecoveryKeepsItsStepsAndThePhoneWhenTheScreenTurns() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer(); // the stand-in has no resetCode
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Every request gets a success body with code 1, so each step of password recovery
                // is accepted whatever it sends.
                return new okhttp3.mockwebserver.MockResponse().setBody("{\"code\":1,\"message\":\"ok\"}");
            }
        });
        server.start();
        ApiService.ApiServiceFactory.baseUrl = server.url("/").toString();
        AppTestSupport.freshService();
        try {
            // setup runs create, start and resume; the first recreate checks that the first step
            // survives a configuration change.
            ActivityController<ForgetPasswordActivity> screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
            screen.recreate(); // at the first step
            // Calling showSecondStep directly skips the first step's image-code and SMS checks.
            screen.get().showSecondStep("13900000009", "123456"); // as the first step does once the code is checked
            AppTestSupport.settle(300);
            // After a second recreate the fragment tagged second must be restored, and the
            // password fields are filled on the restored view.
            View second = screen.recreate().get().getSupportFragmentManager().findFragmentByTag("second").getView();
            ((TextView) second.findViewById(R.id.met_password)).setText("secret1");
            ((TextView) second.findViewById(R.id.met_password_again)).setText("secret1");
            second.findViewById(R.id.btn_submit).performClick();
            AppTestSupport.settle(1000);
            String sent = "";
            // Requests arrive in the order they were sent, so earlier ones are skipped until a
            // body contains resetCode; if none comes within 5 s, takeRequest returns null and the
            // test fails on a NullPointerException instead of hanging.
            while (!sent.contains("\"resetCode\"")) { // after the first step's image code
                sent = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8();
            }
            JsonObject reset = com.google.gson.JsonParser.parseString(sent).getAsJsonObject();
            // The phone and code given before the recreate must reach the reset request under
            // params.
            assertEquals("13900000009", reset.getAsJsonObject("params").get("mobile").getAsString());
            assertEquals("123456", reset.getAsJsonObject("params").get("code").getAsString());
        } finally {
            // The server is shut down in finally so its port is released even when an assertion
            // fails.
            server.shutdown();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The 2500 ms settle lets the screen's network calls answer and render before the caller
        // inspects it.
        AppTestSupport.settle(2500);
        return activity;
    }

    /** Charges a minute at plug 1006A02 and pays the bill; returns its number. */
    private static String paidBill() throws Exception {
        String me = "\"token\":\"" + token + "\"";
        // The plug is started and stopped at once, so the bill covers about a minute.
        AppTestSupport.command("chargingStart", "{" + me + ",\"pgnum\":\"1006A02\",\"pgtime\":\"0\"}");
        String stopped = AppTestSupport.command("chargingStop", "{" + me + ",\"pgnum\":\"1006A02\"}").get("message").getAsString();
        // The bill number is the last space-separated word of the stop message; a message ending
        // in " B42" gives "B42".
        String billNum = stopped.substring(stopped.lastIndexOf(' ') + 1);
        JsonObject order = AppTestSupport.command("payBill", "{" + me + ",\"consumBillnum\":\"" + billNum + "\",\"payType\":1}");
        assertTrue(StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString()));
        return billNum;
    }

    private static String register() throws Exception {
        return AppTestSupport.register(MOBILE);
    }

    /**
     * Walks the tree depth first. Each shown TextView, which includes buttons and edit fields,
     * adds its text and a newline. Hidden views add nothing, but groups are still walked into.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
