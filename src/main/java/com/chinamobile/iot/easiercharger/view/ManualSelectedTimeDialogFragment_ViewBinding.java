/*
 * Binds the time dialog's pickers, buttons and price texts to the fragment. Confirm and cancel
 * both go to the same onClick(View) through debouncing listeners, and the fragment tells them
 * apart by the clicked view's id. Both button views are kept here so unbind can remove their
 * listeners after nulling the target's fields. A second unbind throws IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.view;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class ManualSelectedTimeDialogFragment_ViewBinding implements Unbinder {
  private ManualSelectedTimeDialogFragment target;

  /**
   * Kept so unbind can detach the confirm listener after the target's fields are nulled.
   */
  private View confirmView;

  /**
   * Kept so unbind can detach the cancel listener after the target's fields are nulled.
   */
  private View cancelView;

  public ManualSelectedTimeDialogFragment_ViewBinding(
      final ManualSelectedTimeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mHourPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'mHourPicker'", NumberPicker.class);
    target.mMinutePicker = Utils.findRequiredViewAsType(source, R.id.minute_picker, "field 'mMinutePicker'", NumberPicker.class);
    // One lookup serves both the mConfirm field and the click wiring. The description names both
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because the fragment's onClick switches on its id to
        // choose between confirm and cancel.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ManualSelectedTimeDialogFragment target = this.target;
    // Clearing target first makes any repeat call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHourPicker = null;
    target.mMinutePicker = null;
    target.mConfirm = null;
    target.mCancel = null;
    target.mTvPrice = null;
    target.mTvServiceFee = null;
    target.mTotal = null;
    target.tvHint = null;

    // The listeners are removed from the stored views, not from the fragment's fields, which are
    // already null at this point.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
