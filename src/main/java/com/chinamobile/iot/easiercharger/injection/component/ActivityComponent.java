/*
 * Dagger component for screens and dialog fragments, built on ApplicationComponent and
 * ActivityModule. Through the component dependency it can see only what ApplicationComponent's
 * provision methods expose: the application context, the IWXAPI handle, the Application, RxBus,
 * DataManager and IotApiService. It offers the Activity, the activity-qualified Context and a
 * MonthlyPresenter directly, and its inject methods fill the @Inject members of the object passed
 * in. Those members stay unset until that object's inject call has run, so the call must come
 * before any of them is used.
 */
package com.chinamobile.iot.easiercharger.injection.component;

import android.app.Activity;
import android.content.Context;

import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.injection.PerActivity;
import com.chinamobile.iot.easiercharger.injection.module.ActivityModule;
import com.chinamobile.iot.easiercharger.ui.CaptureActivity;
import com.chinamobile.iot.easiercharger.ui.ChargeActivity;
import com.chinamobile.iot.easiercharger.ui.ChargeStatusFrag;
import com.chinamobile.iot.easiercharger.ui.ChargersInMapFragment;
import com.chinamobile.iot.easiercharger.ui.EditUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageFragment;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.ModifyPhoneActivity;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivity;
import com.chinamobile.iot.easiercharger.ui.PlugActivity;
import com.chinamobile.iot.easiercharger.ui.RechargeActivity;
import com.chinamobile.iot.easiercharger.ui.RegistCaptchaActivity;
import com.chinamobile.iot.easiercharger.ui.RegistInfoActivity;
import com.chinamobile.iot.easiercharger.ui.RegisterActivity;
import com.chinamobile.iot.easiercharger.ui.StartUpActivity;
import com.chinamobile.iot.easiercharger.ui.TradeInDetailActivity;
import com.chinamobile.iot.easiercharger.ui.TradeOutDetailActivity;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.authentication.FirstStepFragment;
import com.chinamobile.iot.easiercharger.ui.authentication.ForgetPasswordActivity;
import com.chinamobile.iot.easiercharger.ui.authentication.SecondStepFragment;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogFragment;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;

import dagger.Component;

/**
 * With the PerActivity scope, scoped bindings are built once per component instance, so every
 * ActivityComponent that is built holds its own set. This scope differs from the Singleton scope
 * of the component it depends on, as Dagger requires.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * ApplicationComponent exposes no Activity, so this binding has to come from ActivityModule.
     */
    Activity activity();

    /**
     * Exposed directly, so a caller can obtain the presenter without running members injection.
     */
    MonthlyPresenter monthlyPresenter();

    @ActivityContext
    Context context();

    /**
     * Dagger picks the inject overload by the argument's declared type, so passing a subclass
     * fills only the members of the declared class and its supertypes.
     */
    void inject(RegisterActivity registerActivity);

    void inject(RegistCaptchaActivity registCaptchaActivity);

    void inject(RegistInfoActivity registInfoActivity);

    void inject(LoginActivity loginActivity);

    void inject(TradeInDetailActivity tradeInDetailActivity);

    void inject(TradeOutDetailActivity tradeOutDetailActivity);

    void inject(HomePageActivity homePageActivity);

    void inject(HomePageFragment homePageFragment);

    void inject(ChargersInMapFragment chargersInMapFragment);

    void inject(ManualSelectedTimeDialogFragment timePickDialogFragement);

    void inject(ConfirmChargeDialogFragment confirmChargeDialogFragment);

    void inject(ChargeStatusFrag chargeStatusFrag);

    void inject(ChargeActivity chargeActivity);

    void inject(PlugActivity plugActivity);

    void inject(SecondStepFragment secondStepFragment);

    void inject(ChargersInListActivity chargersInListActivity);

    void inject(CaptureActivity captureActivity);

    void inject(MonthlyActivity monthlyActivity);

    void inject(MyAccountActivity myAccountActivity);

    void inject(VerifyUserInfoActivity verifyUserInfoActivity);

    void inject(EditUserInfoActivity editUserInfoActivity);

    void inject(ModifyPhoneActivity modifyPhoneActivity);

    void inject(FirstStepFragment firstStepFragment);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    /**
     * This entry can receive the IWXAPI binding, since ApplicationComponent exposes it to this
     * component.
     */
    void inject(WXPayEntryActivity wxPayEntryActivity);

    void inject(RechargeActivity rechargeActivity);

    void inject(StartUpActivity startUpActivity);
}
