/*
 * Connects UI screens to the presenters, adapters and services they need, using Dagger's runtime
 * helpers. A caller first fills a Builder with an ActivityModule and an AppComponent, and build()
 * checks that both were given before it constructs the component. While it is being built,
 * initialize wraps the module's context factory in DoubleCheck, so the component hands out one
 * Context for as long as it lives. Each public inject overload passes its screen to a private
 * helper or to a _MembersInjector class, which gives it newly built objects through static
 * setters. Presenters are made from that shared Context plus a DataManager or SDK client fetched
 * from the AppComponent at injection time, and each fetched value is null-checked. No presenter or
 * adapter is cached, so each setter receives its own new object.
 */
package com.chinamobile.iot.easiercharger.component;

import android.content.Context;

import com.chinamobile.iot.easiercharger.adapter.ChargeStationListAdapter;
import com.chinamobile.iot.easiercharger.adapter.MyticketRecycleAdapter;
import com.chinamobile.iot.easiercharger.adapter.OfferDiscountRecycleAdapter;
import com.chinamobile.iot.easiercharger.adapter.OfferTicketRecycleAdapter;
import com.chinamobile.iot.easiercharger.adapter.PurchaseAdapter;
import com.chinamobile.iot.easiercharger.adapter.StationAdapter;
import com.chinamobile.iot.easiercharger.adapter.StringListAdapter;
import com.chinamobile.iot.easiercharger.adapter.TicketAdapter;
import com.chinamobile.iot.easiercharger.di.module.ActivityContextProvider;
import com.chinamobile.iot.easiercharger.di.module.ActivityModule;
import com.chinamobile.iot.easiercharger.di.module.ActivityProvider;
import com.chinamobile.iot.easiercharger.ui.AddPCardActivity;
import com.chinamobile.iot.easiercharger.ui.CaptureActivity;
import com.chinamobile.iot.easiercharger.ui.CaptureActivityInjector;
import com.chinamobile.iot.easiercharger.ui.ChargeActivity;
import com.chinamobile.iot.easiercharger.ui.ChargeActivityInjector;
import com.chinamobile.iot.easiercharger.ui.ChargeStatusFrag;
import com.chinamobile.iot.easiercharger.ui.ChargeStatusFragInjector;
import com.chinamobile.iot.easiercharger.ui.ChargersInMapFragment;
import com.chinamobile.iot.easiercharger.ui.ChargersInMapFragmentInjector;
import com.chinamobile.iot.easiercharger.ui.ChargingHistoryActivity;
import com.chinamobile.iot.easiercharger.ui.ChargingHistoryActivityInjector;
import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageActivityInjector;
import com.chinamobile.iot.easiercharger.ui.HomePageFragment;
import com.chinamobile.iot.easiercharger.ui.HomePageFragmentInjector;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.LoginActivityInjector;
import com.chinamobile.iot.easiercharger.ui.ModifyPhoneActivity;
import com.chinamobile.iot.easiercharger.ui.ModifyPhoneActivityInjector;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivity;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivityInjector;
import com.chinamobile.iot.easiercharger.ui.MyPCardDetailFragment;
import com.chinamobile.iot.easiercharger.ui.MyPCardDetailFragmentInjector;
import com.chinamobile.iot.easiercharger.ui.MyTicketsActivity;
import com.chinamobile.iot.easiercharger.ui.MyTicketsActivityInjector;
import com.chinamobile.iot.easiercharger.ui.OfferCenterActivity;
import com.chinamobile.iot.easiercharger.ui.OfferCenterActivityInjector;
import com.chinamobile.iot.easiercharger.ui.OrderExplainActivityInjector;
import com.chinamobile.iot.easiercharger.ui.OrderExplainActivtiy;
import com.chinamobile.iot.easiercharger.ui.PaymentDetailActivity;
import com.chinamobile.iot.easiercharger.ui.PaymentDetailActivityInjector;
import com.chinamobile.iot.easiercharger.ui.PlugActivity;
import com.chinamobile.iot.easiercharger.ui.PlugActivityInjector;
import com.chinamobile.iot.easiercharger.ui.PowerCardActivity;
import com.chinamobile.iot.easiercharger.ui.PowerCardActivityInjector;
import com.chinamobile.iot.easiercharger.ui.RechargeActivity;
import com.chinamobile.iot.easiercharger.ui.RechargeActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RechargerActivity;
import com.chinamobile.iot.easiercharger.ui.RechargerActivityInjector;
import com.chinamobile.iot.easiercharger.ui.RechargerMCActivity;
import com.chinamobile.iot.easiercharger.ui.RechargerMCActivityInjector;
import com.chinamobile.iot.easiercharger.ui.RegistCaptchaActivity;
import com.chinamobile.iot.easiercharger.ui.RegistCaptchaActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RegistInfoActivity;
import com.chinamobile.iot.easiercharger.ui.RegistInfoActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RegisterActivity;
import com.chinamobile.iot.easiercharger.ui.RegisterActivityInjector;
import com.chinamobile.iot.easiercharger.ui.ReplaceTimeCardActivity;
import com.chinamobile.iot.easiercharger.ui.TCAddressActivity;
import com.chinamobile.iot.easiercharger.ui.TCAddressActivityInjector;
import com.chinamobile.iot.easiercharger.ui.TradeInDetailActivity;
import com.chinamobile.iot.easiercharger.ui.TradeInDetailActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.TradeOutDetailActivity;
import com.chinamobile.iot.easiercharger.ui.TradeOutDetailActivityInjector;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivityInjector;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.FirstStepFragment;
import com.chinamobile.iot.easiercharger.ui.authentication.FirstStepPresenterInjector;
import com.chinamobile.iot.easiercharger.ui.authentication.ForgetPasswordActivity;
import com.chinamobile.iot.easiercharger.ui.authentication.SecondStepFragment;
import com.chinamobile.iot.easiercharger.ui.authentication.SecondStepPresenterInjector;
import com.chinamobile.iot.easiercharger.ui.authentication.VerifyPresenter;
import com.chinamobile.iot.easiercharger.ui.bill.ChargingHistoryPresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListBinder;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListPresenter;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.exchange.ExchangeStationPresenter;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivityInjector;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.offer.OfferDiscountAdapterInjector;
import com.chinamobile.iot.easiercharger.ui.offer.OfferDiscountFragment;
import com.chinamobile.iot.easiercharger.ui.offer.OfferPresenter;
import com.chinamobile.iot.easiercharger.ui.offer.OfferTicketAdapterInjector;
import com.chinamobile.iot.easiercharger.ui.offer.OfferTicketFragment;
import com.chinamobile.iot.easiercharger.ui.offer.TicketPresenter;
import com.chinamobile.iot.easiercharger.ui.offer.VoucherPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.PaymentDetailPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.StationPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.UnpaidOrderPresenter;
import com.chinamobile.iot.easiercharger.ui.pcard.HashPCardFragment;
import com.chinamobile.iot.easiercharger.ui.pcard.HashPCardRepositoryInjector;
import com.chinamobile.iot.easiercharger.ui.pcard.PCardPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.StationDetailPresenter;
import com.chinamobile.iot.easiercharger.ui.summary.SummaryPresenter;
import com.chinamobile.iot.easiercharger.ui.trade.TradePresenter;
import com.chinamobile.iot.easiercharger.ui.tradeoutdetail.TradeOutDetailPresenter;
import com.chinamobile.iot.easiercharger.ui.update.UpdatePresenter;
import com.chinamobile.iot.easiercharger.ui.wallet.WalletPresenter;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeBinder;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogHelper;
import com.chinamobile.iot.easiercharger.view.OfferTIcketDialog;
import com.chinamobile.iot.easiercharger.view.OfferTicketDialogBinder;
import com.chinamobile.iot.easiercharger.view.RechargeTicketDialog;
import com.chinamobile.iot.easiercharger.view.RechargeTicketDialogBinder;
import com.chinamobile.iot.easiercharger.wxapi.WXEntryActivity;
import com.chinamobile.iot.easiercharger.wxapi.WXEntryActivityInjector;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements UiInjector rather than AppComponent: the AppComponent is an input it reads from, and
 * build() hands callers only the UiInjector view of this class.
 */
