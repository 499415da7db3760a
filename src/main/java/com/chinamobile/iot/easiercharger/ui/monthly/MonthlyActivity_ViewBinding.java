/*
 * Wires MonthlyActivity's text and button fields to views in its layout; no listeners are set, so
 * unbind only nulls the two fields and refuses a second call.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

/**
 * Binds MonthlyActivity's text and button fields.
 */
public class MonthlyActivity_ViewBinding implements Unbinder {
  private MonthlyActivity target;

  public MonthlyActivity_ViewBinding(MonthlyActivity target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    // Each lookup throws if the layout lacks the id or the view is not of the given class.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    MonthlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mButton = null;
  }
}
