/*
 * Binds and releases the five result-screen views of a WXPayEntryActivity by writing straight into
 * its package-private fields.
 */
package com.chinamobile.iot.easiercharger.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Each view is found under source by id and cast; findRequiredViewAsType throws for a missing
   * one, naming the quoted field, so the layout must contain all five ids.
   */
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mRlSuccessfulFee = Utils.findRequiredViewAsType(source, R.id.rl_successful_fee, "field 'mRlSuccessfulFee'", RelativeLayout.class);
    target.mTvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'mTvFailedReason'", TextView.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws; afterwards the
    // activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvResult = null;
    target.mTvResult = null;
    target.mTvFee = null;
    target.mRlSuccessfulFee = null;
    target.mTvFailedReason = null;
  }
}
