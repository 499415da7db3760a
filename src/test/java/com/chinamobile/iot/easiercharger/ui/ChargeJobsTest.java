/*
 * Robolectric tests of scanning or typing a charger, choosing a duration, starting, watching and
 * stopping a charge, against StandInServer. signUp registers a fresh account over HTTPS, writes
 * its session into the preferences the way a log-in does, silences the ringer and grants the
 * camera; boot then runs StartApp.boot through reflection. Each step builds the next activity from
 * the intent the previous one started, and start clicks a duration by its visible text and
 * confirms it in the dialog. StandInServer.advanceMinutes moves the server's clock, and
 * AppTestSupport.command reads results such as bills and charge status back; several tests stop
 * the charge they started so the plug is free again.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.StartApp;
import com.chinamobile.iot.easiercharger.adapter.ChargeTimeAdapter;
import com.chinamobile.iot.easiercharger.module.ChargePoint;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zbar.lib.decode.CaptureActivityHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import stub.server.StandInServer;

/** Scan or type a charger, choose a duration and start, watch it on the home screen, stop it. */
@RunWith(RobolectricTestRunner.class)
public class ChargeJobsTest {
    /**
     * JUnit builds a new instance per test, so each test reads the application Robolectric set up
     * for it.
     */
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Test
    public void aTypedSerialStartsAChargeThatHomeShowsAndStops() throws Exception {
        String token = signUp();
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class, boot()).setup();
        AppTestSupport.settle(1000);
        // The scan button starts CaptureActivity; home is paused and stopped as if it went to the
        // background.
        home.get().findViewById(R.id.tv_scan).performClick();
        home.pause().stop();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, next()).setup().get();
        // Instead of scanning, the serial is typed and confirmed.
        scan.findViewById(R.id.btn_input_serial_number).performClick();
        ((EditText) scan.findViewById(R.id.et_serial_number)).setText("1004A02");
        AppTestSupport.settle(100); // ButterKnife takes one click per main-loop turn
        scan.findViewById(R.id.ll_confirm).performClick();
        AppTestSupport.settle(1000);
        // The confirm dialog's price line and total line, joined with a newline by start.
        assertEquals("Up to 800 W: 1.0 yuan/h; above 800 W: 1.5 yuan/h\nTotal: 1.2 yuan up to the power limit, 1.7 yuan above it",
                start(chargeScreen(next()), app.getString(R.string.hour, "1")));
        Intent back = next();
        assertEquals(HomePageActivity.class.getName(), back.getComponent().getClassName());
        // After the start, the app returns to home carrying the plug's id in pgnum.
        assertEquals("1004A02", back.getStringExtra("pgnum"));

        app.getPreferenceHelper().putLong("charge_status_refresh_time", 1L); // the period fetchAppConfig stores
        // Fifteen minutes pass on the server before home comes back to the front.
        StandInServer.advanceMinutes(15);
        // Home receives the intent, restarts and resumes, and shows the running charge.
        home.newIntent(back).restart().resume();
        AppTestSupport.settle(1000);
        TextView button = home.get().findViewById(R.id.charge_btn);
        assertEquals(app.getString(R.string.main_stop_charge), button.getText().toString());
        assertTrue(((TextView) home.get().findViewById(R.id.total_used_elec)).getText().toString().contains("0.20"));
        // dotShown is read by reflection from the message button, which shows its dot once the
        // charge has started.
        assertTrue(ReflectionHelpers.<Boolean>getField(home.get().findViewById(R.id.msg_btn), "dotShown"));
        StandInServer.advanceMinutes(10);
        AppTestSupport.settle(1500); // no resume: the periodic refresh
        // 15 plus 10 minutes gives a charge time of 25.
        assertEquals(25, app.getChargeStatus().getChargePoint(0).getChargeTime());
        // For the 1 h charge the display counts down: 60 − 25 = 35 minutes, shown as "00:35".
        assertEquals("00:35", timeText(home.get()));

        button.performClick();
        // Stopping goes through a confirmation dialog whose stop button ends the charge.
        ShadowDialog.getLatestDialog().findViewById(R.id.stop_charge).performClick();
        AppTestSupport.settle(500);
        assertEquals(app.getString(R.string.main_i_want_charge), button.getText().toString());
        JsonObject bill = AppTestSupport.command("findUnpaidConsumBill", "{\"token\":\"" + token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("consumBill");
        assertEquals("1004A02", bill.get("equipmentId").getAsString());
        // The unpaid bill records the plug and the 25 minutes charged.
        assertEquals(25, bill.get("chargeDuration").getAsInt());
    }

    @Test
    public void aScannedOperatorCodeLeadsToTheMonthlyCheckAndOtherCodesAreRefused() throws Exception {
        signUp();
        boot();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        CaptureActivityHandler camera = new CaptureActivityHandler(scan);
        // An operator code with an extra "=1" segment and a link with neither form are both
        // refused: no screen starts and the invalid-code toast shows.
        camera.deliverResult("https://example/xyyc/app/monthUser/operatorId=OP2002=1");
        camera.deliverResult("https://example/other?from=1004A02");
        AppTestSupport.settle(500);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.error_invalid_qr_code), ShadowToast.getTextOfLatestToast());

        camera.deliverResult("https://example/xyyc/app/monthUser/operatorId=OP2002");
        AppTestSupport.settle(1000);
        Intent monthly = next();
        assertEquals(MonthlyActivity.class.getName(), monthly.getComponent().getClassName());
        // Status 1 sends the user to the confirm-to-bind step.
        assertEquals(1, monthly.getIntExtra("status", 0));
        MonthlyActivity confirm = Robolectric.buildActivity(MonthlyActivity.class, monthly).setup().get();
        assertTrue(((TextView) confirm.findViewById(R.id.text)).getText().toString().contains("Capital E-Bike Power"));
        confirm.findViewById(R.id.button).performClick();
        AppTestSupport.settle(1000);
        assertEquals("Bound to the monthly plan of Capital E-Bike Power", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());

        MonthlyActivity again = Robolectric.buildActivity(MonthlyActivity.class, monthly).setup().get();
        again.findViewById(R.id.button).performClick();
        AppTestSupport.settle(1000);
        // A second bind from the same intent is refused and the screen stays open.
        assertFalse(again.isFinishing()); // refused: already monthly
        camera.deliverResult("https://example/xyyc/app/monthUser/operatorId=OP2002");
        AppTestSupport.settle(1000);
        monthly = next();
        // Scanning the same operator code after binding now gives status 2, and that screen's
        // button just closes it.
        assertEquals(2, monthly.getIntExtra("status", 0));
        MonthlyActivity already = Robolectric.buildActivity(MonthlyActivity.class, monthly).setup().get();
        already.findViewById(R.id.button).performClick();
        assertTrue(already.isFinishing());
    }

    @Test
    public void aStationAskingForPrepaymentLeadsToThePaymentScreen() throws Exception {
        signUp();
        boot();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A download link with from= names the plug, so it opens ChargeActivity for plug 1005A02.
        new CaptureActivityHandler(scan).deliverResult("https://example/downloadCharge/download.html?from=1005A02");
        AppTestSupport.settle(1000);
        ActivityController<ChargeActivity> screen = Robolectric.buildActivity(ChargeActivity.class, next()).setup();
        AppTestSupport.settle(1000);
        start(screen.get(), app.getString(R.string.be_full_of));
        // The prepayment dialog is found again by its fragment tag after recreate.
        ChargeActivity charge = screen.recreate().get(); // turned while the prepayment dialog shows
        AppTestSupport.settle(200);
        DialogFragment prepay = (DialogFragment) charge.getSupportFragmentManager().findFragmentByTag("tag");
        prepay.getDialog().findViewById(R.id.btn_pre_pay).performClick();
        Intent pay = next();
        assertEquals(RechargerActivity.class.getName(), pay.getComponent().getClassName());
        // pay_type 5 is the value this flow is expected to send to RechargerActivity.
        assertEquals(5, pay.getIntExtra("pay_type", 0));
        assertEquals(1600, pay.getIntExtra("amount", 0)); // 8 h at 1.5 + 0.5 yuan/h, in fen
        assertEquals("1005A02", pay.getStringExtra("pgnum"));
    }

    @Test
    public void aTimeCardChargeAtAPriceLadderStationShowsTheCardTipsThenStarts() throws Exception {
        String me = "{\"token\":\"" + signUp() + "\"";
        // A 20-unit time card is bought and its order settled directly on the server, so the
        // account holds card time before the app starts.
        JsonObject order = AppTestSupport.command("timeCardPurchase", me + ",\"stationId\":1001,\"payType\":1,\"purchaseQuantity\":20}");
        assertTrue(StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString()));
        AppTestSupport.command("chargingStart", me + ",\"pgnum\":\"1001A02\",\"pgtime\":\"1150\"}");
        StandInServer.advanceMinutes(1150); // 50 of the card's 1200 minutes are left
        StandInServer.advanceMinutes(-1150); // the clock back to today, which other tests' date ranges end on
        boot();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        new CaptureActivityHandler(scan).deliverResult("https://example/downloadCharge/download.html?from=1001A02");
        AppTestSupport.settle(1000);
        start(chargeScreen(next()), app.getString(R.string.hour, "1")); // more than the card holds: the tips
        TextView minutes = ShadowDialog.getLatestDialog().findViewById(R.id.ladder_power_dikou);
        assertEquals("50\n33", minutes.getText().toString()); // per power step: 1.0 yuan/h up to 400 W, 1.5 above
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_charge).performClick();
        AppTestSupport.settle(1000);
        // Continuing past the card tips still starts the charge and returns home with the plug.
        assertEquals("1001A02", next().getStringExtra("pgnum"));
        // Freed so later tests can use plug 1001A02.
        AppTestSupport.command("chargingStop", me + ",\"pgnum\":\"1001A02\"}");
    }

    @Test
    public void theDurationsAreFixedHoursUntilFullAndAPickerAndAPackageStationWantsACard() throws Exception {
        // ChargeTimeAdapter's list is checked first: item 0 (time 0) means until full, and the
        // last item is the picker (type 2).
        ChargeTimeAdapter options = new ChargeTimeAdapter(app);
        assertEquals(12, options.getDiscountIndex(1.0, "1")); // the picker's hour limit
        assertEquals(0, options.getItem(0).getTime()); // until full
        assertEquals(2, options.getItem(options.getCount() - 1).getType()); // the picker

        signUp();
        boot();
        ChargeActivity charge = chargeScreen(new Intent(app, ChargeActivity.class).putExtra("staid", 1003)
                .putExtra("pgnum", "1003A01").putExtra("staname", "Chongwenmen Mall Parking Station"));
        assertTrue(click(charge.getWindow().getDecorView(), app.getString(R.string.hour, "1")));
        AppTestSupport.settle(100);
        // At a package station, picking 1 h opens no confirm fragment; a dialog with the
        // pay_content message offers a card instead.
        assertNull(charge.getSupportFragmentManager().findFragmentByTag("tag"));
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.pay_content), offer.getText().toString());
    }

    @Test
    public void thePickerStartsTheHoursAndMinutesChosen() throws Exception {
        String me = "{\"token\":\"" + signUp() + "\",\"pgnum\":\"1004A01\"";
        boot();
        ChargeActivity charge = chargeScreen(new Intent(app, ChargeActivity.class).putExtra("staid", 1004).putExtra("pgnum", "1004A01"));
        assertTrue(click(charge.getWindow().getDecorView(), app.getString(R.string.charge_limit)));
        AppTestSupport.settle(100);
        View picker = ((DialogFragment) charge.getSupportFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewById(R.id.minute_picker)).setValue(30); // 1 h 30 min
        picker.findViewById(R.id.confirm).performClick();
        AppTestSupport.settle(1000);
        // The status is read before the charge is stopped, while the plug still reports its
        // chargeType.
        JsonObject status = AppTestSupport.command("chargingStatus", me + "}");
        AppTestSupport.command("chargingStop", me + "}");
        assertEquals(90, status.getAsJsonArray("data").get(0).getAsJsonObject().get("chargeType").getAsInt());
    }

    @Test
    public void startingOnABusyPlugIsRefused() throws Exception {
        String me = "{\"token\":\"" + signUp() + "\",\"pgnum\":\"1002A02\"";
        boot();
        // The server is made to start a charge on the plug first, so the app's own start on the
        // same plug is refused.
        AppTestSupport.command("chargingStart", me + ",\"pgtime\":\"60\"}");
        start(chargeScreen(new Intent(app, ChargeActivity.class).putExtra("staid", 1002).putExtra("pgnum", "1002A02")),
                app.getString(R.string.hour, "2"));
        AppTestSupport.command("chargingStop", me + "}");
        // A refused start opens no screen and shows the server's busy message.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("plug 1002A02 is busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStatusCountsDownAFixedChargeAndUpAnUntilFullOne() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, boot()).setup().get();
        ChargeStatusFrag status = (ChargeStatusFrag) home.getSupportFragmentManager().findFragmentByTag("ChargeStatusFrag");
        TextView button = home.findViewById(R.id.charge_btn);
        status.setChargePoint(point(30, 120));
        // Charged 30 of 120 minutes: the display counts down the 90 left, "01:30".
        assertEquals("01:30", timeText(home));
        status.setChargePoint(point(30, 0));
        // A total of 0 means until full, so it counts up the 30 charged, "00:30".
        assertEquals("00:30", timeText(home));
        assertEquals(app.getString(R.string.main_stop_charge), button.getText().toString());
        status.setChargePoint(point(120, 120));
        // Charge time reaching the total (120 of 120) ends it, and the button offers charging
        // again.
        assertEquals(app.getString(R.string.main_i_want_charge), button.getText().toString());
    }

    private static ChargePoint point(int minutes, int totalMinutes) {
        ChargePoint point = new ChargePoint();
        point.setStatus(-1); // charging
        point.setChargeTime(minutes);
        point.setChargeTotalTime(totalMinutes);
        return point;
    }

    private static String timeText(HomePageActivity home) {
        // timeText is read by reflection from the progress view rather than from a TextView.
        return ReflectionHelpers.getField(home.findViewById(R.id.charge_progress), "timeText");
    }

    private ChargeActivity chargeScreen(Intent intent) {
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        AppTestSupport.settle(1000);
        return charge;
    }

    /** Picks a duration and confirms it in the dialog that opens; returns the dialog's price and total lines. */
    private static String start(ChargeActivity charge, String duration) {
        // The duration button is found by its exact text; the assertion fails if no view shows it.
        assertTrue(click(charge.getWindow().getDecorView(), duration));
        AppTestSupport.settle(100);
        // The confirm dialog is a DialogFragment added under the tag "tag".
        DialogFragment confirm = (DialogFragment) charge.getSupportFragmentManager().findFragmentByTag("tag");
        String prices = ((TextView) confirm.getDialog().findViewById(R.id.tv_price)).getText() + "\n"
                + ((TextView) confirm.getDialog().findViewById(R.id.total)).getText();
        confirm.getDialog().findViewById(R.id.btn_confirm_charge).performClick();
        AppTestSupport.settle(1000);
        return prices;
    }

    /** StartApp.boot(app): the program's start, as far as the screen it opens. */
    private Intent boot() throws Exception {
        // Looked up and invoked by reflection on StartApp with this test's MyApp.
        java.lang.reflect.Method boot = StartApp.class.getDeclaredMethod("boot", MyApp.class);
        boot.setAccessible(true);
        return (Intent) boot.invoke(null, app);
    }

    /** Signs up a fresh account through the stand-in (no bills of other tests) and saves its session as login does. */
    private String signUp() throws Exception {
        // 10000000 plus a value in [0, 89999999) stays within 10000000 to 99999998, so the number
        // is always 139 followed by 8 digits.
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        // Fetching the image code sets a session cookie on the server; getcode below must carry
        // that cookie.
        HttpsURLConnection image = (HttpsURLConnection) new URL(AppTestSupport.server().baseUrl() + "xyyc/validation?hash=1")
                .openConnection();
        image.getInputStream().readAllBytes();
        // Only the cookie's name=value part, before the first semicolon, is sent back.
        post(image.getHeaderField("Set-Cookie").split(";")[0], "getcode",
                "{\"mobile\":\"" + mobile + "\",\"register\":true,\"validationCode\":\"" + StandInServer.lastImageCode() + "\"}");
        // Registration needs the SMS code that the getcode call made the server send to this
        // number.
        JsonObject detail = AppTestSupport.command("register20170303", "{\"mobile\":\"" + mobile + "\",\"name\":\"Tester\",\"code\":\""
                + StandInServer.lastSmsCode(mobile) + "\"}").getAsJsonObject("detail");
        String token = detail.get("token").getAsString();
        // The token, mobile, name and user id are written into the same default preferences that
        // start-up is shown to restore a session from.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", token).putString("mobile", mobile)
                .putString("user_name", "Tester").putString("user_id", detail.getAsJsonObject("user").get("id").getAsString()).commit();
        // a silent ringer keeps the scanner from loading its beep (closing the asset needs --add-opens java.base/java.io)
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // CaptureActivity needs the camera permission.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        return token;
    }

    /** A command with the image code's cookie, as getcode needs. */
    private static JsonObject post(String cookie, String cmd, String params) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(AppTestSupport.server().baseUrl() + "xyyc/app/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            // Commands use the same envelope as the app: cmd plus a params object, as UTF-8 JSON.
            out.write(("{\"cmd\":\"" + cmd + "\",\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // If nothing was started, the latest toast becomes the failure message, which tells why.
        assertNotNull(ShadowToast.getTextOfLatestToast(), intent);
        return intent;
    }

    /**
     * Searches depth first and clicks the first TextView whose text equals text; contentEquals
     * compares the characters, so styled text matches too. Returns false if none matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
