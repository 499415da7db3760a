/*
 * Exercises payment: the home screen's unpaid-bill dialog, RechargerActivity under different pay
 * types, stations and channels, the appeal screen, monthly and time cards, the wallet, and moving
 * a time card. Each test registers its own account from a counter, keeps its token as the JSON
 * member me, and in setUp switches ButterKnife's static click debounce back on. bill moves the
 * server clock between start and stop, which decides the charged amount; unpaid, myCards and
 * timeCard read or create server state. channels and lastOrderParams reach into StandInServer's
 * private backend with reflection. click lets the looper run after each click, so debounced
 * listeners take the next one.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.MonthCardAdapter;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.module.RechargeOrderInfo;
import com.chinamobile.iot.easiercharger.view.StationListDialog;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;


import stub.server.StandInServer;

/** Paying bills, prepaying, appeals, cards, the wallet and time card moves, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private static int accounts;
    private MyApp app;
    /**
     * Holds "token":"..." as a JSON member, ready to splice into every command body.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        ApiService.ApiServiceFactory.baseUrl = AppTestSupport.server().baseUrl();
        AppTestSupport.freshService();
        String token = register("1391212" + String.format("%04d", ++accounts)); // each test its own account
        me = "\"token\":\"" + token + "\"";
        app.setToken(token);
        User user = new User();
        user.setUserId("1");
        app.setUser(user);
        // The flag is static, so a value left off by an earlier test would make this test's first
        // click be ignored; reflection sets it back to true.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true); // ButterKnife's static click debounce, left off by a test that ends on a click
        debounce.set(null, true);
    }

    @Test
    public void homeOffersTheUnpaidBillAndAlipayAnswersUnpaid() throws Exception {
        AppTestSupport.command("directGetVoucher", "{" + me + ",\"actId\":101}"); // 5 yuan off
        // 300 minutes makes a 6-yuan bill, and the 5-yuan voucher leaves 1.00 yuan to pay.
        String billNum = bill("1001A01", 300); // 5 h: 6 yuan
        Activity home = open(HomePageActivity.class, new Intent(app, HomePageActivity.class));
        DialogFragment dialog = (DialogFragment) ((HomePageActivity) home).getSupportFragmentManager().findFragmentByTag("order_pay");
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertEquals("1.00 yuan", text(shown, R.id.order_amount));
        assertEquals("6.0 yuan", text(shown, R.id.order_origin_mount));
        // No appeal exists yet, so order_question starts the appeal screen with the bill under
        // billnum.
        click(shown.findViewById(R.id.order_question)); // no appeal yet: the appeal screen
        assertEquals(billNum, started(home).getStringExtra("billnum"));
        click(shown.findViewById(R.id.query_pay));
        // query_pay starts RechargerActivity, which is opened from that same intent.
        Activity pay = open(RechargerActivity.class, started(home));
        assertEquals("New rider 5 yuan voucher", text(pay, R.id.tv_offer_title));
        assertEquals("To pay: 1.00 yuan", text(pay, R.id.tv_real_pay));
        click(pay.findViewById(R.id.tv_zfb));
        click(pay.findViewById(R.id.confirm_pay));
        AppTestSupport.settle(2000);
        // After the tv_zfb payment comes back unpaid, the app shows its result on
        // WXPayEntryActivity with the user-cancel reason.
        Intent result = started(pay);
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        Activity answer = open(WXPayEntryActivity.class, result);
        assertEquals(app.getString(R.string.wx_err_user_cancel), text(answer, R.id.tv_failed_reason));
        // The bill is still the unpaid one.
        assertEquals(billNum, unpaid().getAsJsonObject("consumBill").get("billNum").getAsString());
    }

    @Test
    public void nothingLeftToPaySendsNoPayBillAndClosesThePayScreen() throws Exception {
        AppTestSupport.command("directGetVoucher", "{" + me + ",\"actId\":101}");
        // A bill of about a minute costs less than the 5-yuan voucher, so nothing is left to pay.
        String billNum = bill("1002A01", 0); // a minute: the voucher covers it
        // Pay type 2 and the payMoney the server reports are passed as the home screen would pass
        // them.
        Activity pay = open(RechargerActivity.class, payIntent(2, unpaid().getAsJsonObject("consumBill")
                .get("payMoney").getAsFloat(), billNum, 1002));
        assertEquals("To pay: 0.00 yuan", text(pay, R.id.tv_real_pay));
        click(pay.findViewById(R.id.tv_zfb));
        click(pay.findViewById(R.id.confirm_pay));
        AppTestSupport.settle(1000);
        // null means no activity with a component was started, so no payment app was called.
        assertEquals(null, started(pay)); // Alipay is not asked
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // A null data field means the server has no unpaid bill, so the bill was settled without a
        // payBill order.
        assertTrue(AppTestSupport.command("findUnpaidConsumBill", "{" + me + "}").get("data").isJsonNull()); // paid
    }

    @Test
    public void alipaySendsTheBillInWholeFenAndReportsItPaidMeanwhile() throws Exception {
        // The charge here is 8.03 yuan. As a float, 8.03f is slightly below 8.03, so times 100 it
        // truncates to 802; the order must carry 803 fen.
        String billNum = bill("1002A02", 482); // 8.03 yuan, no discount
        // Moves the server clock back by the 482 minutes bill moved it forward.
        StandInServer.advanceMinutes(-482);
        Activity pay = open(RechargerActivity.class, payIntent(2, unpaid().getAsJsonObject("consumBill")
                .get("payMoney").getAsFloat(), billNum, 1002));
        click(pay.findViewById(R.id.tv_zfb));
        click(pay.findViewById(R.id.confirm_pay));
        AppTestSupport.settle(1000);
        assertEquals(803, lastOrderParams().get("payMoney").getAsInt()); // not 802
        // Pays and settles the same bill through the API, so the screen's second confirm finds it
        // already paid and must show operation_failed.
        JsonObject other = AppTestSupport.command("payBill", "{" + me + ",\"consumBillnum\":\"" + billNum + "\",\"payType\":1}");
        assertTrue(StandInServer.settleOrder(other.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString())); // paid elsewhere
        click(pay.findViewById(R.id.confirm_pay));
        AppTestSupport.settle(1000);
        assertEquals(app.getString(R.string.operation_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOfferOfTheStationLowersTheAmount() {
        // B-none is passed as the bill number. Station 1003's offer takes 20% off 10 yuan, giving
        // 8.00.
        Activity pay = open(RechargerActivity.class, payIntent(2, 10f, "B-none", 1003)); // 80% at 1003
        assertEquals("20% off at Chongwenmen Mall", text(pay, R.id.tv_offer_title));
        assertEquals("To pay: 8.00 yuan", text(pay, R.id.tv_real_pay));
    }

    @Test
    public void channelsDecideThePayWays() throws Exception {
        Activity both = open(RechargerActivity.class, payIntent(2, 10f, "B-none", 1001));
        assertEquals(View.VISIBLE, both.findViewById(R.id.tv_wx).getVisibility());
        assertEquals(View.VISIBLE, both.findViewById(R.id.tv_zfb).getVisibility());
        assertEquals(View.GONE, both.findViewById(R.id.hint_zfb).getVisibility()); // WeChat chosen
        // With channels set to "2" only the tv_zfb way is offered. finally restores "12" so later
        // tests see both.
        channels("2");
        try {
            Activity alipayOnly = open(RechargerActivity.class, payIntent(2, 10f, "B-none", 1001));
            assertEquals(View.GONE, alipayOnly.findViewById(R.id.tv_wx).getVisibility());
            assertEquals(View.VISIBLE, alipayOnly.findViewById(R.id.hint_zfb).getVisibility()); // Alipay chosen
        } finally {
            channels("12");
        }
    }

    @Test
    public void prepayCreatesTheOrderAndWeChatStartsNoCharge() throws Exception {
        // Pay type 5 is a prepay for plug 1005A01; the amount 1000 is in fen and shows as 10.00
        // yuan.
        Intent intent = new Intent(app, RechargerActivity.class).putExtra("pay_type", 5).putExtra("amount", 1000)
                .putExtra("pgnum", "1005A01").putExtra("staid", 1005).putExtra("startTime", 60);
        Activity pay = open(RechargerActivity.class, intent);
        assertEquals("Amount: 10.00 yuan", text(pay, R.id.tv_pay_amount));
        click(pay.findViewById(R.id.confirm_pay));
        AppTestSupport.settle(1000);
        // Code 2 from chargingStatus means no charge is running yet; after the order is settled it
        // must be 1.
        assertEquals(2, AppTestSupport.command("chargingStatus", "{" + me + "}").get("code").getAsInt()); // no charge
        // The app keeps the created order in a private MyApp field, which reflection reads to
        // settle it as a paid callback would.
        Field info = MyApp.class.getDeclaredField("rechargeOrderInfo");
        info.setAccessible(true); // the server's order, handed to WeChat (not installed) and still unpaid:
        assertTrue(StandInServer.settleOrder(((RechargeOrderInfo) info.get(app)).getWeixinRechargeBillNum()));
        assertEquals(1, AppTestSupport.command("chargingStatus", "{" + me + "}").get("code").getAsInt());
    }

    @Test
    public void appealIsSentForTheBill() throws Exception {
        String billNum = bill("1004A01", 0);
        Intent intent = new Intent(app, OrderExplainActivtiy.class).putExtra("billnum", billNum)
                .putExtra("start", "2024-06-01 10:00:00").putExtra("end", "2024-06-01 10:01:00");
        Activity explain = open(OrderExplainActivtiy.class, intent);
        ((EditText) explain.findViewById(R.id.question_input)).setText("The plug stopped early");
        click(explain.findViewById(R.id.submit));
        AppTestSupport.settle(1000);
        assertEquals(Activity.RESULT_OK, shadowOf(explain).getResultCode());
        // Submitting the text must record exactly one appeal on the bill.
        assertEquals(1, unpaid().getAsJsonObject("consumBill").get("appealNum").getAsInt());
    }

    @Test
    public void monthlyCardIsChosenAndAlipayAnswersUnpaid() throws Exception {
        Intent intent = new Intent(app, RechargerMCActivity.class).putExtra("staid", 1001).putExtra("staname", "Qianmen");
        Activity cards = open(RechargerMCActivity.class, intent);
        RecyclerView rows = cards.findViewById(R.id.recycler);
        // Row 1's tv_attention opens a StationListDialog of the stations where the card can be
        // used.
        click(row(rows, 1).findViewById(R.id.tv_attention)); // the merchant's time card
        AppTestSupport.settle(1000);
        StationListDialog stations = (StationListDialog) ShadowDialog.getLatestDialog();
        assertTrue(stations.getStations().size() >= 4);
        // Row 2 picks the one-month, 30-yuan plan, which top-up then passes to RechargerActivity.
        click(row(rows, 2).findViewById(R.id.layout)); // 1 month, 30 yuan
        click(cards.findViewById(R.id.btn_top_up));

        Activity pay = open(RechargerActivity.class, started(cards));
        assertEquals("Amount: 30.00 yuan", text(pay, R.id.tv_pay_amount));
        click(pay.findViewById(R.id.tv_zfb));
        click(pay.findViewById(R.id.confirm_pay));
        AppTestSupport.settle(2000);
        // ret 3 in the result intent stands for the cancelled answer, and no monthly card is
        // created.
        assertEquals(3, started(pay).getIntExtra("ret", 0)); // 6001: cancelled
        assertEquals(0, myCards().getAsJsonArray("monthlyCards").size());
    }

    @Test
    public void walletShowsBalanceVouchersAndCardsAndRefundsATimeCard() throws Exception {
        AppTestSupport.command("directGetVoucher", "{" + me + ",\"actId\":101}");
        timeCard();
        Activity wallet = open(MyAccountActivity.class, new Intent(app, MyAccountActivity.class));
        assertEquals("Balance: 0.00 yuan", text(wallet, R.id.my_balance));
        assertEquals("1 tickets", text(wallet, R.id.tv_ticket_counts));
        ViewGroup rows = wallet.findViewById(R.id.rv_packet);
        // findViewById returns the first refund button in the list, that of the only time card.
        View refund = rows.findViewById(R.id.refund);
        assertTrue(refund.isShown() && refund.isEnabled()); // the button a user sees
        click(refund);
        // The positive button of the newest AlertDialog confirms the refund.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.settle(1000);
        assertEquals(0, myCards().getAsJsonArray("timeCards").size()); // refunded to the balance:
        // The card's 20 yuan goes to the balance, compared with a delta of 0.
        assertEquals(20f, AppTestSupport.command("balance", "{" + me + "}").getAsJsonObject("detail").get("balance").getAsFloat(), 0f);
        assertEquals(0, ((MonthCardAdapter) ((EasyRecyclerView) rows).getRecyclerView().getAdapter()).getCount());
        // tv_right leads to PaymentDetailActivity.
        click(wallet.findViewById(R.id.tv_right));
        assertEquals(PaymentDetailActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeCardMovesToTheChosenStation() throws Exception {
        String cardId = timeCard();
        Activity replace = open(ReplaceTimeCardActivity.class, new Intent(app, ReplaceTimeCardActivity.class));
        ((EditText) replace.findViewById(R.id.ed_id)).setText(cardId.toLowerCase());
        // The id is typed in lower case, but the intent that is started must carry cardId as the
        // server returned it.
        click(replace.findViewById(R.id.confitm));
        AppTestSupport.settle(1000);
        Intent next = shadowOf(replace).getNextStartedActivity();
        assertEquals(cardId, next.getStringExtra("staid"));

        Activity address = open(TCAddressActivity.class, next);
        click(address.findViewById(R.id.tv_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 of the district picker, then of the city picker, picks the area whose list must
        // hold three stations.
        pick(picker.findViewById(R.id.np_district), 1); // Beijing
        pick(picker.findViewById(R.id.np_city), 1); // Dongcheng
        click(picker.findViewById(R.id.confirm));
        AppTestSupport.settle(1000);
        ViewGroup rows = address.findViewById(R.id.rv_stations);
        assertEquals(3, ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) rows).getRecyclerView().getAdapter()).getCount()); // 1002-1004
        // Clicks the first station row, which is expected to be station 1002, before the exchange.
        click(rows.findViewById(R.id.ll_root));
        click(address.findViewById(R.id.tv_exchange));
        AppTestSupport.settle(1000);
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        // The server must now report the card at station 1002.
        assertEquals(1002, myCards().getAsJsonArray("timeCards").get(0).getAsJsonObject().get("stationId").getAsInt());
    }

    private Intent payIntent(int payType, float amount, String billNum, int staid) {
        return new Intent(app, RechargerActivity.class).putExtra("pay_type", payType).putExtra("amount", amount)
                .putExtra("billnum", billNum).putExtra("staid", staid); // as HomePageActivity.onProgress builds it
    }

    /** The next screen the activity started (permission requests skipped). */
    private static Intent started(Activity activity) {
        // Skips intents without a component, such as permission requests, and returns null once
        // none are left.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Turns a picker to a value as a swipe does (the change listener hears it). */
    private static void pick(NumberPicker picker, int value) {
        // setValueInternal with true fires the value-change listener, which NumberPicker.setValue
        // alone does not do.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** Clicks, then lets the looper run (ButterKnife takes the next click only after its debounce post). */
    private static void click(View view) {
        view.performClick();
        AppTestSupport.settle(200);
    }

    private static View row(RecyclerView list, int position) {
        // The scroll and settle make the row laid out. findViewHolderForAdapterPosition returns
        // null for a row that is not, and that would throw here.
        list.scrollToPosition(position);
        AppTestSupport.settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle(1500);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Charges at a plug for the given minutes (the stand-in's clock moves on) and returns the bill. */
    private String bill(String pgnum, int minutes) throws Exception {
        AppTestSupport.command("chargingStart", "{" + me + ",\"pgnum\":\"" + pgnum + "\",\"pgtime\":\"0\"}");
        // Moving the server clock between start and stop sets the charged duration, and so the
        // amount.
        StandInServer.advanceMinutes(minutes);
        String stopped = AppTestSupport.command("chargingStop", "{" + me + ",\"pgnum\":\"" + pgnum + "\"}").get("message").getAsString();
        // The bill number is the last space-separated word of the stop message.
        return stopped.substring(stopped.lastIndexOf(' ') + 1);
    }

    private JsonObject unpaid() throws Exception {
        return AppTestSupport.command("findUnpaidConsumBill", "{" + me + "}").getAsJsonObject("data");
    }

    private JsonObject myCards() throws Exception {
        return AppTestSupport.command("queryMyMonthlyCards", "{" + me + "}").getAsJsonObject("details");
    }

    /** A time card of station 1001, bought and paid by the test's own settleOrder; returns its id. */
    private String timeCard() throws Exception {
        JsonObject order = AppTestSupport.command("timeCardPurchase", "{" + me
                + ",\"stationId\":1001,\"payType\":1,\"purchaseQuantity\":1,\"money\":20,\"payMoney\":20}");
        assertTrue(StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString()));
        // Each test has its own account, so the first time card is the one just bought.
        return myCards().getAsJsonArray("timeCards").get(0).getAsJsonObject().get("integralId").getAsString();
    }

    /** Sets the channels queryPaymentChannels answers (the stand-in's data). */
    private static void channels(String digits) throws Exception {
        // The change is made to the live server data that later tests share, so callers restore
        // it.
        Field backend = StandInServer.class.getDeclaredField("backend");
        backend.setAccessible(true);
        Object b = backend.get(StandInServer.current());
        Field data = b.getClass().getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(b)).addProperty("paymentChannels", digits);
    }

    /** What the app sent for the last order the stand-in created. */
    private static JsonObject lastOrderParams() throws Exception {
        Field backend = StandInServer.class.getDeclaredField("backend");
        backend.setAccessible(true);
        Object b = backend.get(StandInServer.current());
        Field orders = b.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        // Keeps the last value in the map's iteration order, taken as the newest order.
        Object last = null;
        for (Object o : ((java.util.Map<?, ?>) orders.get(b)).values()) {
            last = o;
        }
        // Reads that order's private params field, the JSON the app sent.
        return ReflectionHelpers.getField(last, "params");
    }

    private static String register(String mobile) throws Exception {
        return AppTestSupport.register(mobile);
    }
}
