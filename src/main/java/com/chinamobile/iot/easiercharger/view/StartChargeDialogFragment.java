/*
 * Base for bottom-anchored charging dialogs. Callers pass the charge parameters and a dismissal
 * listener through setParams before showing, and subclasses read those protected fields to build
 * their content. This class sizes the window to the full screen width at the bottom with a black
 * background. When the dialog is dismissed, the listener is told the position it was given, so the
 * caller can tell which item the dialog belonged to.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chinamobile.iot.easiercharger.ui.base.BaseDialogFragment;

/**
 * project:EasierCharger.
 * desc: 开始充电,弹窗抽象类
 */

public abstract class StartChargeDialogFragment extends BaseDialogFragment {
    protected double mMaxPrice;
    protected String mPgnum;
    protected double mService;
    protected double mPrice;
    protected int mTime;
    protected int mMidPower;
    protected ChargeDialogListener mChargeDialogListener;
    protected int mPosition;
    protected boolean mCancelable = true;

    /**
     * @param maxPrice 桩最高电价
     * @param pgnum    站点PG
     */
    public void setParams(int position, double price, double service, String pgnum, int time, int midPower, double maxPrice, ChargeDialogListener cl) {
        mPosition = position;
        mPrice = price;
        mService = service;
        mPgnum = pgnum;
        mTime = time;
        mMidPower = midPower;
        mMaxPrice = maxPrice;
        mChargeDialogListener = cl;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requests no title before the dialog's content view is set, which happens after this
        // method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(mCancelable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // The height is read back unchanged, so only the width, gravity and background differ from
        // the dialog's defaults.
        params.height = getDialog().getWindow().getAttributes().height;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mChargeDialogListener != null) {
            mChargeDialogListener.onChargeDialogDismiss(mPosition);
        }
    }

    public interface ChargeDialogListener {
        void onChargeDialogDismiss(int position);
    }

}
