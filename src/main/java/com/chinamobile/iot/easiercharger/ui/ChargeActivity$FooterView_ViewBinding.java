/*
 * Binds the four text views of the charge screen's footer row. The constructor looks each one up
 * by id in the inflated footer view and stores it on the target, and fails if a view is missing or
 * has another type. unbind clears those fields so the footer no longer holds the views.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class ChargeActivity$FooterView_ViewBinding implements Unbinder {
  private ChargeActivity.FooterView target;

  public ChargeActivity$FooterView_ViewBinding(ChargeActivity.FooterView target, View source) {
    this.target = target;

    target.mTvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'mTvSiteName'", TextView.class);
    target.mTvAdaptorId = Utils.findRequiredViewAsType(source, R.id.tv_adaptor_id, "field 'mTvAdaptorId'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeActivity.FooterView target = this.target;
    // A second unbind call throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSiteName = null;
    target.mTvAdaptorId = null;
    target.mTvPrice = null;
    target.mTvService = null;
  }
}
