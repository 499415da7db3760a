/*
 * Robolectric tests that drive the log-in, registration, settings and help screens by typing into
 * views and clicking them, then follow each started intent into the next activity, against
 * StandInServer. startTheProgram points the app at the server, resets the cached service, grants
 * the permissions, runs StartUpActivity and empties the started-activity queue, so next() in each
 * test sees only that test's own launches. tap chains click, next and open; sendCode and
 * fillRegistration read the image and SMS codes straight from StandInServer. Assertions check
 * toasts, whether a screen is finishing, saved preferences, and server state read back through
 * AppTestSupport.command.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.server.StandInServer;

/** Log-in, registration, account settings and help pages, driven as a user does against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A number the server must already know, since the log-in test signs in with it without
     * registering it first.
     */
    private static final String SEEDED = "13800000000";
    private MyApp app;

    @Before
    public void startTheProgram() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        AppTestSupport.pointAtServer(app);
        // Done before StartUpActivity runs, so the service it leads to is built for the server set
        // just above.
        AppTestSupport.freshService(); // built again against the stand-in once StartUpActivity has read the setting
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        Robolectric.buildActivity(StartUpActivity.class).setup();
        AppTestSupport.settle(1500);
        // Start-up queues its own launch; clearing it keeps that intent from being read as the
        // first screen a test opens.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void logInFromTheDrawerAfterAnEmptyNumberAndAWrongCode() throws Exception {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // While logged out, the drawer's phone-number line leads to the login screen.
        Activity login = tap(home.get(), R.id.tv_phone_number, LoginActivity.class);
        // Pressing log-in with an empty number is caught on the screen itself with a toast, before
        // anything is sent.
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.error_phone_number_is_empty), ShadowToast.getTextOfLatestToast());
        sendCode(login, R.id.met_phone_number, SEEDED, R.id.met_img_number);
        type(login, R.id.code, "999999x");
        click(login, R.id.btn_login);
        AppTestSupport.settle(700);
        // A wrong code is rejected by the server, its message is shown as it came, and the login
        // screen stays open for another try.
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast()); // the server's answer
        assertFalse(login.isFinishing());

        type(login, R.id.code, StandInServer.lastSmsCode(SEEDED));
        click(login, R.id.btn_login);
        AppTestSupport.settle(700);
        assertTrue(login.isFinishing());
        // A successful log-in also persists the token under "token" in the app's preference
        // helper.
        assertEquals(app.getToken(), app.getPreferenceHelper().getString("token", ""));
        assertEquals(SEEDED, app.getCurrentUser().getAccount());
        // Pausing and resuming home makes it redraw the drawer, which now shows the user's name
        // instead of the please-login text.
        home.pause().resume();
        assertEquals(app.getUserName(), ((TextView) home.get().findViewById(R.id.tv_phone_number)).getText().toString());
        assertNotEquals(app.getString(R.string.please_login), app.getUserName());
    }

    @Test
    public void registerANewUserAfterAcceptingTheTerms() throws Exception {
        Activity register = tap(open(new Intent(app, LoginActivity.class)), R.id.tvNewUserRegist, RegisterActivity.class);
        TextView protocol = register.findViewById(R.id.user_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        assertEquals(SettingAcitivty.USER_PROTOCOL_URL, next(ProtocolActivity.class).getStringExtra("url"));

        fillRegistration(register, "13709090001");
        // Without the accept box checked the form is refused with a toast and nothing is sent.
        click(register, R.id.ok_btn);
        assertEquals("请先同意注册协议!", ShadowToast.getTextOfLatestToast());
        click(register, R.id.accept);
        click(register, R.id.ok_btn);
        AppTestSupport.settle(700);
        next(HomePageActivity.class);
        // fillRegistration names the user "user" plus the number cut to 12 characters:
        // "user13709090001" becomes "user13709090".
        assertEquals("user13709090", app.getUserName());
        assertEquals(app.getToken(), app.getPreferenceHelper().getString("token", ""));
    }

    @Test
    public void theCodeButtonCountsDownSixtySecondsThenSendsAgain() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The countdown's timer runs on the computation scheduler; replacing it with a
        // TestScheduler makes time pass only when tick advances it, and the finally block puts the
        // default back for other tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Activity login = open(new Intent(app, LoginActivity.class));
            sendCode(login, R.id.met_phone_number, SEEDED, R.id.met_img_number);
            TextView button = login.findViewById(R.id.btn_send_verification_code);
            // Advancing by zero fires the emission due at time zero, which shows the first value,
            // 60.
            tick(clock, 0);
            assertEquals(app.getString(R.string.resend, "60"), button.getText().toString());
            assertFalse(button.isEnabled());
            // After 59 more seconds the label reads 1; one further second ends the countdown and
            // re-enables the button.
            tick(clock, 59);
            assertEquals(app.getString(R.string.resend, "1"), button.getText().toString());
            tick(clock, 1);
            assertEquals(app.getString(R.string.send_captcha), button.getText().toString());
            assertTrue(button.isEnabled());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void editTheProfileAndTheSwitchesThenCancelTheAccount() throws Exception {
        // A freshly registered account per test keeps one test's profile, switches and
        // cancellation away from the others.
        Activity settings = settingsOf("13709090002");
        String token = app.getToken();
        Activity edit = tap(settings, R.id.edit_user, EditUserInfoActivity.class);
        click(edit, R.id.btn_finish);
        // Finish is ignored while the name field is empty, so the edit screen stays open.
        assertFalse(edit.isFinishing()); // an empty name is not sent
        type(edit, R.id.username, "Renamed");
        edit.findViewById(R.id.woman).performClick();
        click(edit, R.id.btn_finish);
        AppTestSupport.settle(700);
        assertTrue(edit.isFinishing());
        assertEquals("Renamed", app.getUserInfo().getName());

        click(settings, R.id.notify_setting);
        ActivityController<NotifySettingActivity> notify = Robolectric.buildActivity(NotifySettingActivity.class, next(NotifySettingActivity.class)).setup();
        AppTestSupport.settle(700);
        Switch alarm = notify.get().findViewById(R.id.sw_notify);
        // The alarm switch starts on for a new account.
        assertTrue(alarm.isChecked());
        alarm.performClick();
        // The changed switch is read back only after pause and stop, and the server then reports
        // temperatureAlarm 0, so the setting reaches the server when the screen goes away.
        notify.pause().stop();
        AppTestSupport.settle(700);
        assertEquals(0, AppTestSupport.command("getMessageSetting", "{\"token\":\"" + token + "\"}")
                .getAsJsonObject("data").get("temperatureAlarm").getAsInt());

        Activity clear = tap(settings, R.id.clear_user, ClearUserActivity.class);
        click(clear, R.id.clear);
        // A cancellation without a reason is refused with a toast.
        assertEquals("请填写完整注销原因", ShadowToast.getTextOfLatestToast());
        type(clear, R.id.clear_reason, "moving away");
        click(clear, R.id.clear);
        confirm();
        next(LoginActivity.class);
        assertEquals("", app.getToken());
        // After cancellation the old token no longer gets code 1 for a command it could run
        // before.
        assertNotEquals(1, AppTestSupport.command("getMessageSetting", "{\"token\":\"" + token + "\"}").get("code").getAsInt());
    }

    @Test
    public void changeThePhoneNumberAfterVerifyingTheOldOne() throws Exception {
        Activity verify = tap(settingsOf("13709090003"), R.id.modify_ph, VerifyUserInfoActivity.class);
        // phoneId 0: this screen gets no number typed, only the image code, and the SMS code goes
        // to the account's current number.
        sendCode(verify, 0, null, R.id.img_code);
        type(verify, R.id.auth_code, StandInServer.lastSmsCode("13709090003"));
        click(verify, R.id.confirm_btn);
        AppTestSupport.settle(700);

        Activity modify = open(next(ModifyPhoneActivity.class));
        sendCode(modify, R.id.phone_number, "13709090004", R.id.img_code);
        type(modify, R.id.auth_code, StandInServer.lastSmsCode("13709090004"));
        click(modify, R.id.confirm_btn);
        AppTestSupport.settle(700);
        assertTrue(modify.isFinishing());
        // A log-in with the new number yields a non-empty token, so the server moved the account
        // to it.
        assertTrue(AppTestSupport.login("13709090004").length() > 0);
    }

    @Test
    public void logOutIsRefusedWhileACharges() throws Exception {
        Activity settings = settingsOf("13709090005");
        // The token and plug fields shared by both commands below.
        String me = "\"token\":\"" + app.getToken() + "\",\"pgnum\":\"1003A02\"";
        // The charge is started on the server directly, not through the app's screens.
        AppTestSupport.command("chargingStart", "{" + me + ",\"pgtime\":\"0\"}");
        // Remembered so the check below can tell whether logout opened a new question.
        AlertDialog before = lastAlert();
        click(settings, R.id.logout);
        AppTestSupport.settle(700);
        assertEquals(app.getString(R.string.no_logout), ShadowToast.getTextOfLatestToast());
        // While a charge runs, logout is refused with a toast and no confirmation dialog appears.
        assertSame(before, lastAlert()); // no confirmation asked

        AppTestSupport.command("chargingStop", "{" + me + "}");
        click(settings, R.id.logout);
        AppTestSupport.settle(700);
        // With the charge stopped, logout asks first; confirming clears the token and closes
        // settings.
        confirm();
        assertTrue(android.text.TextUtils.isEmpty(app.getToken()));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpJoinUsAndAboutPagesOpenFromTheDrawer() throws Exception {
        Activity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Activity guide = tap(home, R.id.nav_help, GuideActivity.class);
        int[] topics = {R.id.help_how2_charge, R.id.help_how2_find_station, R.id.help_charge_cost, R.id.help_payment, R.id.help_no_signal};
        Class<?>[] pages = {How2ChargeActivity.class, How2FindStationActivity.class, ChargeCostActivity.class, PaymentActivity.class, NoSignalActivity.class};
        for (int i = 0; i < topics.length; i++) {
            // Each help topic in the guide opens its own page.
            tap(guide, topics[i], pages[i]);
        }
        // Each page but the last links on to the next: how to find, how to charge, costs, payment, no signal.
        int[] links = {R.string.help_how2_charge, R.string.help_charge_cost, R.string.help_payment, R.string.help_no_signal};
        Class<?>[] chain = {How2FindStationActivity.class, How2ChargeActivity.class, ChargeCostActivity.class, PaymentActivity.class, NoSignalActivity.class};
        for (int i = 0; i < links.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            View page = open(new Intent(app, chain[i])).getWindow().getDecorView();
            page.findViewsWithText(found, "%s", View.FIND_VIEWS_WITH_TEXT);
            // No visible text still holds a literal %s, so every formatted string on the page got
            // its argument.
            assertEquals(0, found.size());
            page.findViewsWithText(found, app.getString(links[i]), View.FIND_VIEWS_WITH_TEXT);
            // The link is taken as the last view whose text contains the next topic's title, and
            // its click must be handled.
            assertTrue(found.get(found.size() - 1).performClick());
            next(chain[i + 1]);
        }
        tap(home, R.id.nav_join, JoinUsActivity.class);
        // About is reached through the settings screen that the drawer's about entry opens.
        Activity about = tap(tap(home, R.id.nav_about, SettingAcitivty.class), R.id.about_us, AboutActivity.class);
        assertEquals("Version 2.2.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    /** Registers MOBILE through RegisterActivity, then opens the settings from the home page's drawer. */
    private Activity settingsOf(String mobile) throws Exception {
        Activity register = open(new Intent(app, RegisterActivity.class));
        click(register, R.id.accept);
        fillRegistration(register, mobile);
        click(register, R.id.ok_btn);
        AppTestSupport.settle(700);
        return tap(open(next(HomePageActivity.class)), R.id.nav_about, SettingAcitivty.class);
    }

    private void fillRegistration(Activity register, String mobile) {
        // The name is "user" plus the number, cut to 12 characters.
        type(register, R.id.user_name, ("user" + mobile).substring(0, 12));
        sendCode(register, R.id.phone_number, mobile, R.id.img_code);
        type(register, R.id.auth_code, StandInServer.lastSmsCode(mobile));
    }

    /** Types the number (unless phoneId is 0) and the image code shown, then presses the send-code button. */
    private void sendCode(Activity screen, int phoneId, String mobile, int imageCodeId) {
        if (phoneId != 0) {
            type(screen, phoneId, mobile);
        }
        // The image code is whatever StandInServer produced last, which is the one this screen
        // fetched when it was set up.
        type(screen, imageCodeId, StandInServer.lastImageCode());
        click(screen, R.id.btn_send_verification_code);
        AppTestSupport.settle(700);
    }

    /**
     * Advances the virtual clock, lets the main looper run, triggers anything now due, and lets
     * the main looper run again, so the button's text reflects the new time before it is read.
     */
    private static void tick(TestScheduler clock, int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        AppTestSupport.settle(200);
        clock.triggerActions();
        AppTestSupport.settle(200);
    }

    private static void confirm() {
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(700);
    }

    /** The last question shown (the home page behind may show loading dialogs meanwhile). */
    private static AlertDialog lastAlert() {
        // Scanned from the newest dialog back, skipping non-alert dialogs; null when no alert has
        // been shown yet.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private Intent next(Class<?> type) {
        // Takes the head of the started-activity queue, so callers must read launches in the order
        // they happened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Activity open(Intent intent) throws Exception {
        // The activity class is loaded by the name in the intent and set up with that intent, as
        // the system would start it.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        AppTestSupport.settle(700);
        return screen;
    }

    /** Presses view ID of SCREEN and opens the screen it starts, which must be TO. */
    private Activity tap(Activity screen, int id, Class<?> to) throws Exception {
        // The intent started by the click must be of class to, or the assertion in next fails.
        click(screen, id);
        return open(next(to));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle(); // the next frame: ButterKnife takes one click a frame
    }
}
