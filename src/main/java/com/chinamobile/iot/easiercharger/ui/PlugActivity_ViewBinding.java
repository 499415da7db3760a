/*
 * Fills a PlugActivity's site-detail fields and its recycler from a source view: name, distance,
 * image, adaptor number, price, service fee, power and position. No listeners are attached, so
 * this binding keeps no view references of its own, and unbind only has to null the activity's
 * fields. Construction throws on the first missing or mistyped view, leaving earlier fields
 * already set.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class PlugActivity_ViewBinding implements Unbinder {
  private PlugActivity target;

  public PlugActivity_ViewBinding(PlugActivity target, View source) {
    this.target = target;

    target.mTvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'mTvSiteName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mNivSiteImage = Utils.findRequiredViewAsType(source, R.id.niv_site_image, "field 'mNivSiteImage'", ImageView.class);
    target.mTvAdaptorNumber = Utils.findRequiredViewAsType(source, R.id.tv_adaptor_number, "field 'mTvAdaptorNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvSitePosition = Utils.findRequiredViewAsType(source, R.id.tv_site_position, "field 'mTvSitePosition'", TextView.class);
    // The found view is checked against the EasyRecyclerView class, so a view of another type
    // under this id makes binding throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the clearing of this.target happen
    // before any field is touched.
    PlugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSiteName = null;
    target.mTvDistance = null;
    target.mNivSiteImage = null;
    target.mTvAdaptorNumber = null;
    target.mTvPrice = null;
    target.mTvServiceFee = null;
    target.mTvPower = null;
    target.mTvSitePosition = null;
    target.mRecyclerView = null;
  }
}
