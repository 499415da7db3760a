/*
 * Builds the object graph for one activity: from an ActivityModule and a parent
 * ApplicationComponent it wires a provider for the activity Context, presenter providers, and
 * members injectors that fill the fields of each screen, fragment and dialog. Construction goes
 * only through Builder.build, which rejects a missing module or parent, and initialize then
 * creates every provider and injector in dependency order. Context and Activity come from the
 * module and are memoized with DoubleCheck, while DataManager and IWXAPI are fetched from the
 * parent component on each request. Each presenter provider combines the Context and DataManager,
 * and RechargePresenter also takes IWXAPI. The inject overloads hand the target to the matching
 * injector.
 */
package com.chinamobile.iot.easiercharger.injection.component;

import android.app.Activity;
import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.module.ActivityModule;
import com.chinamobile.iot.easiercharger.injection.module.ActivityModule_ProvideActivityFactory;
import com.chinamobile.iot.easiercharger.injection.module.ActivityModule_ProvideContextFactory;
import com.chinamobile.iot.easiercharger.ui.CaptureActivity;
import com.chinamobile.iot.easiercharger.ui.CaptureActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.ChargeActivity;
import com.chinamobile.iot.easiercharger.ui.ChargeActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.ChargeStatusFrag;
import com.chinamobile.iot.easiercharger.ui.ChargeStatusFrag_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.ChargersInMapFragment;
import com.chinamobile.iot.easiercharger.ui.ChargersInMapFragment_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.EditUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.HomePageFragment;
import com.chinamobile.iot.easiercharger.ui.HomePageFragment_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.LoginActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.ModifyPhoneActivity;
import com.chinamobile.iot.easiercharger.ui.ModifyPhoneActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivity;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.PlugActivity;
import com.chinamobile.iot.easiercharger.ui.PlugActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RechargeActivity;
import com.chinamobile.iot.easiercharger.ui.RechargeActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RegistCaptchaActivity;
import com.chinamobile.iot.easiercharger.ui.RegistCaptchaActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RegistInfoActivity;
import com.chinamobile.iot.easiercharger.ui.RegistInfoActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.RegisterActivity;
import com.chinamobile.iot.easiercharger.ui.RegisterActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.StartUpActivity;
import com.chinamobile.iot.easiercharger.ui.TradeInDetailActivity;
import com.chinamobile.iot.easiercharger.ui.TradeInDetailActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.TradeOutDetailActivity;
import com.chinamobile.iot.easiercharger.ui.TradeOutDetailActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.account.AccountPresenter;
import com.chinamobile.iot.easiercharger.ui.account.AccountPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthenticationPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthenticationPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.authentication.FirstStepFragment;
import com.chinamobile.iot.easiercharger.ui.authentication.FirstStepFragment_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.authentication.ForgetPasswordActivity;
import com.chinamobile.iot.easiercharger.ui.authentication.SecondStepFragment;
import com.chinamobile.iot.easiercharger.ui.authentication.SecondStepFragment_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.authentication.VerifyUserPhonePresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.VerifyUserPhonePresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.balance.BalancePresenter;
import com.chinamobile.iot.easiercharger.ui.balance.BalancePresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenterLogout;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenterLogout_Factory;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListPresenter;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.main.MainPresenter;
import com.chinamobile.iot.easiercharger.ui.main.MainPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity_MembersInjector;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.recharge.RechargePresenter;
import com.chinamobile.iot.easiercharger.ui.recharge.RechargePresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.station.PlugPresenter;
import com.chinamobile.iot.easiercharger.ui.station.PlugPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.station.StationPresenter;
import com.chinamobile.iot.easiercharger.ui.station.StationPresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.trade.TradePresenter;
import com.chinamobile.iot.easiercharger.ui.trade.TradePresenter_Factory;
import com.chinamobile.iot.easiercharger.ui.update.VersionPresenter;
import com.chinamobile.iot.easiercharger.ui.update.VersionPresenter_Factory;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeDialogFragment_MembersInjector;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogFragment_MembersInjector;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity_MembersInjector;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Memoized with DoubleCheck; assigned last in initialize because no injector depends on it,
     * and read only by activity().
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Memoized with DoubleCheck, so repeated get() calls, from context() or from any presenter
     * factory, return the first Context the module produced.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Not memoized here: every get() asks the parent ApplicationComponent again, so whether
     * callers share one DataManager depends on the parent.
     */
    private Provider<DataManager> dataManagerProvider;
    /**
     * Same delegation as dataManagerProvider; only the recharge presenter, RechargeActivity and
     * WXPayEntryActivity take it.
     */
    private Provider<IWXAPI> iWXAPIProvider;

    /**
     * Each members injector holds the providers for one target type and sets that target's fields
     * when the matching inject overload runs. Presenter providers are not wrapped in DoubleCheck,
     * so this component itself keeps no presenter instance.
     */
    private MembersInjector<ChargeStatusFrag> chargeStatusFragMembersInjector;
    private Provider<ChargePresenter> chargePresenterProvider;

    private MembersInjector<MonthlyActivity> monthlyActivityMembersInjector;
    private Provider<MonthlyPresenter> monthlyPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<FirstStepFragment> firstStepFragmentMembersInjector;
    private MembersInjector<SecondStepFragment> secondStepFragmentMembersInjector;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private MembersInjector<RegistCaptchaActivity> registCaptchaActivityMembersInjector;
    private MembersInjector<RegistInfoActivity> registInfoActivityMembersInjector;
    /**
     * One provider feeds the login, registration, both step fragments, modify-phone and home-page
     * injectors.
     */
    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private MembersInjector<HomePageActivity> homePageActivityMembersInjector;
    private MembersInjector<HomePageFragment> homePageFragmentMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<BalancePresenter> balancePresenterProvider;
    private Provider<VersionPresenter> versionPresenterProvider;
    private Provider<ChargePresenterLogout> chargePresenterLogoutProvider;

    private MembersInjector<ChargersInMapFragment> chargersInMapFragmentMembersInjector;
    private Provider<ChargerListPresenter> chargerListPresenterProvider;

    private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;
    private Provider<AccountPresenter> accountPresenterProvider;

    private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;
    private Provider<RechargePresenter> rechargePresenterProvider;

    private MembersInjector<PlugActivity> plugActivityMembersInjector;
    private Provider<PlugPresenter> plugPresenterProvider;
    private Provider<StationPresenter> stationPresenterProvider;

    private MembersInjector<ChargeActivity> chargeActivityMembersInjector;
    private MembersInjector<CaptureActivity> captureActivityMembersInjector;

    private MembersInjector<WXPayEntryActivity> wXPayEntryActivityMembersInjector;
    private MembersInjector<ChargersInListActivity> chargersInListActivityMembersInjector;
    private MembersInjector<ConfirmChargeDialogFragment> confirmChargeDialogFragmentMembersInjector;
    private MembersInjector<ManualSelectedTimeDialogFragment> manualSelectedTimeDialogFragmentMembersInjector;

    private MembersInjector<TradeInDetailActivity> tradeInDetailActivityMembersInjector;
    private MembersInjector<TradeOutDetailActivity> tradeOutDetailActivityMembersInjector;

    private MembersInjector<ModifyPhoneActivity> modifyPhoneActivityMembersInjector;
    private MembersInjector<VerifyUserInfoActivity> verifyUserInfoActivityMembersInjector;
    private Provider<TradePresenter> tradePresenterProvider;
    private Provider<VerifyUserPhonePresenter> verifyUserPhonePresenterProvider;


    /**
     * Reachable only from Builder.build, which has already checked both inputs; the assert is
     * evaluated only when assertions are enabled at runtime.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers must set both activityModule and applicationComponent before build, or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the current value of a provider field, so a
     * provider must be assigned before any factory or injector that takes it; otherwise that
     * factory would keep null. The builder is not kept after this method; the anonymous factories
     * copy its applicationComponent into their own final field.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the module's context, so all later get() calls return the same
        // object.
        this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
        // Captures the parent component once; each get() asks it for DataManager and turns a null
        // answer into a NullPointerException carrying the message below.
        this.dataManagerProvider = new Factory<DataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same pattern as dataManagerProvider, for the IWXAPI object.
        this.iWXAPIProvider = new Factory<IWXAPI>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IWXAPI get() {
                return Preconditions.checkNotNull(
                        applicationComponent.iWXAPI(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        //Charge
        this.chargePresenterProvider = ChargePresenter_Factory.create(
                MembersInjectors.<ChargePresenter>noOp(),
                provideContextProvider,
                dataManagerProvider);
        // The charge presenter provider is also handed to HomePageFragment and both dialog
        // fragments below, so it must stay assigned before them.
        this.chargeStatusFragMembersInjector = ChargeStatusFrag_MembersInjector.create(chargePresenterProvider);

        //Monthly
        this.monthlyPresenterProvider = MonthlyPresenter_Factory.create(
                MembersInjectors.<MonthlyPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider);

        // The monthly presenter provider is reused by the ChargeActivity and CaptureActivity
        // injectors and by monthlyPresenter().
        this.monthlyActivityMembersInjector = MonthlyActivity_MembersInjector.create(monthlyPresenterProvider);

        // Every presenter factory gets the no-op injector, so a presenter receives no field
        // injection after construction; only the Context and DataManager providers go in.
        this.authenticationPresenterProvider = AuthenticationPresenter_Factory.create(
                MembersInjectors.<AuthenticationPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        // Six injectors are built from the same authentication provider; ModifyPhoneActivity and
        // HomePageActivity reuse it further down.
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(authenticationPresenterProvider);
        this.firstStepFragmentMembersInjector = FirstStepFragment_MembersInjector.create(authenticationPresenterProvider);
        this.secondStepFragmentMembersInjector = SecondStepFragment_MembersInjector.create(authenticationPresenterProvider);
        this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(authenticationPresenterProvider);
        this.registCaptchaActivityMembersInjector = RegistCaptchaActivity_MembersInjector.create(authenticationPresenterProvider);
        this.registInfoActivityMembersInjector = RegistInfoActivity_MembersInjector.create(authenticationPresenterProvider);

        this.mainPresenterProvider = MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        this.balancePresenterProvider = BalancePresenter_Factory.create(
                MembersInjectors.<BalancePresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        this.versionPresenterProvider = VersionPresenter_Factory.create(
                MembersInjectors.<VersionPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        this.chargePresenterLogoutProvider = ChargePresenterLogout_Factory.create(
                MembersInjectors.<ChargePresenterLogout>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        // Needs five presenter providers, so main, balance, version, logout and authentication
        // must all be assigned above this line.
        this.homePageActivityMembersInjector = HomePageActivity_MembersInjector.create(
                mainPresenterProvider,
                balancePresenterProvider,
                versionPresenterProvider,
                authenticationPresenterProvider,
                chargePresenterLogoutProvider);
        // Reuses the charge and balance providers already created; no presenter is defined only
        // for this fragment.
        this.homePageFragmentMembersInjector = HomePageFragment_MembersInjector.create(
                chargePresenterProvider,
                balancePresenterProvider);
        // Shared by the map fragment and ChargersInListActivity.
        this.chargerListPresenterProvider = ChargerListPresenter_Factory.create(
                MembersInjectors.<ChargerListPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        this.chargersInMapFragmentMembersInjector = ChargersInMapFragment_MembersInjector.create(chargerListPresenterProvider);

        this.accountPresenterProvider = AccountPresenter_Factory.create(
                MembersInjectors.<AccountPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        this.myAccountActivityMembersInjector = MyAccountActivity_MembersInjector.create(accountPresenterProvider);

        // The only presenter factory here with a fourth input, the IWXAPI provider, which must
        // already be assigned.
        this.rechargePresenterProvider = RechargePresenter_Factory.create(
                MembersInjectors.<RechargePresenter>noOp(),
                provideContextProvider,
                dataManagerProvider,
                iWXAPIProvider
        );
        // Receives IWXAPI directly in addition to the balance and recharge presenter providers.
        this.rechargeActivityMembersInjector = RechargeActivity_MembersInjector.create(
                iWXAPIProvider,
                balancePresenterProvider,
                rechargePresenterProvider);

        this.plugPresenterProvider = PlugPresenter_Factory.create(
                MembersInjectors.<PlugPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        this.stationPresenterProvider = StationPresenter_Factory.create(
                MembersInjectors.<StationPresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );
        // The plug presenter provider is shared with CaptureActivity below.
        this.plugActivityMembersInjector = PlugActivity_MembersInjector.create(
                plugPresenterProvider,
                stationPresenterProvider);
        // Reuses the balance and monthly providers; no charge-specific presenter is wired in.
        this.chargeActivityMembersInjector = ChargeActivity_MembersInjector.create(
                balancePresenterProvider,
                monthlyPresenterProvider
        );
        this.captureActivityMembersInjector = CaptureActivity_MembersInjector.create(
                plugPresenterProvider,
                monthlyPresenterProvider);

        // Shares the IWXAPI and recharge presenter providers with RechargeActivity.
        this.wXPayEntryActivityMembersInjector = WXPayEntryActivity_MembersInjector.create(
                iWXAPIProvider,
                rechargePresenterProvider
        );

        this.chargersInListActivityMembersInjector = ChargersInListActivity_MembersInjector.create(chargerListPresenterProvider);
        // Both dialog fragments share the charge presenter provider with ChargeStatusFrag and
        // HomePageFragment.
        this.confirmChargeDialogFragmentMembersInjector = ConfirmChargeDialogFragment_MembersInjector.create(chargePresenterProvider);
        this.manualSelectedTimeDialogFragmentMembersInjector = ManualSelectedTimeDialogFragment_MembersInjector.create(chargePresenterProvider);


        // The trade presenter provider serves both the incoming and outgoing trade detail screens.
        this.tradePresenterProvider = TradePresenter_Factory.create(
                MembersInjectors.<TradePresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );

        this.tradeInDetailActivityMembersInjector = TradeInDetailActivity_MembersInjector.create(tradePresenterProvider);
        this.tradeOutDetailActivityMembersInjector = TradeOutDetailActivity_MembersInjector.create(tradePresenterProvider);

        // Modify-phone reuses the authentication provider; the verify-phone presenter below goes
        // only to VerifyUserInfoActivity.
        this.modifyPhoneActivityMembersInjector = ModifyPhoneActivity_MembersInjector.create(authenticationPresenterProvider);

        this.verifyUserPhonePresenterProvider = VerifyUserPhonePresenter_Factory.create(
                MembersInjectors.<VerifyUserPhonePresenter>noOp(),
                provideContextProvider,
                dataManagerProvider
        );

        this.verifyUserInfoActivityMembersInjector = VerifyUserInfoActivity_MembersInjector.create(verifyUserPhonePresenterProvider);


        // Placed last since nothing earlier in initialize takes it.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    }

    /**
     * Each inject overload forwards to the injector built in initialize, which sets the target's
     * fields from the providers it was given.
     */
    @Override
    public void inject(ChargeStatusFrag fragment) {
        chargeStatusFragMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MonthlyActivity activity) {
        monthlyActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * No injector exists for this type here; the no-op injector leaves the activity untouched.
     */
    @Override
    public void inject(ForgetPasswordActivity activity) {
        MembersInjectors.<ForgetPasswordActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(FirstStepFragment fragment) {
        firstStepFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SecondStepFragment fragment) {
        secondStepFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * As with ForgetPasswordActivity, nothing is set on this activity.
     */
    @Override
    public void inject(StartUpActivity activity) {
        MembersInjectors.<StartUpActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegistCaptchaActivity activity) {
        registCaptchaActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegistInfoActivity activity) {
        registInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomePageActivity activity) {
        homePageActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomePageFragment fragment) {
        homePageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChargersInMapFragment fragment) {
        chargersInMapFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyAccountActivity activity) {
        myAccountActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RechargeActivity activity) {
        rechargeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PlugActivity plugActivity) {
        plugActivityMembersInjector.injectMembers(plugActivity);
    }

    @Override
    public void inject(ChargeActivity activity) {
        chargeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CaptureActivity activity) {
        captureActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WXPayEntryActivity activity) {
        wXPayEntryActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The no-op injector again: this component sets nothing on this activity.
     */
    @Override
    public void inject(EditUserInfoActivity activity) {
        MembersInjectors.<EditUserInfoActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(ChargersInListActivity activity) {
        chargersInListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConfirmChargeDialogFragment fragment) {
        confirmChargeDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ManualSelectedTimeDialogFragment fragment) {
        manualSelectedTimeDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TradeInDetailActivity activity) {
        tradeInDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TradeOutDetailActivity activity) {
        tradeOutDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyPhoneActivity activity) {
        modifyPhoneActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(VerifyUserInfoActivity activity) {
        verifyUserInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * DoubleCheck makes this return the same Activity on every call.
     */
    @Override
    public Activity activity() {
        return this.provideActivityProvider.get();
    }

    /**
     * Returns the memoized module context, the same object the presenter factories receive.
     */
    @Override
    public Context context() {
        return this.provideContextProvider.get();
    }

    /**
     * Not memoized in this component: the call goes through the monthly presenter factory with the
     * current Context and DataManager providers.
     */
    @Override
    public MonthlyPresenter monthlyPresenter() {
        return this.monthlyPresenterProvider.get();
    }

    /**
     * Collects the two required inputs; both fields start null, and build refuses to proceed until
     * each is set.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the parent; for example, setting only activityModule makes
         * build throw IllegalStateException naming ApplicationComponent.
         */
        public ActivityComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Rejects null at once through checkNotNull, so build's null check only catches a setter
         * that was never called; a second call replaces the earlier module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same rule as activityModule: null throws here, and a repeat call overwrites the earlier
         * parent component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