public final class DaggerAppComponent implements UiInjector {
    /**
     * Holds the AppComponent given to the builder. Every getDataManager, getSdkClient and
     * getRxBus call goes through it when a screen is injected, not when the component is
     * built, so a null from it only shows up at injection time.
     */
    private final AppComponent appComponent;
    /**
     * Assigned in initialize rather than in a field initializer, so it is not final; it holds the
     * DoubleCheck-wrapped provider, so every get() after the first returns the same Context
     * object.
     */
    private Provider<Context> contextProvider;

    /**
     * Every provide method below builds a new object on each call. Presenters get the memoized
     * Context and the AppComponent's DataManager, and checkNotNull throws NullPointerException
     * with the given message if getDataManager returns null. A badly built AppComponent therefore
     * fails when a screen is injected, not later inside a presenter. This one returns an
     * ExchangeStationPresenter, and TCAddressActivity is the screen that receives it.
     */
    private ExchangeStationPresenter provideTcAddressPresenter() {
        return new ExchangeStationPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reached only through the method reference in inject(TradeInDetailActivity), which passes it
     * on as a Provider.
     */
    private TradePresenter provideTradePresenter() {
        return new TradePresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private TradeOutDetailPresenter provideTradeOutPresenter() {
        return new TradeOutDetailPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built for VerifyUserInfoActivity only.
     */
    private VerifyPresenter provideVerifyUserInfoPresenter() {
        return new VerifyPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only by injectHomePageActivity, which sets it next to the offer2 presenter.
     */
    private UpdatePresenter provideUpdatePresenter() {
        return new UpdatePresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds MyAccountActivity directly, and RechargeActivity through a method reference, so the
     * two never hold the same WalletPresenter.
     */
    private WalletPresenter provideWalletPresenter() {
        return new WalletPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared type for the login, registration, password-step and phone-change screens. Each call
     * makes a new presenter, so state in one screen's AuthPresenter is not visible from another
     * screen.
     */
    private AuthPresenter provideAuthenticationPresenter() {
        return new AuthPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SummaryPresenter provideSummaryPresenter() {
        return new SummaryPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Four places ask for this: HomePageFragment, ChargeStatusFrag, ConfirmChargeDialogFragment
     * and ManualSelectedTimeDialogFragment. Each gets a separate instance.
     */
    private ChargePresenter provideChargePresenter() {
        return new ChargePresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Adapters take only the Context, so they read nothing from the AppComponent and the null
     * checks used for presenters never apply to them.
     */
    private ChargeStationListAdapter provideChargeStationListAdapter() {
        return new ChargeStationListAdapter(this.contextProvider.get());
    }

    /**
     * Called by both the list activity and the map fragment. Each receives its own
     * ChargerListPresenter, so list and map do not share loaded results through the presenter.
     */
    private ChargerListPresenter provideChargersInListPresenter() {
        return new ChargerListPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ChargingHistoryPresenter provideChargingHistoryPresenter() {
        return new ChargingHistoryPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Both entry activities in the wxapi package call this and each gets its own
     * UnpaidOrderPresenter.
     */
    private UnpaidOrderPresenter provideUnpaidOrderPresenter() {
        return new UnpaidOrderPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private TicketPresenter provideTicketPresenter() {
        return new TicketPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the OfferPresenter from the offer2 package. That is a different type from the
     * imported offer.OfferPresenter, which provideOfferCenterPresenter builds, so the fully
     * qualified name is what keeps the two apart.
     */
    private com.chinamobile.iot.easiercharger.ui.offer2.OfferPresenter provideHomePresenter() {
        return new com.chinamobile.iot.easiercharger.ui.offer2.OfferPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private VoucherPresenter provideVoucherPresenter() {
        return new VoucherPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private MyticketRecycleAdapter provideMyTicketAdapter() {
        return new MyticketRecycleAdapter(this.contextProvider.get());
    }

    /**
     * This is the imported offer.OfferPresenter, used by OfferCenterActivity, not the offer2 type
     * returned by provideHomePresenter.
     */
    private OfferPresenter provideOfferCenterPresenter() {
        return new OfferPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private OfferDiscountRecycleAdapter provideOfferDiscountAdapter() {
        return new OfferDiscountRecycleAdapter(this.contextProvider.get());
    }

    private OfferTicketRecycleAdapter provideOfferTicketAdapter() {
        return new OfferTicketRecycleAdapter(this.contextProvider.get());
    }

    private PCardPresenter providePowerCardPresenter() {
        return new PCardPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only presenter that also takes the SDK client. Java evaluates the arguments left to
     * right, so the DataManager is checked first: if both lookups return null, the error comes
     * from getDataManager. RechargeActivity, RechargerMCActivity and RechargerActivity all depend
     * on it.
     */
    private PayPresenter providePayPresenter() {
        return new PayPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getSdkClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PaymentDetailPresenter providePaymentDetailPresenter() {
        return new PaymentDetailPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Both PlugActivity and CaptureActivity receive a PlugInfoPresenter from here, each a separate
     * one.
     */
    private PlugInfoPresenter providePlugPresenter() {
        return new PlugInfoPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private PurchaseAdapter providePurchaseAdapter() {
        return new PurchaseAdapter(this.contextProvider.get());
    }

    /**
     * Used only by RechargerMCActivity, which also receives a PayPresenter and a PurchaseAdapter
     * in the same injection.
     */
    private StationPresenter provideStationPresenter() {
        return new StationPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns a TicketAdapter, which RechargeTicketDialog receives as its adapter.
     */
    private TicketAdapter provideRechargeTicketAdapter() {
        return new TicketAdapter(this.contextProvider.get());
    }

    /**
     * PlugActivity is the only screen given one, alongside its PlugInfoPresenter.
     */
    private StationDetailPresenter provideStationDetailPresenter() {
        return new StationDetailPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private StationAdapter provideStationAdapter() {
        return new StationAdapter(this.contextProvider.get());
    }

    /**
     * appComponent is stored before initialize runs, so both fields are in place before any inject
     * call. The constructor is private, so Builder.build() is the only way to get an instance.
     */
    private DaggerAppComponent(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(activityModule, appComponent);
    }

    /**
     * Callers must chain activityModule(...) and appComponent(...) on the returned builder before
     * build(). Any other order of those two setters works the same.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(ActivityModule activityModule, AppComponent appComponent) {
        // DoubleCheck.provider memoizes the module's factory: the first get() creates the Context
        // under a lock and later calls return that same object. Every presenter and adapter this
        // component builds therefore shares one Context.
        this.contextProvider = DoubleCheck.provider(ActivityContextProvider.create(activityModule));
        // The activity provider is created but not kept
        DoubleCheck.provider(ActivityProvider.create(activityModule));
    }

    /**
     * The overload that runs is chosen by the static type of the argument. Most overloads forward
     * to a private helper whose returned instance is ignored here.
     */
    @Override
    public void inject(ManualSelectedTimeDialogFragment fragment) {
        injectManualSelectedTimeDialogFragment(fragment);
    }

    @Override
    public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
    }

    @Override
    public void inject(AddPCardActivity addPCardActivity) {
    }

    @Override
    public void inject(HomePageActivity homePageActivity) {
        injectHomePageActivity(homePageActivity);
    }

    @Override
    public void inject(TCAddressActivity tcAddressActivity) {
        injectTCAddressActivity(tcAddressActivity);
    }

    @Override
    public void inject(ChargeActivity chargeActivity) {
        injectChargeActivity(chargeActivity);
    }

    @Override
    public void inject(ChargingHistoryActivity chargingHistoryActivity) {
        injectChargingHistoryActivity(chargingHistoryActivity);
    }

    @Override
    public void inject(ChargeStatusFrag chargeStatusFrag) {
        injectChargeStatusFragment(chargeStatusFrag);
    }

    @Override
    public void inject(ChargersInListActivity chargersInListActivity) {
        injectChargersInListActivity(chargersInListActivity);
    }

    @Override
    public void inject(ChargersInMapFragment chargersInMapFragment) {
        injectChargersInMapFragment(chargersInMapFragment);
    }

    @Override
    public void inject(PaymentDetailActivity paymentDetailActivity) {
        injectPaymentDetailActivity(paymentDetailActivity);
    }

    @Override
    public void inject(WXPayEntryActivity wxPayEntryActivity) {
        injectWXPayEntryActivity(wxPayEntryActivity);
    }

    @Override
    public void inject(WXEntryActivity wxEntryActivity) {
        injectWXEntryActivity(wxEntryActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(MonthlyActivity monthlyActivity) {
        injectMonthlyActivity(monthlyActivity);
    }

    @Override
    public void inject(FirstStepFragment firstStepFragment) {
        injectFirstStepFragment(firstStepFragment);
    }

    @Override
    public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    }

    @Override
    public void inject(ReplaceTimeCardActivity replaceTimeCardActivity) {
    }

    @Override
    public void inject(RechargeActivity rechargeActivity) {
        // Method references are turned into Provider instances here rather than built objects. A
        // WalletPresenter or PayPresenter is made only when the injector calls get(), and each
        // get() makes a new one.
        RechargeActivity_MembersInjector.create(this.appComponent::getSdkClient, this::provideWalletPresenter, this::providePayPresenter).injectMembers(rechargeActivity);
    }

    @Override
    public void inject(RegistCaptchaActivity registCaptchaActivity) {
        // Like RegistInfoActivity below, this screen gets a Provider for AuthPresenter instead of
        // an instance, so it can obtain a presenter later. Each get() yields a fresh one.
        RegistCaptchaActivity_MembersInjector.injectMAuthenticationPresenter(registCaptchaActivity, this::provideAuthenticationPresenter);
    }

    @Override
    public void inject(RegistInfoActivity registInfoActivity) {
        RegistInfoActivity_MembersInjector.injectMAuthenticationPresenter(registInfoActivity, this::provideAuthenticationPresenter);
    }

    @Override
    public void inject(TradeInDetailActivity tradeInDetailActivity) {
        // TradeInDetailActivity likewise receives a provider, here for TradePresenter. This is the
        // only place provideTradePresenter is referenced.
        TradeInDetailActivity_MembersInjector.injectTradePresenter(tradeInDetailActivity, this::provideTradePresenter);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(SecondStepFragment secondStepFragment) {
        injectSecondStepFragment(secondStepFragment);
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
        injectMyAccountActivity(myAccountActivity);
    }

    @Override
    public void inject(RechargerMCActivity rechargerMCActivity) {
        injectRechargerMCActivity(rechargerMCActivity);
    }

    @Override
    public void inject(RechargerActivity rechargerActivity) {
        injectRechargerActivity(rechargerActivity);
    }

    @Override
    public void inject(PlugActivity plugActivity) {
        injectPlugActivity(plugActivity);
    }

    @Override
    public void inject(TradeOutDetailActivity tradeOutDetailActivity) {
        injectTradeOutDetailActivity(tradeOutDetailActivity);
    }

    @Override
    public void inject(ModifyPhoneActivity modifyPhoneActivity) {
        injectModifyPhoneActivity(modifyPhoneActivity);
    }

    @Override
    public void inject(VerifyUserInfoActivity verifyUserInfoActivity) {
        injectVerifyUserInfoActivity(verifyUserInfoActivity);
    }

    @Override
    public void inject(ConfirmChargeDialogFragment confirmChargeDialogFragment) {
        injectConfirmChargeDialogFragment(confirmChargeDialogFragment);
    }

    @Override
    public void inject(CaptureActivity captureActivity) {
        injectCaptureActivity(captureActivity);
    }

    @Override
    public void inject(MyPCardDetailFragment myPCardDetailFragment) {
        injectMyPCardDetailFragment(myPCardDetailFragment);
    }

    @Override
    public void inject(OrderExplainActivtiy orderExplainActivtiy) {
        injectOrderExplainActivity(orderExplainActivtiy);
    }

    @Override
    public void inject(OfferCenterActivity offerCenterActivity) {
        injectOfferCenterActivity(offerCenterActivity);
    }

    @Override
    public void inject(OfferTicketFragment offerTicketFragment) {
        injectOfferTicketFragment(offerTicketFragment);
    }

    @Override
    public void inject(OfferDiscountFragment offerDiscountFragment) {
        injectOfferDiscountFragment(offerDiscountFragment);
    }

    @Override
    public void inject(PowerCardActivity powerCardActivity) {
        injectPowerCardActivity(powerCardActivity);
    }

    @Override
    public void inject(HashPCardFragment hashPCardFragment) {
        injectHashPCardFragment(hashPCardFragment);
    }

    @Override
    public void inject(MyTicketsActivity myTicketsActivity) {
        injectMyTicketsActivity(myTicketsActivity);
    }

    @Override
    public void inject(RechargeTicketDialog rechargeTicketDialog) {
        injectRechargeTicketDialog(rechargeTicketDialog);
    }

    @Override
    public void inject(OfferTIcketDialog offerTicketDialog) {
        injectOfferTicketDialog(offerTicketDialog);
    }

    /**
     * Two independent new objects are set, adapter first. Nothing in this method links the adapter
     * to the presenter.
     */
    private TCAddressActivity injectTCAddressActivity(TCAddressActivity instance) {
        TCAddressActivityInjector.setStationAdapter(instance, provideStationAdapter());
        TCAddressActivityInjector.setPresenter(instance, provideTcAddressPresenter());
        return instance;
    }

    private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
        // The SDK client comes straight from the AppComponent with a null check, then an
        // UnpaidOrderPresenter is set. If getSdkClient returns null, the exception is thrown
        // before the presenter setter runs.
        WXPayEntryActivityInjector.setWxApi(instance, Preconditions.checkNotNull(this.appComponent.getSdkClient(), "Cannot return null from a non-@Nullable component method"));
        WXPayEntryActivityInjector.setPresenter(instance, provideUnpaidOrderPresenter());
        return instance;
    }

    private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
        // Unlike the pay entry activity above, this one gets only a presenter and no SDK client.
        WXEntryActivityInjector.setPresenter(instance, provideUnpaidOrderPresenter());
        return instance;
    }

    private MonthlyActivity injectMonthlyActivity(MonthlyActivity monthlyActivity) {
        // provideMonthlyPresenter is the one public provider. This method, injectChargeActivity
        // and injectCaptureActivity each obtain a separate MonthlyPresenter from it.
        MonthlyActivityInjector.attachPresenter(monthlyActivity, provideMonthlyPresenter());
        return monthlyActivity;
    }

    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
        // LoginActivity, FirstStepFragment, RegisterActivity, SecondStepFragment and
        // ModifyPhoneActivity all get an AuthPresenter this way, a new one each time the helper
        // runs.
        LoginActivityInjector.setAuthPresenter(loginActivity, provideAuthenticationPresenter());
        return loginActivity;
    }

    private FirstStepFragment injectFirstStepFragment(FirstStepFragment firstStepFragment) {
        FirstStepPresenterInjector.injectPresenter(firstStepFragment, provideAuthenticationPresenter());
        return firstStepFragment;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        RegisterActivityInjector.setPresenter(registerActivity, provideAuthenticationPresenter());
        return registerActivity;
    }

    private SecondStepFragment injectSecondStepFragment(SecondStepFragment secondStepFragment) {
        SecondStepPresenterInjector.injectPresenter(secondStepFragment, provideAuthenticationPresenter());
        return secondStepFragment;
    }

    /**
     * Two distinct objects are set: an offer2.OfferPresenter (the home presenter) and an
     * UpdatePresenter, each built fresh.
     */
    private HomePageActivity injectHomePageActivity(HomePageActivity instance) {
        HomePageActivityInjector.setOfferPresenter(instance, provideHomePresenter());
        HomePageActivityInjector.setUpdatePresenter(instance, provideUpdatePresenter());
        return instance;
    }

    private PlugActivity injectPlugActivity(PlugActivity instance) {
        // Both presenters use the same memoized Context and the DataManager returned by the
        // AppComponent, but they are separate objects.
        PlugActivityInjector.setPlugPresenter(instance, providePlugPresenter());
        PlugActivityInjector.setDetailPresenter(instance, provideStationDetailPresenter());
        return instance;
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
        MyAccountActivityInjector.setPresenter(instance, provideWalletPresenter());
        return instance;
    }

    /**
     * Three setters run in order, each with a new object. PayPresenter is built last and is the
     * only one that calls getSdkClient. If that returns null, the exception comes after the
     * station presenter and rule adapter are already set, so the activity is left partly injected.
     */
    private RechargerMCActivity injectRechargerMCActivity(RechargerMCActivity instance) {
        RechargerMCActivityInjector.setStationPresenter(instance, provideStationPresenter());
        RechargerMCActivityInjector.setRuleAdapter(instance, providePurchaseAdapter());
        RechargerMCActivityInjector.setPayPresenter(instance, providePayPresenter());
        return instance;
    }

    private RechargerActivity injectRechargerActivity(RechargerActivity instance) {
        // Gets only a PayPresenter, so a null SDK client fails this injection before any setter
        // runs.
        RechargerActivityInjector.setPresenter(instance, providePayPresenter());
        return instance;
    }

    /**
     * setChargeStatusPresenter gets a ChargePresenter and setSummaryPresenter gets a
     * SummaryPresenter. Keep this pairing in step with the setters' parameter types.
     */
    private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragmentInjector.setChargeStatusPresenter(instance, provideChargePresenter());
        HomePageFragmentInjector.setSummaryPresenter(instance, provideSummaryPresenter());
        return instance;
    }

    private ChargeStatusFrag injectChargeStatusFragment(ChargeStatusFrag instance) {
        ChargeStatusFragInjector.setPresenter(instance, provideChargePresenter());
        return instance;
    }

    private ChargersInListActivity injectChargersInListActivity(ChargersInListActivity instance) {
        // The presenter is set before the adapter, both through ChargerListBinder's static setters
        // rather than an Injector class.
        ChargerListBinder.setPresenter(instance, provideChargersInListPresenter());
        ChargerListBinder.setAdapter(instance, provideChargeStationListAdapter());
        return instance;
    }

    private ChargersInMapFragment injectChargersInMapFragment(ChargersInMapFragment instance) {
        // The map fragment gets its own ChargerListPresenter, separate from the one
        // ChargersInListActivity receives.
        ChargersInMapFragmentInjector.setChargerListPresenter(instance, provideChargersInListPresenter());
        return instance;
    }

    private ChargeActivity injectChargeActivity(ChargeActivity instance) {
        // Only the MonthlyPresenter is set. ChargeActivity receives no ChargePresenter from this
        // component.
        ChargeActivityInjector.setMonthlyPresenter(instance, provideMonthlyPresenter());
        return instance;
    }

    private ChargingHistoryActivity injectChargingHistoryActivity(ChargingHistoryActivity instance) {
        ChargingHistoryActivityInjector.setPresenter(instance, provideChargingHistoryPresenter());
        return instance;
    }

    private PaymentDetailActivity injectPaymentDetailActivity(PaymentDetailActivity instance) {
        PaymentDetailActivityInjector.setPresenter(instance, providePaymentDetailPresenter());
        return instance;
    }

    private ConfirmChargeDialogFragment injectConfirmChargeDialogFragment(ConfirmChargeDialogFragment instance) {
        // A fresh ChargePresenter is passed as the confirm listener, so it is not the presenter
        // held by HomePageFragment or ChargeStatusFrag.
        ConfirmChargeBinder.bindConfirmListener(instance, provideChargePresenter());
        return instance;
    }

    private CaptureActivity injectCaptureActivity(CaptureActivity instance) {
        // The two presenters are built one after the other, each with its own getDataManager
        // lookup and null check.
        CaptureActivityInjector.setPlugInfoPresenter(instance, providePlugPresenter());
        CaptureActivityInjector.setMonthlyPresenter(instance, provideMonthlyPresenter());
        return instance;
    }

    private MyPCardDetailFragment injectMyPCardDetailFragment(MyPCardDetailFragment instance) {
        // setRxBus gets its value from getRxBus(), as HashPCardFragment does below. Whether
        // both fragments see one object depends on what the AppComponent returns.
        MyPCardDetailFragmentInjector.setRxBus(instance, Preconditions.checkNotNull(this.appComponent.getRxBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TradeOutDetailActivity injectTradeOutDetailActivity(TradeOutDetailActivity instance) {
        TradeOutDetailActivityInjector.setPresenter(instance, provideTradeOutPresenter());
        return instance;
    }

    private VerifyUserInfoActivity injectVerifyUserInfoActivity(VerifyUserInfoActivity instance) {
        VerifyUserInfoActivityInjector.setPresenter(instance, provideVerifyUserInfoPresenter());
        return instance;
    }

    private ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
        ModifyPhoneActivityInjector.setPresenter(instance, provideAuthenticationPresenter());
        return instance;
    }

    private OrderExplainActivtiy injectOrderExplainActivity(OrderExplainActivtiy instance) {
        // This screen receives the DataManager itself instead of a presenter. A null from
        // getDataManager throws NullPointerException here, before the setter is called.
        OrderExplainActivityInjector.setDataManager(instance, Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private OfferCenterActivity injectOfferCenterActivity(OfferCenterActivity instance) {
        OfferCenterActivityInjector.setPresenter(instance, provideOfferCenterPresenter());
        // StringListAdapter is made with new and no Context, unlike the other adapters, which go
        // through provide methods that take the memoized Context.
        OfferCenterActivityInjector.setAdapter(instance, new StringListAdapter());
        return instance;
    }

    private ManualSelectedTimeDialogFragment injectManualSelectedTimeDialogFragment(ManualSelectedTimeDialogFragment instance) {
        // The selected-time listener is another new ChargePresenter, separate from the one the
        // confirm dialog receives.
        ManualSelectedTimeDialogHelper.setSelectedTimeListener(instance, provideChargePresenter());
        return instance;
    }

    private OfferTicketFragment injectOfferTicketFragment(OfferTicketFragment offerTicketFragment) {
        // The ticket and discount fragments below each receive only an adapter, with no presenter.
        OfferTicketAdapterInjector.injectAdapter(offerTicketFragment, provideOfferTicketAdapter());
        return offerTicketFragment;
    }

    private OfferDiscountFragment injectOfferDiscountFragment(OfferDiscountFragment offerDiscountFragment) {
        OfferDiscountAdapterInjector.injectAdapter(offerDiscountFragment, provideOfferDiscountAdapter());
        return offerDiscountFragment;
    }

    private PowerCardActivity injectPowerCardActivity(PowerCardActivity instance) {
        PowerCardActivityInjector.setPresenter(instance, providePowerCardPresenter());
        return instance;
    }

    private HashPCardFragment injectHashPCardFragment(HashPCardFragment instance) {
        // getRxBus is called and null-checked again on every injection, so each HashPCardFragment
        // gets whatever object the AppComponent returns at that moment.
        HashPCardRepositoryInjector.injectRxBus(instance, Preconditions.checkNotNull(this.appComponent.getRxBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MyTicketsActivity injectMyTicketsActivity(MyTicketsActivity instance) {
        // The adapter is set before the presenter. A null DataManager makes
        // provideVoucherPresenter throw after the adapter is already set.
        MyTicketsActivityInjector.setAdapter(instance, provideMyTicketAdapter());
        MyTicketsActivityInjector.setPresenter(instance, provideVoucherPresenter());
        return instance;
    }

    private RechargeTicketDialog injectRechargeTicketDialog(RechargeTicketDialog instance) {
        // The dialog receives only a TicketAdapter built from the shared Context, so injecting it
        // reads nothing from the AppComponent.
        RechargeTicketDialogBinder.setAdapter(instance, provideRechargeTicketAdapter());
        return instance;
    }

    private OfferTIcketDialog injectOfferTicketDialog(OfferTIcketDialog instance) {
        // setOffer is given a TicketPresenter, the only use of provideTicketPresenter.
        OfferTicketDialogBinder.setOffer(instance, provideTicketPresenter());
        return instance;
    }

    /**
     * Public, unlike the other providers, so code that holds a DaggerAppComponent reference can
     * build a MonthlyPresenter directly. Code that holds only the UiInjector returned by build()
     * cannot see it.
     */
    public MonthlyPresenter provideMonthlyPresenter() {
        return new MonthlyPresenter(this.contextProvider.get(), Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once, and build() rejects any
     * input that was never set.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        public Builder activityModule(ActivityModule activityModule) {
            // Throws NullPointerException at the call site, so a null module surfaces here and not
            // later in build().
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Private, so DaggerAppComponent.builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Calling this twice keeps the last value, and a null argument throws before the field
         * changes.
         */
        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the class when its setter
         * was never called. For example, builder().appComponent(c).build() fails on
         * ActivityModule, and because the module is checked first, a builder missing both also
         * reports ActivityModule.
         */
        public UiInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAppComponent(activityModule, appComponent);
        }
    }
}
