/*
 * Drives the app's message, push, start-up configuration and update flows through Robolectric
 * against the stub server that AppTestSupport provides. Before each test, setUp points the API
 * factory at that server and rebuilds the service. It registers one account only the first time
 * and reuses its token afterwards. Tests seed server state with AppTestSupport.command, or by
 * reaching into the stub backend's private fields through serverData, backend and field. They open
 * screens with open(), which waits for asynchronous work, then assert on views, preferences, the
 * message database, notifications and started intents. Tests that edit stub data put the original
 * values back in finally blocks, so later tests see them unchanged.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.MsgListAdapter;
import com.chinamobile.iot.easiercharger.adapter.NotifyRecyclerAdapter;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.db.BriefMsg;
import com.chinamobile.iot.easiercharger.ui.update.DownloadService;
import com.chinamobile.iot.easiercharger.view.UpgradeDialogFragment;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


import io.reactivex.plugins.RxJavaPlugins;

import stub.server.StandInServer;

/** Messages, push, start-up configuration and update against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Account number used both for registration and for the manual login in the push test.
     */
    private static final String MOBILE = "13911114444";
    /**
     * Static so it outlives the fresh instance JUnit creates for each test; null until the first
     * setUp registers.
     */
    private static String token;
    private MyApp app;

    @Before
    public void setUp() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Every API call made by the app under test goes to the stub server's address.
        ApiService.ApiServiceFactory.baseUrl = AppTestSupport.server().baseUrl();
        AppTestSupport.freshService();
        // Only the first test to run registers; each later one reuses the same account and token.
        if (token == null) {
            token = register();
        }
        app.setToken(token);
    }

    @Test
    public void messagesShowUnreadKindsPagedListsLinksAndDelete() throws Exception {
        for (int i = 0; i < 6; i++) { // each paid charge leaves two bill messages
            paidCharge();
        }
        HomePageActivity home = open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        assertTrue(home.findViewById(R.id.msg_btn).performClick()); // logged in, not charging
        Intent opened;
        // Skips any other activities the home screen started first; if none is the message list,
        // opened ends up null and the test fails with an exception.
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (!String.valueOf(opened.getComponent()).contains(MsgListActivity.class.getName()));
        // Robolectric does not launch started intents, so the list screen is built here, and its
        // controller is kept for the pause and resume further down.
        ActivityController<MsgListActivity> listScreen = Robolectric.buildActivity(MsgListActivity.class).setup();
        AppTestSupport.settle(1500);
        MsgListActivity list = listScreen.get();
        MsgListAdapter kinds = (MsgListAdapter) ((ListView) list.findViewById(R.id.lview)).getAdapter();
        assertEquals(1, kinds.getItems().get(0).getType()); // bill, card, platform, alarm: those that have a message
        assertTrue(kinds.getItems().get(0).isRead()); // the server's *Read flag: unread messages wait
        assertTrue(kinds.getItems().stream().noneMatch(k -> k.getType() == 3)); // no alarm message: no row dated 1970-01-01

        NotifyDetailActivity bills = open(NotifyDetailActivity.class, new Intent(app, NotifyDetailActivity.class).putExtra("mode", 1));
        RecyclerView rows = ((EasyRecyclerView) bills.findViewById(R.id.recycle)).getRecyclerView();
        NotifyRecyclerAdapter adapter = (NotifyRecyclerAdapter) rows.getAdapter();
        // Six charges times two messages gives 12 bill messages, and the first page shows 10 of
        // them.
        assertEquals(10, adapter.getCount());
        rows.scrollToPosition(adapter.getItemCount() - 1); // the "more" row asks for page 2
        AppTestSupport.settle(1000);
        // The second page adds the remaining 2, giving 10 + 2 = 12.
        assertEquals(12, adapter.getCount());
        rows.scrollToPosition(0);
        AppTestSupport.settle(200);
        // The link on the first row must open the bill detail and carry its billSn.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.link_name).performClick();
        AppTestSupport.settle(200);
        Intent bill = shadowOf(bills).getNextStartedActivity();
        assertEquals(TradeOutDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertNotNull(bill.getStringExtra("billSn"));

        // Selects row 0 between two tv_right clicks, then confirms in the dialog; the adapter
        // drops from 12 rows to 11.
        bills.findViewById(R.id.tv_right).performClick();
        AppTestSupport.settle(200);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        bills.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppTestSupport.settle(1000);
        assertEquals(11, adapter.getCount());
        // Asks the server directly, so the check proves the delete reached the backend and did not
        // only change the adapter.
        assertEquals("11", AppTestSupport.command("getMessages", "{\"token\":\"" + token + "\",\"type\":1,\"currentPage\":1,"
                + "\"itemsPerPage\":10}").getAsJsonObject("data").get("totalCount").getAsString());

        listScreen.pause().resume(); // back from the read list: no unread bill message is left
        AppTestSupport.settle(1000);
        assertFalse(kinds.getItems().get(0).isRead());
    }

    @Test
    public void aCardMessageButtonOpensTheCardPurchase() throws Exception {
        // Buys one monthly card at station 1001; settling the order as paid is what makes a card
        // message exist for mode 2.
        JsonObject order = AppTestSupport.command("monthlyCardPurchase", "{\"token\":\"" + token
                + "\",\"stationId\":1001,\"payType\":1,\"purchaseQuantity\":1,\"money\":30,\"payMoney\":30}");
        assertTrue(StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString()));
        NotifyDetailActivity cards = open(NotifyDetailActivity.class, new Intent(app, NotifyDetailActivity.class).putExtra("mode", 2));
        RecyclerView rows = ((EasyRecyclerView) cards.findViewById(R.id.recycle)).getRecyclerView();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        AppTestSupport.settle(200);
        Intent buy = shadowOf(cards).getNextStartedActivity();
        assertEquals(RechargerMCActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase screen receives the station of the card order, 1001, in staid.
        assertEquals(1001, buy.getIntExtra("staid", 0));
    }

    @Test
    public void pushBindsAtStartAndABroadcastBillMessageIsStoredNotifiedAndShown() throws Exception {
        AppTestSupport.pointAtServer(app);
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        open(StartUpActivity.class, new Intent(app, StartUpActivity.class)); // initSdks starts push, the receiver gets the bind
        // The push receiver stores the bound channel id here; the next two checks show it is
        // copied into the app object and into the default preferences.
        String channel = app.getSharedPreferences("pushservice", Context.MODE_PRIVATE).getString("channel_id", null);
        assertNotNull(channel);
        assertEquals(channel, app.getChannelId());
        assertEquals(channel, PreferenceManager.getDefaultSharedPreferences(app).getString("channelId", null));

        Activity login = open(LoginActivity.class, new Intent(app, LoginActivity.class)); // the next login sends the channel
        ((TextView) login.findViewById(R.id.met_phone_number)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.met_img_number)).setText(StandInServer.lastImageCode());
        // The image code and the SMS code are read from the stub, so the login goes through
        // without user input.
        login.findViewById(R.id.btn_send_verification_code).performClick();
        AppTestSupport.settle(700);
        ((TextView) login.findViewById(R.id.code)).setText(StandInServer.lastSmsCode(MOBILE));
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.settle(700);
        // Reads the stub's accounts map directly to prove the login request carried the channel
        // id.
        assertEquals(channel, field(((java.util.Map<?, ?>) field(backend(), "accounts")).get(MOBILE), "channelId"));

        HomePageActivity home = open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        // A type 20 message with a bill number, as the push service delivers it.
        push("{\"time\":\"2024-06-01 10:00:00\",\"title\":\"Bill\",\"content\":\"Bill to pay\",\"type\":20,\"billNum\":\"B9\"}");
        List<BriefMsg> rows = app.getDbHelper().getBriefMsgDao().loadAll();
        BriefMsg row = rows.get(rows.size() - 1);
        // The stored row must hold title, content, type, bill number, an unread flag of true and
        // the current user's id, joined with spaces in that order.
        assertEquals("Bill Bill to pay 20 B9 true " + app.getCurrentUser().getId(), row.getSummery() + " " + row.getMsgContent()
                + " " + row.getType() + " " + row.getOrderSn() + " " + row.getUnread() + " " + row.getUserId());
        assertEquals(1, app.getNewMsgCount());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Bill", shadowOf(shown).getContentTitle());
        // The order-status text is formatted with 1 and 0, matching the single unread message just
        // pushed.
        assertEquals(app.getString(R.string.order_status_unread, 1, 0),
                ((TextView) home.findViewById(R.id.tv_order_status)).getText().toString());
        home.onBackPressed(); // closes the order-status page
        AppTestSupport.settle(200);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_message"));
        // Cleared so the next started activity can only come from the notification tap.
        shadowOf(app).clearNextStartedActivities();
        shown.contentIntent.send(); // a tap on the notification opens the app
        assertEquals(StartUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        push("{\"time\":\"June 1st\",\"title\":\"Late\",\"type\":20}"); // unreadable time: no row
        assertEquals(rows.size(), app.getDbHelper().getBriefMsgDao().loadAll().size());
        // No row is stored for this message, yet a notification still appears, titled from the new
        // title and the count 1.
        assertEquals(app.getString(R.string.mult_msg_unread, "Late", 1),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void homeStartSavesTheRefreshPeriodsAndTheRegistrationTimeout() throws Exception {
        // The 9000 ms timeout set here must be replaced by the home start: the assertion below
        // expects (20 + 5) * 1000 = 25000 ms.
        ApiService.ApiServiceFactory.create(null);
        ApiService.ApiServiceFactory.setTimeout(9000);
        open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        assertEquals(3600, app.getPreferenceHelper().getLong("token_refresh_time", 0));
        assertEquals(5, app.getPreferenceHelper().getLong("plug_detail_refresh_time", 0));
        assertEquals(50, app.getPreferenceHelper().getLong("map_refresh_time", 0));
        // The client is a private static field, so reflection is the only way to read its timeout.
        Field client = ApiService.ApiServiceFactory.class.getDeclaredField("client");
        client.setAccessible(true);
        assertEquals((20 + 5) * 1000, ((okhttp3.OkHttpClient) client.get(null)).readTimeoutMillis());
    }

    @Test
    public void aMissingRefreshPeriodLeavesItAndTheLaterOnesAtTheirDefaults() throws Exception {
        JsonObject config = serverData().getAsJsonObject("config");
        // The removed value is kept so that the finally block can restore the shared stub config.
        String charging = config.remove("chargingStatusTime").getAsString();
        // Rx errors that have no subscriber handler land in this list; resetting the handler to
        // null afterwards restores the default behaviour.
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        } finally {
            config.addProperty("chargingStatusTime", charging);
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list prints as "[]", so this passes only if no error escaped.
        assertEquals("[]", crashes.toString());
        // The period that comes before the missing one is still saved, while the missing one and
        // the map period after it are never written.
        assertEquals(3600, app.getPreferenceHelper().getLong("token_refresh_time", 0));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("charge_status_refresh_time"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("map_refresh_time"));
    }

    @Test
    public void homeOffersTheNewVersionDownloadsItAndHandsItToTheInstaller() throws Exception {
        JsonObject offered = serverData().getAsJsonObject("appVersion");
        offered.addProperty("versionCode", "41966"); // the installed one
        try {
            HomePageActivity same = open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
            // An offered version code equal to the installed one must not bring up the upgrade
            // dialog.
            assertNull(same.getSupportFragmentManager().findFragmentByTag("fragment_version"));
        } finally {
            // Restores the higher code, so the next home start does offer an upgrade.
            offered.addProperty("versionCode", "41970");
        }
        HomePageActivity home = open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        UpgradeDialogFragment upgrade = (UpgradeDialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_version");
        ((androidx.appcompat.app.AlertDialog) upgrade.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(200);
        Intent start = shadowOf(app).getNextStartedService();
        while (!DownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService(); // LocationService starts first
        }
        // The download URL is built from the stub server's base URL.
        assertEquals(AppTestSupport.server().baseUrl() + "download/app.apk", start.getStringExtra("download_url"));

        // Built manually from the captured intent, because Robolectric only records started
        // services and does not run them.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        AppTestSupport.settle(2500);
        // The whole 65536-byte body must be saved in the external cache directory.
        assertEquals(65536, new File(app.getExternalCacheDir(), "easiercharger.apk").length());
        Intent install = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(app).getNextStartedActivity(); // after the home screen's permission request
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a FileProvider content URI rather than a file path.
        assertEquals("com.chinamobile.iot.easiercharger.fileprovider", install.getData().getAuthority());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification uses id 103, both here and in the failure test.
        android.app.Notification done = shadowOf(notifications).getNotification(103);
        assertEquals(app.getString(R.string.download_completed), shadowOf(done).getContentTitle());
        Intent tapped = shadowOf(done.contentIntent).getSavedIntent(); // the installer may read the file too
        assertEquals(install.getData(), tapped.getData());
        assertTrue((tapped.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The cancel broadcast must make the service stop itself.
        app.sendBroadcast(new Intent("com.chinamobile.iot.easiercharger.action.cancel"));
        AppTestSupport.settle(200);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aCancelledDownloadStopsBeforeTheInstaller() {
        Intent start = new Intent(app, DownloadService.class).putExtra("download_url", AppTestSupport.server().baseUrl() + "download/app.apk");
        org.robolectric.android.controller.ServiceController<DownloadService> download =
                Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // Cancelled at once, before any settle gives the download time to finish.
        app.sendBroadcast(new Intent("com.chinamobile.iot.easiercharger.action.cancel"));
        // Running the main looper delivers the broadcast to the service's receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(download.get()).isStoppedBySelf());
        download.destroy();
        AppTestSupport.settle(2500);
        // Even after 2500 ms no installer activity may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadOffersARetry() {
        // A URL whose download fails, which the notification must report.
        Intent start = new Intent(app, DownloadService.class).putExtra("download_url", AppTestSupport.server().baseUrl() + "download/none.apk");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        AppTestSupport.settle(1500);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification failed = shadowOf(notifications).getNotification(103);
        assertEquals(app.getString(R.string.download_failed), shadowOf(failed).getContentTitle());
        // The retry action must be the last action on the failure notification.
        assertEquals(app.getString(R.string.redownload), failed.actions[failed.actions.length - 1].title.toString());
    }

    @Test
    public void aForcedUpdateOffersOnlyUpgradeOrExit() {
        // The first argument 1 is what this test treats as a forced update.
        UpgradeDialogFragment forced = UpgradeDialogFragment.newInstance(1, "Must update", "u");
        forced.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager(), "forced");
        AppTestSupport.settle(200);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) forced.getDialog();
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The back key must not dismiss a forced dialog, so it is still showing afterwards.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTestSupport.settle(200);
        assertTrue(dialog.isShowing());
    }

    /**
     * Sets the activity up fully, then waits 2500 ms so its network calls and callbacks can finish
     * before the asserts run.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle(2500);
        return activity;
    }

    /** Charges at plug 1003A03, stops and pays the bill. */
    private static void paidCharge() throws Exception {
        // JSON fragment holding the token, shared by the three commands below.
        String me = "\"token\":\"" + token + "\"";
        AppTestSupport.command("chargingStart", "{" + me + ",\"pgnum\":\"1003A03\",\"pgtime\":\"0\"}");
        String stopped = AppTestSupport.command("chargingStop", "{" + me + ",\"pgnum\":\"1003A03\"}").get("message").getAsString();
        JsonObject order = AppTestSupport.command("payBill", "{" + me + ",\"consumBillnum\":\""
                + stopped.substring(stopped.lastIndexOf(' ') + 1) + "\",\"payType\":1}");
        // Marks the payment order as paid on the stub; each call adds the two bill messages the
        // messages test relies on.
        assertTrue(StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString()));
    }

    /** Delivers a push message as the push service does: a broadcast of its message action. */
    private void push(String message) {
        // The JSON payload travels in the message extra, just as the receiver expects it.
        app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message", message));
        AppTestSupport.settle(500);
    }

    private static JsonObject serverData() throws Exception {
        // The stub's mutable response data; changes made here affect what later requests return.
        return (JsonObject) field(backend(), "data");
    }

    private static Object backend() throws Exception {
        return field(AppTestSupport.server(), "backend");
    }

    /**
     * Reads a private field declared directly on the owner's own class; inherited fields are not
     * found this way.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String register() throws Exception {
        // Registers through the shared helper; called only once per JVM, from setUp.
        return AppTestSupport.register(MOBILE);
    }
}
