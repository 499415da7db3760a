/*
 * Binds a plug row's two text views to the holder's fields by resource id; unbind nulls them and
 * throws if called again.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class StationPlugAdapter$PlugViewHolder_ViewBinding implements Unbinder {
  private StationPlugAdapter.PlugViewHolder target;

  /**
   * Each required lookup throws when the id is missing or the view is not a TextView.
   */
  public StationPlugAdapter$PlugViewHolder_ViewBinding(StationPlugAdapter.PlugViewHolder target, View source) {
    this.target = target;

    target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'mTvImage'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
  }

  @Override
  public void unbind() {
    StationPlugAdapter.PlugViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvImage = null;
    target.mTvId = null;
  }
}
