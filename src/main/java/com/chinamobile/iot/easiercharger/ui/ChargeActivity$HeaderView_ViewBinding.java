/*
 * Binds the header row's monthly-status text and monthly container from the inflated header view
 * onto the header object, and unbind sets both fields and the target to null, so unbinding twice
 * throws.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class ChargeActivity$HeaderView_ViewBinding implements Unbinder {
  private ChargeActivity.HeaderView target;

  public ChargeActivity$HeaderView_ViewBinding(ChargeActivity.HeaderView target, View source) {
    this.target = target;

    target.mMonthlyStatus = Utils.findRequiredViewAsType(source, R.id.monthly_status, "field 'mMonthlyStatus'", TextView.class);
    target.mMonthly = Utils.findRequiredViewAsType(source, R.id.monthly, "field 'mMonthly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChargeActivity.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mMonthlyStatus = null;
    target.mMonthly = null;
  }
}
