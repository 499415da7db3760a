/*
 * Declares one inject overload for each UI class that takes dependencies. It covers activities and
 * fragments under the ui package and its subpackages, dialog fragments under view, and two entry
 * activities under wxapi. Java chooses the overload from the argument's compile-time type, so a
 * screen must be passed as its own class, not as a plain Activity or Fragment, or the call will
 * not compile. Any concrete implementation must supply all 43 overloads.
 */
package com.chinamobile.iot.easiercharger.component;

import com.chinamobile.iot.easiercharger.ui.AddPCardActivity;
import com.chinamobile.iot.easiercharger.ui.CaptureActivity;
import com.chinamobile.iot.easiercharger.ui.ChargeActivity;
import com.chinamobile.iot.easiercharger.ui.ChargeStatusFrag;
import com.chinamobile.iot.easiercharger.ui.ChargersInMapFragment;
import com.chinamobile.iot.easiercharger.ui.ChargingHistoryActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.HomePageFragment;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.ModifyPhoneActivity;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivity;
import com.chinamobile.iot.easiercharger.ui.MyPCardDetailFragment;
import com.chinamobile.iot.easiercharger.ui.MyTicketsActivity;
import com.chinamobile.iot.easiercharger.ui.OfferCenterActivity;
import com.chinamobile.iot.easiercharger.ui.OrderExplainActivtiy;
import com.chinamobile.iot.easiercharger.ui.PaymentDetailActivity;
import com.chinamobile.iot.easiercharger.ui.PlugActivity;
import com.chinamobile.iot.easiercharger.ui.PowerCardActivity;
import com.chinamobile.iot.easiercharger.ui.RechargeActivity;
import com.chinamobile.iot.easiercharger.ui.RechargerActivity;
import com.chinamobile.iot.easiercharger.ui.RechargerMCActivity;
import com.chinamobile.iot.easiercharger.ui.RegistCaptchaActivity;
import com.chinamobile.iot.easiercharger.ui.RegistInfoActivity;
import com.chinamobile.iot.easiercharger.ui.RegisterActivity;
import com.chinamobile.iot.easiercharger.ui.ReplaceTimeCardActivity;
import com.chinamobile.iot.easiercharger.ui.TCAddressActivity;
import com.chinamobile.iot.easiercharger.ui.TradeInDetailActivity;
import com.chinamobile.iot.easiercharger.ui.TradeOutDetailActivity;
import com.chinamobile.iot.easiercharger.ui.VerifyUserInfoActivity;
import com.chinamobile.iot.easiercharger.ui.authentication.FirstStepFragment;
import com.chinamobile.iot.easiercharger.ui.authentication.ForgetPasswordActivity;
import com.chinamobile.iot.easiercharger.ui.authentication.SecondStepFragment;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyActivity;
import com.chinamobile.iot.easiercharger.ui.offer.OfferDiscountFragment;
import com.chinamobile.iot.easiercharger.ui.offer.OfferTicketFragment;
import com.chinamobile.iot.easiercharger.ui.pcard.HashPCardFragment;
import com.chinamobile.iot.easiercharger.view.ConfirmChargeDialogFragment;
import com.chinamobile.iot.easiercharger.view.ManualSelectedTimeDialogFragment;
import com.chinamobile.iot.easiercharger.view.OfferTIcketDialog;
import com.chinamobile.iot.easiercharger.view.RechargeTicketDialog;
import com.chinamobile.iot.easiercharger.wxapi.WXEntryActivity;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;

public interface UiInjector {
    /**
     * Adding a new screen means a new overload here and a matching method in every concrete
     * implementation. Without it, inject(this) from that screen does not compile, unless the
     * screen extends a listed class, in which case the parent's overload is chosen.
     */
    void inject(AddPCardActivity target);

    void inject(CaptureActivity target);

    void inject(ChargeActivity target);

    /**
     * Fragment overloads sit beside activity overloads in the same interface, so one injector
     * instance serves both kinds of target.
     */
    void inject(ChargeStatusFrag target);

    void inject(ChargersInMapFragment target);

    void inject(ChargingHistoryActivity target);

    void inject(HomePageActivity target);

    void inject(HomePageFragment target);

    void inject(LoginActivity target);

    void inject(ModifyPhoneActivity target);

    void inject(MyAccountActivity target);

    void inject(MyPCardDetailFragment target);

    void inject(MyTicketsActivity target);

    void inject(OfferCenterActivity target);

    void inject(OrderExplainActivtiy target);

    void inject(PaymentDetailActivity target);

    void inject(PlugActivity target);

    void inject(PowerCardActivity target);

    void inject(RechargeActivity target);

    void inject(RechargerActivity target);

    void inject(RechargerMCActivity target);

    void inject(RegistCaptchaActivity target);

    void inject(RegistInfoActivity target);

    void inject(RegisterActivity target);

    void inject(ReplaceTimeCardActivity target);

    void inject(TCAddressActivity target);

    void inject(TradeInDetailActivity target);

    void inject(TradeOutDetailActivity target);

    void inject(VerifyUserInfoActivity target);

    void inject(FirstStepFragment target);

    void inject(ForgetPasswordActivity target);

    void inject(SecondStepFragment target);

    void inject(ChargersInListActivity target);

    void inject(MonthlyActivity target);

    void inject(OfferDiscountFragment target);

    void inject(OfferTicketFragment target);

    void inject(HashPCardFragment target);

    /**
     * Dialog fragments from the view package are listed like screens; each must still be passed
     * under its own class for overload resolution to pick it.
     */
    void inject(ConfirmChargeDialogFragment target);

    void inject(ManualSelectedTimeDialogFragment target);

    void inject(OfferTIcketDialog target);

    void inject(RechargeTicketDialog target);

    /**
     * A literal null argument matches every overload equally and the compiler rejects it as
     * ambiguous, so callers must pass a typed reference.
     */
    void inject(WXEntryActivity target);

    void inject(WXPayEntryActivity target);
}
