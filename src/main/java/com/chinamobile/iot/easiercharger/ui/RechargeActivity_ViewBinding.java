/*
 * Connects RechargeActivity's view fields to views in a layout and sends taps on the top-up button
 * to onClick. The constructor finds each view by id, failing if one is missing or of the wrong
 * type, and keeps the button so unbind can clear its listener. unbind nulls every bound field and
 * the target, so a second call throws IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.view.RechargeAmountRadioGroup;
import com.chinamobile.iot.easiercharger.view.RechargeTypeRadioGroup;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View btnTopUpView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRestMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'mRestMoney'", TextView.class);
    target.mRargAmount = Utils.findRequiredViewAsType(source, R.id.rarg_Amount, "field 'mRargAmount'", RechargeAmountRadioGroup.class);
    target.mRtrgType = Utils.findRequiredViewAsType(source, R.id.rtrg_Type, "field 'mRtrgType'", RechargeTypeRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'mBtnTopUp' and method 'onClick'");
    target.mBtnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'mBtnTopUp'", Button.class);
    btnTopUpView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before passing the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRestMoney = null;
    target.mRargAmount = null;
    target.mRtrgType = null;
    target.mBtnTopUp = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;

    this.target = null;
  }
}
