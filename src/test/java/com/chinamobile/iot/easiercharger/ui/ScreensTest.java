/*
 * Sets up a signed-in user on the stub server, a finished charge's bill, granted permissions and a
 * sample station, then builds each activity in a table with its extras and checks that a view of
 * its layout is on screen. Failures are collected rather than thrown, so one broken screen does
 * not hide the others, and a single assertion at the end lists them all. RxJava's global error
 * handler gathers errors that arrive after a screen was built, and the loop charges them to the
 * screen just built.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.authentication.ForgetPasswordActivity;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.chinamobile.iot.easiercharger.wxapi.WXEntryActivity;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** Opens every activity of the manifest with the extras its callers give and checks it shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyScreenOpensAndShowsItsLayout() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Both the app and the static base URL of ApiService's factory are pointed at the same
        // stub server, so every request a screen makes reaches it.
        AppTestSupport.pointAtServer(app);
        ApiService.ApiServiceFactory.baseUrl = AppTestSupport.server().baseUrl();
        // The token from logging in is stored on the app, so screens that need a signed-in user
        // find one.
        String token = AppTestSupport.login("13800000000");
        app.setToken(token);
        app.setUserName("Test User");
        // A finished charge leaves a bill for the bill screens.
        AppTestSupport.command("chargingStart", "{\"token\":\"" + token + "\",\"pgnum\":\"1002A01\",\"pgtime\":\"60\"}");
        // The greedy pattern ".* " removes everything up to and including the last space, leaving
        // the message's last word as the bill number; for example "a b c" becomes "c".
        String bill = AppTestSupport.command("chargingStop", "{\"token\":\"" + token + "\",\"pgnum\":\"1002A01\"}")
                .get("message").getAsString().replaceAll(".* ", "");
        // Granting these up front lets the screens' permission checks pass while they are being
        // built.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        // This station is the Parcelable extra that NaviMapActivity is given in the table.
        ChargeStation station = new ChargeStation();
        station.setStaid("1001");
        station.setTitle("Qianmen East Street Station");
        station.setLat("39.8995");
        station.setLng("116.4012");
        // Robolectric's ShadowMediaPlayer needs a MediaInfo for any data source it is given; this
        // provider answers every source with a default one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the scanner's beep
        List<Throwable> late = new ArrayList<>(); // errors of answers that reach a screen after it opened
        // RxJava sends errors it cannot deliver to this handler, wrapped in an
        // UndeliverableException, which is why the loop reports e.getCause().
        RxJavaPlugins.setErrorHandler(late::add);

        // Each row holds the class at index 0 and the view id at index 1, followed by key/value
        // pairs from index 2. An extra's type must match what the screen reads, so "staid" is an
        // int in some rows and a String in others.
        Object[][] screens = {
                // activity, an id of its layout (0: the layout has none), extras as key, value
                {StartUpActivity.class, 0},
                {HomePageActivity.class, R.id.tabsContent},
                {CaptureActivity.class, R.id.capture_preview},
                {ChargeActivity.class, R.id.rest_money, "pgnum", "1001A01", "staname", "Qianmen East Street Station",
                        "status", 1, "staid", 1001, "disId", 0, "t_type", 0, "isgot", false, "typed", 0, "content", "",
                        "card_type", false, "MONTHCAR", 0, "timesc", 1},
                {PlugActivity.class, R.id.tv_site_name, "staid", "1001", "lng", "116.4012", "lat", "39.8995", "distance", 120},
                {RechargerActivity.class, R.id.tv_pay_amount, "amount", 800, "disId", 0, "pgnum", "1001A01", "staid", 1001,
                        "startTime", 0, "pay_type", 5},
                {RechargerMCActivity.class, R.id.tv_station, "staid", 1001, "staname", "Qianmen East Street Station",
                        "mmax", 240, "mtype", 1},
                {ChargersInListActivity.class, R.id.recycler, "mode", 0},
                {NaviMapActivity.class, R.id.map, "key_station_location", station},
                {MonthlyActivity.class, R.id.text, "status", 0, "operatorId", "OP2001", "operatorName", "Green Volt Charging"},
                {LoginActivity.class, R.id.met_phone_number},
                {RegisterActivity.class, R.id.phone_number},
                {ProtocolActivity.class, R.id.wv_protocol, "title", R.string.protocol, "url", SettingAcitivty.USER_PROTOCOL_URL},
                {MyAccountActivity.class, R.id.my_balance},
                {PaymentDetailActivity.class, R.id.recycler},
                {ReplaceTimeCardActivity.class, R.id.ed_id},
                {TCAddressActivity.class, R.id.rv_stations, "staid", "TC1"},
                {MyTicketsActivity.class, R.id.er_my_ticket},
                {ChargingHistoryActivity.class, R.id.recycler},
                {TradeOutDetailActivity.class, R.id.ll_root, "billSn", bill},
                {OrderExplainActivtiy.class, R.id.order_no, "billnum", bill, "start", "", "end", ""},
                {PowerCardActivity.class, R.id.fl_pcard_content},
                {AddPCardActivity.class, R.id.ed_card_no},
                {OfferCenterActivity.class, R.id.vp_offer},
                {GuideActivity.class, 0},
                {How2ChargeActivity.class, R.id.method1},
                {How2FindStationActivity.class, 0},
                {ChargeCostActivity.class, R.id.method1},
                {PaymentActivity.class, 0},
                {NoSignalActivity.class, 0},
                {JoinUsActivity.class, 0},
                {SettingAcitivty.class, R.id.edit_user},
                {EditUserInfoActivity.class, R.id.username},
                {NotifySettingActivity.class, R.id.sw_notify},
                {VerifyUserInfoActivity.class, R.id.phone_number},
                {ModifyPhoneActivity.class, R.id.phone_number},
                {ClearUserActivity.class, R.id.clear_reason},
                {AboutActivity.class, R.id.version},
                {MsgListActivity.class, R.id.lview},
                {NotifyDetailActivity.class, R.id.recycle, "mode", 1},
                {MsgDetailActivity.class, R.id.content, "msg_type", 20, "msg_billNum", bill, "msg_content", "Charge finished"},
                {UserSettingActivity.class, 0},
                {ForgetPasswordActivity.class, R.id.frame},
                {RechargeActivity.class, R.id.rest_money},
                {RegistCaptchaActivity.class, R.id.met_phone_number},
                {RegistInfoActivity.class, R.id.met_user_name, "mobile", "13900000001", "code", "123456"},
                {TradeInDetailActivity.class, R.id.cost_type, "billSn", bill},
                {WXEntryActivity.class, R.id.tv_result},
                {WXPayEntryActivity.class, R.id.tv_result},
        };
        List<String> failed = new ArrayList<>();
        for (Object[] screen : screens) {
            Intent intent = new Intent(app, (Class<?>) screen[0]);
            // Pairs are read two at a time from index 2. R.string.protocol is an int, so it goes
            // in as an int extra.
            for (int i = 2; i < screen.length; i += 2) {
                Object v = screen[i + 1];
                if (v instanceof Integer) intent.putExtra((String) screen[i], (int) v);
                else if (v instanceof Boolean) intent.putExtra((String) screen[i], (boolean) v);
                else if (v instanceof Parcelable) intent.putExtra((String) screen[i], (Parcelable) v);
                else intent.putExtra((String) screen[i], (String) v);
            }
            try {
                @SuppressWarnings("unchecked")
                Activity a = Robolectric.buildActivity((Class<Activity>) screen[0], intent).setup().get();
                AppTestSupport.settle(500);
                // Only errors that arrived between this screen's build and its check are in late.
                // Clearing it afterwards keeps them from being charged to the next screen.
                for (Throwable e : late) {
                    e.printStackTrace();
                    failed.add(a.getClass().getSimpleName() + ": " + e.getCause());
                }
                late.clear();
                int id = (int) screen[1];
                // With id 0 the check falls back to the first child of android.R.id.content, which
                // is the root of the layout set by the activity. If that container has no child,
                // getChildAt(0) returns null and the screen is reported as not shown.
                View shown = id != 0 ? a.findViewById(id) : ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
                // isShown() is true only when the view and all its ancestors are visible and
                // attached to a window.
                if (shown == null || !shown.isShown()) {
                    failed.add(a.getClass().getSimpleName() + ": layout not shown");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(((Class<?>) screen[0]).getSimpleName() + ": " + e);
            }
        }
        // The message lists one failure per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
