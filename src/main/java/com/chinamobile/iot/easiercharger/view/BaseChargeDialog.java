/*
 * Provides shared behaviour for charge-start dialogs, whose subclasses supply startCharge and the
 * balance TextView. setChargeParams stores the station, price, coupon and package values together
 * with a DismissListener. On dismissal, that listener receives the stored resultCode. The window
 * is stretched to screen width at the bottom on an opaque black background. A lazily built tips
 * dialog shows two price texts, and its continue button hands control to the subclass's
 * startCharge.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.ui.ChargeActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;

public abstract class BaseChargeDialog extends BaseSupportFragment {
    protected ChargeActivity.TimeInfo chargeInfo;

    public void setChargeInfo(ChargeActivity.TimeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    protected boolean tipsEnabled;
    String tipText;

    /**
     * Wraps one AlertDialog. It is built once per BaseChargeDialog and reused, with only its two
     * texts changed on each showing.
     */
    private class TipsDialog implements  View.OnClickListener {
        public TipsDialog(Context context) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tips_charge, null);

            powerText = contentView.findViewById(R.id.ladder_power);
            discountText = contentView.findViewById(R.id.ladder_power_dikou);

            contentView.findViewById(R.id.continue_charge).setOnClickListener(this);
            contentView.findViewById(R.id.cancel).setOnClickListener(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(contentView);
            dialog = builder.create();
        }

        AlertDialog dialog;
        TextView powerText;
        TextView discountText;

        public void setPriceTexts(String elec, String discount) {
            powerText.setText(elec);
            discountText.setText(discount);
        }

        @Override
        public void onClick(View v) {
            // Continue dismisses the tips dialog before starting the charge, so the charge flow
            // runs with it closed; cancel only closes it.
            switch (v.getId()){
                case R.id.continue_charge:
                    dialog.dismiss();
                    startCharge();
                    break;
                case R.id.cancel:
                    dialog.dismiss();
                    break;
            }
        }

        public void showDialog() {
            if (dialog != null){
                dialog.show();
            }
        }
    }
    private TipsDialog tipsDialog;

    /**
     * Creates the tips dialog on first use from the current activity, then refreshes its texts on
     * every call.
     */
    protected void showTips(String elec, String discount) {
        if (tipsDialog == null){
            tipsDialog = new TipsDialog(getActivity());
        }
        tipsDialog.setPriceTexts(elec, discount);
        tipsDialog.showDialog();
    }

    abstract void startCharge();


    /**
     * Stores the flag without calling the fragment's own setCancelable. It reaches the dialog only
     * through setCanceledOnTouchOutside in onCreateView, so it must be set before the view is
     * created.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    protected boolean cancelable = true;

    public void setTipsEnabled(boolean tipsEnabled) {
        this.tipsEnabled = tipsEnabled;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is installed, which
        // is why it is requested here ahead of the super call.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(resultCode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Measures the screen so the dialog can span its full pixel width.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = dm.widthPixels; // 宽度
        // Keeps the height the window already has; only width and gravity change.
        lp.height = getDialog().getWindow().getAttributes().height; // 高度
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
    }

    protected int stationNo;
    protected int resultCode;
    protected double electricPrice;
    protected double serviceFee;
    protected String stationId;
    protected int minAmount;
    protected Integer couponId;
    protected double discountRate;
    protected Integer packageId;




    /**
     * Example: minAmount 30 with 20 total minutes shows the mcard_less text. With 40 minutes and
     * one day or less left, it shows mcard_less1. Otherwise the view's visibility is left
     * untouched. Nothing happens while chargeInfo is null.
     */
    protected void updateBalanceTips(){
        if (chargeInfo != null) {
            if (minAmount > chargeInfo.getTotalMinutes()) {
                getBalanceTextView().setVisibility(View.VISIBLE);
                getBalanceTextView().setText(R.string.mcard_less);
            } else {
                if (chargeInfo.getDaysLeft() <= 1){
                    getBalanceTextView().setVisibility(View.VISIBLE);
                    getBalanceTextView().setText(R.string.mcard_less1);
                }
            }
        }
    }

    abstract TextView getBalanceTextView();

    public void setChargeStartListener(ChargeStartListener listener) {
        this.chargeStartListener = listener;
    }

    /**
     * couponId arrives as an int, so its boxed field is never null here. Only packageId maps 0 to
     * null: 0 becomes null and 7 stays 7.
     */
    public void setChargeParams(int stationNo, int resultCode, double electricPrice, double serviceFee, String stationId, int minAmount, int couponId, double discountRate, int packageId, DismissListener dismissListener) {
        this.resultCode = resultCode;
        this.stationNo = stationNo;
        this.electricPrice = electricPrice;
        this.serviceFee = serviceFee;
        this.stationId = stationId;
        this.minAmount = minAmount;
        this.couponId = couponId;
        this.discountRate = discountRate;
        this.dismissListener = dismissListener;
        this.packageId = packageId == 0 ? null : packageId;
    }

    public interface DismissListener {
        void onDismissed(int resultCode);
    }

    protected DismissListener dismissListener;


    protected ChargeStartListener chargeStartListener;

    public interface ChargeStartListener {
        /**
         * @param resultCode 启动桩结果
         */
        void onChargeStarted(ResponseStartCharge.DataBean info, int resultCode);
    }

    public interface TipsCallback{
        void onTipsShown(String elec, String discount);
        void onContinue();
    }

    public void setTipText(String text){
        this.tipText = text;
    }
}
