/*
 * Binds the four text views of a discount row to the holder's fields by resource id, with no click
 * handlers. unbind clears them and may run only once.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class OfferDiscountRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfferDiscountRecycleAdapter.MyViewHolder target;

  /**
   * Each required lookup throws when the id is missing or the view is not a TextView.
   */
  public OfferDiscountRecycleAdapter$MyViewHolder_ViewBinding(OfferDiscountRecycleAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.iv_offer_img, "field 'itemDiscount'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'itemTitle'", TextView.class);
    target.itemStation = Utils.findRequiredViewAsType(source, R.id.tv_offer_station, "field 'itemStation'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.tv_offer_time, "field 'itemTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferDiscountRecycleAdapter.MyViewHolder target = this.target;
    // Nulling target first makes any repeat call hit the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscount = null;
    target.itemTitle = null;
    target.itemStation = null;
    target.itemTime = null;
  }
}
