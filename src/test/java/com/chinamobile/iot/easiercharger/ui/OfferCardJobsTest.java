/*
 * Drives the offer centre, the home screen's offer pop-up, charging history with its bill detail,
 * and the charge-card screens, checking both the shown views and what the server reports
 * afterward. Each setUp registers a fresh account, numbered from a static counter, and sets its
 * token and a User with id 1 on the app, so state from one test does not show up in another.
 * command wraps its params into a JSON body with the token, and bill, card and confirm build
 * reusable steps on it and on dialog clicks. Two tests reach into the server's private backend
 * data with reflection to change what it answers, and the offer-page test puts the data back when
 * it is done.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.db.ActDialogShownHelper;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.ui.offer.OfferDiscountFragment;
import com.chinamobile.iot.easiercharger.ui.offer.OfferTicketFragment;
import com.chinamobile.iot.easiercharger.view.OfferDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;



import stub.server.StandInServer;

/** Vouchers, offers, charging history and the charging card, each against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfferCardJobsTest {
    /**
     * Static so the count carries across the per-test instances; setUp's ++accounts, padded to
     * four digits, gives suffixes 0001, 0002 and so on, keeping every number 11 digits long.
     */
    private static int accounts;
    private MyApp app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        ApiService.ApiServiceFactory.baseUrl = AppTestSupport.server().baseUrl();
        AppTestSupport.freshService();
        token = register("1391313" + String.format("%04d", ++accounts)); // each test its own account
        app.setToken(token);
        User user = new User();
        // A user with id 1 is set on the app alongside the token.
        user.setUserId("1");
        app.setUser(user);
    }

    @Test
    public void offerCentreClaimsAndSharesVouchersThatMyVouchersList() throws Exception {
        OfferCenterActivity centre = open(OfferCenterActivity.class);
        // EasyRecyclerView wraps a plain RecyclerView. texts sees only the rows that are currently
        // laid out.
        RecyclerView tickets = ((EasyRecyclerView) centre.findViewById(R.id.offer_item)).getRecyclerView();
        assertTrue(texts(tickets).contains("New rider 5 yuan voucher") && texts(tickets).contains("Share and get 3 yuan"));
        // Child 0 is the first row that is laid out, here the new-rider voucher.
        tickets.getChildAt(0).findViewById(R.id.is_avalible).performClick(); // claim
        AppTestSupport.settle(500);
        // onVoucherAction is called directly with position 0 and act 101 to open the share sheet;
        // tv_wechat on the newest popup then picks the share channel.
        offerTab(centre, OfferTicketFragment.class).onVoucherAction(0, 101); // a share of the first voucher before
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wechat).performClick();
        AppTestSupport.settle(500);
        // The second row's button opens the share sheet first, and the voucher is granted after a
        // channel is picked.
        tickets.getChildAt(1).findViewById(R.id.is_avalible).performClick(); // share to get: the sheet, then WeChat
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wechat).performClick();
        AppTestSupport.settle(1000);
        // MyTicketsActivity is opened fresh after both claims, so its list comes from the server.
        String mine = texts(open(MyTicketsActivity.class).getWindow().getDecorView()); // my vouchers: both
        assertTrue(mine, mine.contains("New rider 5 yuan voucher") && mine.contains("Share and get 3 yuan"));

        ((ViewPager) centre.findViewById(R.id.vp_offer)).setCurrentItem(1); // the discount tab, searched by station
        ((TextView) centre.findViewById(R.id.auto_complete)).setText("Xuanwumen");
        // The wait lets the station search reload the discount tab.
        AppTestSupport.settle(800);
        assertTrue(!texts(centre.getWindow().getDecorView()).contains("20% off at Chongwenmen Mall"));
        ((TextView) centre.findViewById(R.id.auto_complete)).setText("Chongwenmen");
        AppTestSupport.settle(800);
        assertTrue(texts(centre.getWindow().getDecorView()).contains("20% off at Chongwenmen Mall"));
    }

    @Test
    public void aFailedOfferPageOffersARetry() throws Exception {
        OfferCenterActivity centre = open(OfferCenterActivity.class);
        // Reflection reaches the live data JsonObject the server answers from, so changes here
        // take effect at once.
        JsonObject data = ReflectionHelpers.getField(ReflectionHelpers.getField(AppTestSupport.server(), "backend"), "data");
        com.google.gson.JsonArray acts = data.getAsJsonArray("acts");
        com.google.gson.JsonArray names = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement act : acts) {
            // remove returns the element it removed, and names keeps them in the same order, so
            // finally can put each back at its index.
            names.add(act.getAsJsonObject().remove("actName")); // the stand-in fails every offer page meanwhile
        }
        try {
            // onLoadMore is called directly on both tabs while the data is broken, so their next
            // page requests fail.
            offerTab(centre, OfferTicketFragment.class).onLoadMore();
            offerTab(centre, OfferDiscountFragment.class).onLoadMore();
            AppTestSupport.settle(1500);
        } finally {
            // The data is restored in finally because later tests share the server and need the
            // act names back, even if loading threw.
            for (int i = 0; i < acts.size(); i++) {
                acts.get(i).getAsJsonObject().add("actName", names.get(i));
            }
        }
        for (View tab : new View[] {offerTab(centre, OfferTicketFragment.class).getView(), offerTab(centre, OfferDiscountFragment.class).getView()}) {
            RecyclerView list = ((EasyRecyclerView) tab.findViewById(R.id.offer_item)).getRecyclerView();
            // Scrolling to the last position lays out the footer status row, so texts can find its
            // retry text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the status row, last
            AppTestSupport.settle(200);
            assertTrue(texts(tab), texts(tab).contains("Loading failed, tap to retry"));
        }
    }

    @Test
    public void homeScreenPopsUpTheVoucherOfferAndClaimsIt() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The wait of 4000 ms covers the 3 s delay plus the server's answer.
        AppTestSupport.settle(4000); // the offer is asked for 3 s after the start
        View ticket = home.getSupportFragmentManager().findFragmentByTag("ticket").getView();
        assertTrue(texts(ticket).contains("New rider 5 yuan voucher"));
        ticket.findViewById(R.id.known).performClick();
        AppTestSupport.settle(1000);
        // After the claim, the label in iv_offer_img must read the expected literal.
        assertEquals("领取成功", ((TextView) ticket.findViewById(R.id.iv_offer_img)).getText().toString());
        // A fresh account has no vouchers, so a total of 1 shows the claim reached the server.
        assertEquals(1, command("voucherList", "\"currentPage\":1").getAsJsonObject("data").get("theTotal").getAsInt());
    }

    @Test
    public void offerPopUpIsShownOncePerOffer() throws Exception {
        // Clears the record of offers already shown, so one left by an earlier test cannot stop
        // the first show.
        ActDialogShownHelper.clear();
        // Wraps the first actCenter entry as {"act": ...} and parses it with Gson into the
        // pop-up's data type.
        OfferDialogResponse.DataBean offer = new Gson().fromJson("{\"act\":" + new Gson().toJson(
                command("actCenter", "\"actType\":0,\"currentPage\":1").getAsJsonObject("data").getAsJsonArray("actList").get(0))
                + "}", OfferDialogResponse.DataBean.class);
        // A plain FragmentActivity hosts the dialog, away from the home screen's own pop-up logic.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferDialogFragment first = new OfferDialogFragment();
        first.show(home.getSupportFragmentManager(), offer);
        AppTestSupport.settle(200);
        first.getView().findViewById(R.id.known).performClick();
        AppTestSupport.settle(200);
        new OfferDialogFragment().show(home.getSupportFragmentManager(), offer);
        AppTestSupport.settle(200);
        // The first dialog was closed with known, so a null result means the second show added no
        // dialog for the same offer.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("offer"));
    }

    @Test
    public void historyOpensABillThatCanBePaidAndAppealed() throws Exception {
        String bill = bill();
        ChargingHistoryActivity history = open(ChargingHistoryActivity.class);
        assertEquals(app.getString(R.string.total_charge_times, "1"), ((TextView) history.findViewById(R.id.tv_total_times)).getText().toString());
        // One minute is expected to show as 0.02 hours, since 1/60 is about 0.0167.
        assertEquals(app.getString(R.string.total_charge_hours1, "0.02"), ((TextView) history.findViewById(R.id.tv_total_hours)).getText().toString()); // 1 min
        // Calling onRecordClick(0) directly opens the detail for the only record.
        history.onRecordClick(0);
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        assertEquals(bill, detailIntent.getStringExtra("billSn"));

        ActivityController<TradeOutDetailActivity> detail = Robolectric.buildActivity(TradeOutDetailActivity.class, detailIntent).setup();
        AppTestSupport.settle(1500);
        detail.get().findViewById(R.id.confirm_pay).performClick();
        // The pay button starts RechargerActivity for a result and passes the bill under billnum.
        Intent pay = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        assertEquals(RechargerActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(bill, pay.getStringExtra("billnum"));
        detail.get().findViewById(R.id.order_question).performClick();
        Intent appeal = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        assertEquals(OrderExplainActivtiy.class.getName(), appeal.getComponent().getClassName());
        // The appeal is sent through the API because OrderExplainActivtiy never runs. The
        // RESULT_OK handed to the detail screen makes it reload and show the response_status text.
        command("billAppeal", "\"consumBillNum\":\"" + bill + "\",\"appealText\":\"too dear\"");
        shadowOf(detail.get()).receiveResult(appeal, Activity.RESULT_OK, null);
        AppTestSupport.settle(1000);
        assertEquals(app.getString(R.string.response_status), ((TextView) detail.get().findViewById(R.id.order_question)).getText().toString());
    }

    @Test
    public void historyPagesToItsEnd() throws Exception {
        // Eleven bills, each paid and settled, give one row more than the first page of ten.
        for (int i = 0; i < 11; i++) {
            JsonObject order = command("payBill", "\"consumBillnum\":\"" + bill() + "\",\"payType\":1");
            StandInServer.settleOrder(order.getAsJsonObject("detail").get("weixinRechargeBillNum").getAsString());
        }
        ChargingHistoryActivity history = open(ChargingHistoryActivity.class);
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) history.findViewById(R.id.recycler))
                .getRecyclerView().getAdapter();
        assertEquals(10, rows.getCount());
        history.onLoadMore();
        AppTestSupport.settle(1000);
        assertEquals(11, rows.getCount());
        // A second onLoadMore after the last page must leave the count at 11.
        history.onLoadMore(); // past the last page: nothing more is asked for
        AppTestSupport.settle(500);
        assertEquals(11, rows.getCount());
    }

    @Test
    public void cardIsAddedTimedSwappedByScannerAndCancelled() throws Exception {
        // A fresh account starts without a card, so the add button is shown.
        ActivityController<PowerCardActivity> screen = Robolectric.buildActivity(PowerCardActivity.class).setup();
        AppTestSupport.settle(1500);
        PowerCardActivity power = screen.get();
        power.findViewById(R.id.btn_add_pcard).performClick();
        Intent add = shadowOf(power).getNextStartedActivityForResult().intent;
        AddPCardActivity adding = Robolectric.buildActivity(AddPCardActivity.class, add).setup().get();
        ((TextView) adding.findViewById(R.id.ed_card_no)).setText("1a2b3c4d");
        // The card is typed in lower case, and the screen is expected to show it in upper case.
        adding.findViewById(R.id.tv_add).performClick();
        AppTestSupport.settle(1000);
        assertTrue(adding.isFinishing());
        // Robolectric does not pass the result back between activities, so the result code
        // AddPCardActivity set is handed to PowerCardActivity by hand.
        shadowOf(power).receiveResult(add, shadowOf(adding).getResultCode(), null);
        AppTestSupport.settle(1000);
        assertEquals(app.getString(R.string.pcard_no, "1A2B3C4D"), ((TextView) power.findViewById(R.id.tv_pcard_no)).getText().toString());

        // tv_detail opens the card details that hold the charge-length and freeze controls.
        power.findViewById(R.id.tv_detail).performClick();
        AppTestSupport.settle(300);
        power.findViewById(R.id.tv_charge_len).performClick();
        AppTestSupport.settle(300);
        View picker = power.getSupportFragmentManager().findFragmentByTag("chargeLen").getView();
        ((NumberPicker) picker.findViewById(R.id.num_picker)).setValue(5);
        // Confirming the picker sends a charge length of 5, which the label then shows.
        picker.findViewById(R.id.ok).performClick();
        AppTestSupport.settle(1000);
        assertEquals("5", ((TextView) power.findViewById(R.id.tv_charge_len)).getText().toString());

        power.findViewById(R.id.btn_swap_card).performClick();
        // The swap starts AddPCardActivity without asking for a result, so it is taken from
        // getNextStartedActivity.
        AddPCardActivity swapping = Robolectric.buildActivity(AddPCardActivity.class, shadowOf(power).getNextStartedActivity()).setup().get();
        swapping.findViewById(R.id.tv_scan_add).performClick();
        Intent scan = shadowOf(swapping).getNextStartedActivityForResult().intent;
        // The scan result's "activity" extra carries id=88600002, and the card bound afterwards
        // must have that number.
        shadowOf(swapping).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("activity", "id=88600002")); // a seeded card
        // Accepts the confirmation dialog the swap asks for.
        confirm();
        assertTrue(swapping.isFinishing());
        JsonObject card = card();
        assertEquals("88600002", card.get("cardNum").getAsString());
        // The charge length of 5 set before the swap must stay on the new card.
        assertEquals(5, card.get("timeLength").getAsInt());

        // Running the activity back through pause, stop, restart, start and resume makes it read
        // the card again, as a return from the swap screen would.
        screen.pause().stop().restart().start().resume(); // back from the swap: the card is read again
        AppTestSupport.settle(1000);
        power.findViewById(R.id.out_card).performClick();
        confirm();
        // Once the card is cancelled, the add button shows again and the server lists no card.
        assertTrue(power.findViewById(R.id.btn_add_pcard).isShown());
        assertEquals(0, command("pageQueryChargeCard", "\"currentPage\":1,\"pageSize\":1").getAsJsonObject("data").get("totalCount").getAsInt());
    }

    @Test
    public void aCardInUseCanBeFrozenAndAFrozenOneEnabled() throws Exception {
        // The card is bound through the API, so the screen opens on a card in use.
        command("bindChargeCard", "\"cardNum\":\"9C8D7E6F\",\"timeLength\":8");
        PowerCardActivity power = open(PowerCardActivity.class);
        power.findViewById(R.id.tv_detail).performClick();
        AppTestSupport.settle(300);
        TextView toggle = power.findViewById(R.id.btn_dongjie);
        // The toggle's expected label for a card in use; after the freeze its label and textView10
        // must change to the other expected literals.
        assertEquals("冻结电卡", toggle.getText().toString());
        toggle.performClick();
        confirm();
        // The server reports status 1 after a freeze and 0 after the card is enabled again.
        assertEquals(1, card().get("status").getAsInt());
        assertEquals("冻结中", ((TextView) power.findViewById(R.id.textView10)).getText().toString());
        assertEquals("解冻电卡", toggle.getText().toString());
        toggle.performClick();
        confirm();
        assertEquals(0, card().get("status").getAsInt());
    }

    private void confirm() {
        // android.R.id.button1 is the positive button of the newest dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppTestSupport.settle(1000);
    }

    private JsonObject card() throws Exception {
        // Asks for a one-row page and returns its first row, the account's only card.
        return command("pageQueryChargeCard", "\"currentPage\":1,\"pageSize\":1").getAsJsonObject("data")
                .getAsJsonArray("resultList").get(0).getAsJsonObject();
    }

    /** Charges at plug 1006A01 and stops; returns the unpaid bill's number. */
    private String bill() throws Exception {
        // There is no clock advance between start and stop, so the bill covers a minute.
        command("chargingStart", "\"pgnum\":\"1006A01\",\"pgtime\":\"0\"");
        String stopped = command("chargingStop", "\"pgnum\":\"1006A01\"").get("message").getAsString();
        return stopped.substring(stopped.lastIndexOf(' ') + 1);
    }

    private JsonObject command(String cmd, String params) throws Exception {
        // params are JSON members without braces or a leading comma: "\"currentPage\":1" gives
        // {"token":"...","currentPage":1}.
        return AppTestSupport.command(cmd, "{\"token\":\"" + token + "\"," + params + "}");
    }

    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // The 1500 ms settle lets the first server answers render.
        AppTestSupport.settle(1500);
        return activity;
    }

    /**
     * Returns the first fragment of the wanted type. If there is none it throws AssertionError,
     * which fails the test.
     */
    private static <T> T offerTab(OfferCenterActivity centre, Class<T> type) {
        for (androidx.fragment.app.Fragment tab : centre.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String register(String mobile) throws Exception {
        return AppTestSupport.register(mobile);
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        // instanceof is checked before the cast in the loop condition, so a view that is not a
        // group is never cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
