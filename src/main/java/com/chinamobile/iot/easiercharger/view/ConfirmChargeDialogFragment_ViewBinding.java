/*
 * Binds the confirm-charge dialog's views to the fragment's fields. The constructor finds each
 * required view by id in the inflated source and stores it on the target. It also sends
 * confirm-button taps to the target's no-argument onClick through a debouncing listener. unbind()
 * undoes this: it nulls every bound field and removes the click listener. It may run only once per
 * binding, and a second call throws IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class ConfirmChargeDialogFragment_ViewBinding implements Unbinder {
  private ConfirmChargeDialogFragment target;

  /**
   * Holds the confirm button separately from the target's field so unbind can still reach it after
   * the target's fields are nulled.
   */
  private View confirmChargeView;

  public ConfirmChargeDialogFragment_ViewBinding(final ConfirmChargeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTotalPrive = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalPrive'", TextView.class);
    // A single lookup serves both the typed field and the click listener, and the description
    // string names both in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_confirm_charge, "field 'mBtnConfirmCharge' and method 'onClick'");
    target.mBtnConfirmCharge = Utils.castView(view, R.id.btn_confirm_charge, "field 'mBtnConfirmCharge'", Button.class);
    confirmChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmChargeDialogFragment target = this.target;
    // The target is cleared before the fields, so any later call to unbind fails at this check and
    // nothing is nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvServiceFee = null;
    target.mTotalPrive = null;
    target.mBtnConfirmCharge = null;
    target.mLlContent = null;
    target.tvHint = null;

    confirmChargeView.setOnClickListener(null);
    confirmChargeView = null;
  }
}
