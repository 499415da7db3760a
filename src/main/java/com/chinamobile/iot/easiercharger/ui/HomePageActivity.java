/*
 * Runs the app's main screen: a drawer with a clickable account header, and a bottom bar switching
 * between a home fragment and a charger-map fragment that share one container. The bottom bar also
 * has a scan button. onCreate binds views, builds navigation and fragments, injects the update and
 * offer presenters, and starts the version check, config fetch and offer popup requests. While the
 * activity is resumed, a three-thread scheduler refreshes whichever tab is visible and polls for
 * unpaid orders; onPause shuts it down. Presenter callbacks show update, offer and unpaid-order
 * dialogs. The shown order's bill is kept in pendingBill so that onProgress can start the payment
 * or detail screens, whose results come back through onActivityResult. New-message events from
 * EventBus open an order-status overlay right away if resumed, or else at the next onResume.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.bean.UnPayOrderResponse;
import com.chinamobile.iot.easiercharger.db.BriefMsg;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.event.MsgStatusEvent;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.offer2.OfferPresenter;
import com.chinamobile.iot.easiercharger.ui.offer2.OfferView;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.summary.SummaryView;
import com.chinamobile.iot.easiercharger.ui.update.ProgressListener;
import com.chinamobile.iot.easiercharger.ui.update.UpdatePresenter;
import com.chinamobile.iot.easiercharger.ui.update.UpdateView;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.util.ToastUtils;
import com.chinamobile.iot.easiercharger.util.WebTrendsTracker;
import com.chinamobile.iot.easiercharger.view.CheckedTextView;
import com.chinamobile.iot.easiercharger.view.CircleImg;
import com.chinamobile.iot.easiercharger.view.OfferDialogFragment;
import com.chinamobile.iot.easiercharger.view.OfferTIcketDialog;
import com.chinamobile.iot.easiercharger.view.OrderPayDialogFragment;
import com.chinamobile.iot.easiercharger.view.UpgradeDialogFragment;
import com.google.android.material.navigation.NavigationView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HomePageActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        LoadingView, SummaryView, UpdateView, AuthView, OfferView, ProgressListener, UpgradeDialogFragment.UpgradeListener {
    // 主页面导航（地图方式）
    private static final String homeFragmentTag = HomePageFragment.class.getSimpleName();
    /**
     * Both tags are the fragments' simple class names. initFragments finds fragments by them, so a
     * recreated activity reuses the instances the FragmentManager still holds. switchTab treats
     * any tag other than mapFragmentTag as the home tab.
     */
    private static final String mapFragmentTag = ChargersInMapFragment.class.getSimpleName();

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.nav_view)
    NavigationView mNavView;

    @BindView(R.id.tabsContent)
    FrameLayout mTabsContent;
    @BindView(R.id.tab_me)
    CheckedTextView mTabMe;
    @BindView(R.id.tab_charger)
    CheckedTextView mTabCharger;
    @BindView(R.id.tabs)
    LinearLayout mTabs;
    @BindView(R.id.tv_scan)
    TextView mTvScan;

    private HomePageFragment homeFragment;      // 首页
    private ChargersInMapFragment chargersMapFragment;  // 桩地图
    private MyApp app;

    private long lastBackPressTime = 0;
    /**
     * Milliseconds allowed between two back presses for the second one to exit; see onBackPressed.
     */
    private static final int DOUBLE_BACK_THRESHOLD = 2000;

    // 最后收到消息
    private boolean hasPendingMsg = false;

    // 当前tab
    private int currentTab;// 0:首页；1，地图；

    /**
     * Created lazily by showUnpaidOrder and reused. It is dropped after a successful payment
     * result or when the presenter reports no unpaid order, so the next order gets a fresh dialog.
     */
    private OrderPayDialogFragment rechargeDialog;

    private HeaderViewHolder headerViewHolder;

    /**
     * Bill of the order the pay dialog was last shown for; onProgress reads it, so it must be set
     * by showUnpaidOrder before the dialog's listener fires.
     */
    private UnPayOrderResponse.DataBean.ConsumBillBean pendingBill;

    /**
     * True only between onResume and onPause; onEventMainThread uses it to choose between showing
     * the status overlay now or deferring it through hasPendingMsg.
     */
    private boolean resumed;

    /**
     * A new executor is made on every onResume and shut down on onPause, so polling runs only
     * while the screen is in the foreground.
     */
    private ScheduledExecutorService scheduler;

    @Inject
    UpdatePresenter updatePresenter;
    @Inject
    OfferPresenter offerPresenter;

    private OfferDialogFragment offerDialog;
    private OfferTIcketDialog offerTicketDialog;

    /**
     * Each fragment is taken from the field, else from the FragmentManager by tag, else newly
     * built. It is added only if it is neither added nor already present under its tag. This keeps
     * a recreated activity from stacking duplicate fragments in tabsContent. Both land in the same
     * container, and switchTab then hides one of them.
     */
    private void initFragments() {
        if (homeFragment == null) {
            homeFragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(homeFragmentTag);
        }
        if (homeFragment == null) {
            homeFragment = new HomePageFragment();
        }

        if (chargersMapFragment == null) {
            chargersMapFragment = (ChargersInMapFragment) getSupportFragmentManager().findFragmentByTag(mapFragmentTag);
        }
        if (chargersMapFragment == null) {
            chargersMapFragment = new ChargersInMapFragment();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!homeFragment.isAdded() && fm.findFragmentByTag(homeFragmentTag) == null) {
            ft.add(R.id.tabsContent, homeFragment, homeFragmentTag);
        }

        if (!chargersMapFragment.isAdded() && fm.findFragmentByTag(mapFragmentTag) == null) {
            ft.add(R.id.tabsContent, chargersMapFragment, mapFragmentTag);
        }
        ft.commit();
    }

    /**
     * Menu items in the drawer go to onNavigationItemSelected. The header (index 0) is wired
     * separately through HeaderViewHolder, whose own views handle their clicks.
     */
    private void initNavigation() {
        mTabMe.setChecked(true);
        mNavView.setNavigationItemSelectedListener(this);

        View headerView = mNavView.getHeaderView(0);
        headerViewHolder = new HeaderViewHolder(headerView);
    }

    /**
     * The overlay lives under the tag "fragment_message", which onBackPressed also checks. If it
     * is already showing it is refreshed rather than stacked again. Otherwise it is added over the
     * whole content area on the back stack, so a back press can pop it.
     */
    private void showUnpaidOrderStatus() {
        OrderStatusFragment orderStatusFragment = (OrderStatusFragment) getSupportFragmentManager()
                .findFragmentByTag("fragment_message");
        if (orderStatusFragment != null) {
            orderStatusFragment.refresh();
        } else {
            OrderStatusFragment statusFragment = new OrderStatusFragment();
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.add(android.R.id.content, statusFragment, "fragment_message");
            fm.addToBackStack("fragment:reveal");
            fm.commit();
        }
    }

    /**
     * Runs on a scheduler thread; it reloads charge status only while the home tab is current, so
     * a hidden home tab is not polled.
     */
    private class HomeRefreshTask implements Runnable {

        @Override
        public void run() {
            // 当前为首页时刷新充电状态
            if (currentTab == 0) {
                homeFragment.loadChargeStatus();
            }
        }
    }

    /**
     * Reloads stations at the map centre only while the map tab is current.
     */
    private class MapRefreshTask implements Runnable {

        @Override
        public void run() {
            // 地图状态下刷新桩状态
            if (currentTab == 1) {
                chargersMapFragment.loadStationsAtCenter();
            }
        }
    }

    /**
     * Skipped while the app reports a payment in progress, so a poll cannot bring the pay dialog
     * back mid-payment.
     */
    private class UnpaidOrderPollTask implements Runnable {

        @Override
        public void run() {
            // 首页加载
            if (currentTab == 0 && !app.isPaying()) {
                offerPresenter.loadUnpaidOrder();
            }
        }
    }

    private void startScheduledTasks() {
        // One thread per scheduled task, so a slow map reload does not hold up the charge-status
        // or unpaid-order polls.
        scheduler = Executors.newScheduledThreadPool(3);
        // Intervals are read in seconds from preferences, defaulting to 8 and 50. The unpaid-order
        // poll reuses the charge-status interval.
        long chargeStateInterval = app.getPreferenceHelper().getLong("charge_status_refresh_time", 8L);
        long mapRefreshInterval = app.getPreferenceHelper().getLong("map_refresh_time", 50L);
        // Initial delay 0 runs each task at once on resume. The fixed delay counts from the end of
        // the previous run: with the defaults, a home refresh that takes 1 s starts again about 9
        // s after the last start.
        scheduler.scheduleWithFixedDelay(new HomeRefreshTask(), 0, chargeStateInterval, TimeUnit.SECONDS);
        scheduler.scheduleWithFixedDelay(new MapRefreshTask(), 0, mapRefreshInterval, TimeUnit.SECONDS);
        scheduler.scheduleWithFixedDelay(new UnpaidOrderPollTask(), 0, chargeStateInterval, TimeUnit.SECONDS);
    }

    /**
     * shutdown lets a running task finish but schedules no further runs; onResume then builds a
     * new executor instead of reusing this one.
     */
    private void stopScheduledTasks() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    private void dialNumber(String number) {
        Intent phoneCallIntent = new Intent();
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so it is reached only
        // after a permission check or grant.
        phoneCallIntent.setAction(Intent.ACTION_CALL);
        phoneCallIntent.setData(Uri.parse("tel:" + number));
        startActivity(phoneCallIntent);
    }

    /**
     * Shows one fragment and hides the other in a single transaction and sets currentTab, which
     * the scheduled tasks and onBackPressed read. The map tab also refreshes stations immediately
     * rather than waiting for the next poll. initFragments must have run first, since both
     * fragments are used here.
     */
    private void switchTab(String tabTag) {
        if (tabTag.equals(mapFragmentTag)) {
            // 地图
            mTabMe.setChecked(false);
            mTabCharger.setChecked(true);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // 充电桩地图优先
            ft.show(chargersMapFragment);
            ft.hide(homeFragment);
            ft.commit();
            currentTab = 1;
            chargersMapFragment.refreshStations(false);
        } else {
            // 我的
            mTabMe.setChecked(true);
            mTabCharger.setChecked(false);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // 我的优先
            ft.show(homeFragment);
            ft.hide(chargersMapFragment);
            ft.commit();
            currentTab = 0;
        }
    }

    @Override
    public void openMenu() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 is the request code onProgress uses for the recharge screen; a successful result
        // means the bill is settled, so the dialog and pendingBill are dropped. Any other result
        // leaves them for another try.
        if (requestCode == 50) {
            if (resultCode == RESULT_OK) {
                rechargeDialog.close();
                rechargeDialog = null;
                pendingBill = null;
            }
        } else if (requestCode == 51) {
            // from order explain activity
            if (resultCode == RESULT_OK) {
                // 51 comes back from the order-explain screen started by onProgress with force
                // set.
                rechargeDialog.setQuestionText(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is offered, in order, to the status overlay, the open drawer, a map route on the
        // map tab, and only then to the double-press exit.
        OrderStatusFragment orderStatusFragment = (OrderStatusFragment) getSupportFragmentManager()
                .findFragmentByTag("fragment_message");
        if (orderStatusFragment != null) {
            orderStatusFragment.handleBackPress();
        } else if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (currentTab == 1 && chargersMapFragment.hasRouteOverlay()) {
            chargersMapFragment.exitRoute();
        } else {
            // Example: a press at 10000 ms shows the exit toast and records 10000. A press at
            // 11500 (difference 1500, not above 2000) exits. A press at 12500 would instead show
            // the toast again and restart the window.
            long threshold = System.currentTimeMillis();
            if (threshold - lastBackPressTime > DOUBLE_BACK_THRESHOLD) {
                Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = threshold;
            } else {
                super.onBackPressed();
            }
        }
    }

    @OnClick({R.id.tab_charger, R.id.tab_me, R.id.tv_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_charger:
                switchTab(mapFragmentTag);
                break;
            case R.id.tab_me:
                switchTab(homeFragmentTag);
                break;
            case R.id.tv_scan:
                // Scanning needs a login token; without one the user is told to log in and sent to
                // the login screen.
                if (TextUtils.isEmpty(app.getToken())) {
                    showToast(getString(R.string.please_login));
                    startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(HomePageActivity.this, CaptureActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Views must be bound before initNavigation touches mTabMe and mNavView. Fragments must
        // exist before switchTab. Injection must precede attachView and the presenter calls below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, matching the activity's whole lifetime.
        EventBus.getDefault().register(this);
        app = (MyApp) getApplication();

        initNavigation();
        initFragments();
        switchTab(homeFragmentTag);

        getActivityComponent().inject(this);
        updatePresenter.attachView(this);
        offerPresenter.attachView(this);

        offerPresenter.fetchAppConfig();

        resumed = false;

        updatePresenter.checkVersion();

        offerPresenter.loadOfferDialog();
        offerPresenter.syncRegTime();

        WebTrendsTracker.getInstance().trackMainPage(app.getLoginId(), app.getPreferenceHelper()
                .getString("mobile", ""));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        updatePresenter.detachView();
        offerPresenter.detachView();
    }

    // 新消息
    public void onEventMainThread(MsgStatusEvent event) {
        // greenrobot EventBus delivers onEventMainThread on the main thread, so UI work here needs
        // no hand-off.
        if (event.isNewMsg()) {
            int unpaidCount = 0;
            int balCount = 0;
            User user = MyApp.getInstance().getCurrentUser();
            if (user != null) {
                // Brief messages are reloaded before counting. Unread ones of type 20 count into
                // unpaidCount and those of type 21 into balCount. Example: two unread type-20
                // messages and none of type 21 give 2 and 0, which is enough to open the overlay.
                // With no current user both stay 0 and nothing happens.
                user.resetBriefMsgs();
                for (BriefMsg briefMsg : user.getBriefMsgs()) {
                    if (briefMsg.getUnread()) {
                        if (briefMsg.getType().intValue() == 20) {
                            unpaidCount++;
                        } else if (briefMsg.getType().intValue() == 21) {
                            balCount++;
                        }
                    }
                }
            } else {
                unpaidCount = 0;
                balCount = 0;
            }

            if (unpaidCount != 0 || balCount != 0) {
                if (resumed) {
                    showUnpaidOrderStatus();
                } else {
                    hasPendingMsg = true;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Every new intent delivered to this instance returns the screen to the home tab.
        super.onNewIntent(intent);
        // reset navigation back to home page
        switchTab(homeFragmentTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before polling stops, so events arriving while paused are deferred to the next
        // onResume.
        resumed = false;
        stopScheduledTasks();
    }

    private String callPhoneNumber;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Dials only when the first result is CALL_PHONE granted and the request code is 100, the
        // code callPhoneWithPermission uses. A denial, or empty arrays from a cancelled request,
        // shows the cancel toast instead.
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CALL_PHONE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 100) {
                dialNumber(callPhoneNumber);
            }
        } else {
            Toast.makeText(this, R.string.user_cancel_call, Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so a message event arriving during resume is shown
        // immediately rather than deferred.
        resumed = true;
        super.onResume();
        // The header shows the user name when a token exists and the login prompt otherwise, so it
        // tracks logins done in other screens.
        if (TextUtils.isEmpty(((MyApp) getApplication()).getToken())) {
            headerViewHolder.setPhoneNumber(getString(R.string.please_login));
        } else {
            headerViewHolder.setPhoneNumber(((MyApp) getApplication()).getUserName());
        }

        // The flag is cleared before showing, so a deferred message opens the overlay exactly
        // once.
        if (hasPendingMsg) {
            hasPendingMsg = false;
            showUnpaidOrderStatus();
        }
        startScheduledTasks();
        MyApp.getInstance().noop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(homeFragment);
        fragmentTransaction.remove(chargersMapFragment);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.debug("onStart");
    }

    @Override
    public void onUpgradeConfirmed() {
        // setCancelable(false) keeps back presses and outside touches from closing the progress
        // dialog.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.update_waiting));
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Of the menu items, only about, join and help open screens; every selection closes the
        // drawer, and returning true marks the item as selected.
        switch (item.getItemId()) {
            case R.id.nav_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.nav_join:
                startActivity(new Intent(this, JoinUsActivity.class));
                break;
            case R.id.nav_help:
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
        mDrawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onProgress(int sign, boolean force) {
        // pendingBill must have been set by showUnpaidOrder before the dialog reports progress. 50
        // starts the recharge screen for a result under request code 50. 51 opens the bill detail,
        // or with force the explain screen, for a result under 51. Other signs do nothing.
        switch (sign) {
            case 50:
                Bundle extras = new Bundle();
                extras.putFloat("amount", pendingBill.getPayMoney());
                extras.putString("billnum", pendingBill.getBillNum());
                extras.putInt("pay_type", 2);
                extras.putInt("staid", pendingBill.getChargeStationId());
                startActivityForResultWithExtras(extras, RechargerActivity.class, 50);
                break;
            case 51:
                if (!force) {
                    Intent intent = new Intent(HomePageActivity.this, TradeOutDetailActivity.class);
                    intent.putExtra("billSn", pendingBill.getBillNum());
                    startActivity(intent);
                } else {
                    Bundle param = new Bundle();
                    param.putString("billnum", pendingBill.getBillNum());
                    param.putString("start", pendingBill.getChargeStartTime());
                    param.putString("end", pendingBill.getChargeStopTime());
                    startActivityForResultWithExtras(param, OrderExplainActivtiy.class, 51);
                }
                break;
        }
    }

    @Override
    public void openMessages() {
        // The message list requires a login token; otherwise the user is prompted and sent to the
        // login screen.
        if (!TextUtils.isEmpty(app.getToken())) {
            startActivity(new Intent(this, MsgListActivity.class));
        } else {
            ToastUtils.showToast(this, getString(R.string.msg_please_login_first));
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void callPhoneWithPermission(String callNumber) {
        // Null or empty numbers stop here with a toast.
        if (callNumber == null || callNumber.length() == 0) {
            Toast.makeText(this, R.string.no_phone_call, Toast.LENGTH_SHORT).show();
            return;
        }
        // The number is stored before any permission request so onRequestPermissionsResult can
        // dial it once the grant arrives.
        callPhoneNumber = callNumber;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            dialNumber(callNumber);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
        }
    }

    @Override
    public void showNoUnpaidOrder() {
        // Closing and dropping the dialog means the next unpaid order builds a new one.
        if (rechargeDialog != null) {
            rechargeDialog.close();
            rechargeDialog = null;
        }
    }

    /**
     * Inner class, so it can start activities through HomePageActivity.this. Its views are bound
     * by HomePageActivity$HeaderViewHolder_ViewBinding.
     */
    public class HeaderViewHolder {
        @BindView(R.id.ci_icon)
        CircleImg mCircleImg;
        @BindView(R.id.tv_phone_number)
        TextView mTvPhoneNumber;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.rest_money)
        TextView mRestMoney;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The login prompt is shown until onResume replaces it with the user name.
            mTvPhoneNumber.setText(R.string.please_login);
        }

        /**
         * With a token the requested screen opens; without one the login screen opens instead,
         * with null extras.
         */
        private void startActivityIfLoggedIn(Class actClazz) {
            if (!TextUtils.isEmpty(MyApp.getInstance().getToken())) {
                startActivity(new Intent(HomePageActivity.this, actClazz));
            } else {
                startActivityWithExtras(null, LoginActivity.class);
            }
        }

        @OnClick({R.id.ci_icon, R.id.tv_phone_number, R.id.nav_balance, R.id.nav_about, R.id.nav_charge_history,
                R.id.nav_join, R.id.nav_help, R.id.power_card, R.id.nav_act_center})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ci_icon:
                case R.id.tv_phone_number:
                    // The avatar and phone number act only when logged out, by opening login; when
                    // logged in the tap does nothing.
                    if (TextUtils.isEmpty(MyApp.getInstance().getToken())) {
                        startActivityWithExtras(null, LoginActivity.class);
                    }
                    break;
                case R.id.nav_about:
                    // The header's nav_about opens SettingAcitivty, while the drawer menu's
                    // nav_about in onNavigationItemSelected opens AboutActivity.
                    startActivity(new Intent(HomePageActivity.this, SettingAcitivty.class));
                    break;
                case R.id.nav_act_center:
                    // The activity centre opens without a login check, unlike the history, balance
                    // and power-card entries.
                    startActivityWithExtras(null, OfferCenterActivity.class);
                    break;
                case R.id.nav_charge_history:
                    startActivityIfLoggedIn(ChargingHistoryActivity.class);
                    break;
                case R.id.nav_balance:
                    startActivityIfLoggedIn(MyAccountActivity.class);
                    break;
                case R.id.nav_join:
                    startActivity(new Intent(HomePageActivity.this, JoinUsActivity.class));
                    break;
                case R.id.nav_help:
                    startActivity(new Intent(HomePageActivity.this, GuideActivity.class));
                    break;
                case R.id.power_card:
                    startActivityIfLoggedIn(PowerCardActivity.class);
                    break;
                default:
                    break;
            }
        }

        public void setPhoneNumber(String phoneNumber) {
            mTvPhoneNumber.setText(phoneNumber);
        }
    }

    @Override
    public void showUpdateDialog(int state, String versionDesc, String url) {
        UpgradeDialogFragment upgradeDialog = UpgradeDialogFragment
                .newInstance(state, versionDesc, url);
        // Registering this activity lets the dialog call onUpgradeConfirmed; "fragment_version" is
        // the tag it is shown under.
        upgradeDialog.setCallback(this);
        upgradeDialog.show(getSupportFragmentManager(), "fragment_version");
    }

    @Override
    public void showUnpaidOrder(UnPayOrderResponse.DataBean dataBean) {
        // A response without a bill leaves the dialog and pendingBill untouched.
        if (dataBean.getConsumBill() == null) {
            return;
        }

        if (rechargeDialog == null) {
            rechargeDialog = new OrderPayDialogFragment();
            rechargeDialog.setListener(this);
        }
        // While a payment is in progress, neither the dialog nor pendingBill changes, so a poll
        // cannot swap out the bill being paid.
        if (!app.isPaying()) {
            pendingBill = dataBean.getConsumBill();
            rechargeDialog.show(getSupportFragmentManager(), dataBean);
        }
    }

    @Override
    public void showOfferPopup(OfferDialogResponse.DataBean dataBean) {
        // Both offer dialogs are created on first use and reused for later offers.
        if (offerDialog == null) {
            offerDialog = new OfferDialogFragment();
        }
        offerDialog.show(getSupportFragmentManager(), dataBean);
    }

    @Override
    public void showOfferActivity(OfferDialogResponse.DataBean dataBean) {
        if (offerTicketDialog == null) {
            offerTicketDialog = new OfferTIcketDialog();
        }

        offerTicketDialog.showTicket(getSupportFragmentManager(), dataBean);
    }
}
