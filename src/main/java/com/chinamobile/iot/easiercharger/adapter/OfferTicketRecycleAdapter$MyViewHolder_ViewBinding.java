/*
 * Binds the offer-ticket row views to the holder's fields by resource id and sends clicks on the
 * availability button and the expand arrow to the holder's onClick. The two clickable views are
 * kept so unbind can detach their listeners. unbind nulls every field it set and may run only
 * once.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class OfferTicketRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfferTicketRecycleAdapter.MyViewHolder target;

  private View freshView;

  private View isAvailableView;

  /**
   * Every lookup is required, so a missing id or wrong view type throws while the holder is being
   * built.
   */
  public OfferTicketRecycleAdapter$MyViewHolder_ViewBinding(final OfferTicketRecycleAdapter.MyViewHolder target, View source
  ) {
    this.target = target;

    View view;
    target.itemYuan = Utils.findRequiredViewAsType(source, R.id.offer_yuan, "field 'itemYuan'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'itemTitle'", TextView.class);
    target.itemStation = Utils.findRequiredViewAsType(source, R.id.limit_station, "field 'itemStation'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.offer_time, "field 'itemTime'", TextView.class);
    // Fetched as plain View first so one reference serves the cast field and the listener cleanup
    // in unbind.
    view = Utils.findRequiredView(source, R.id.is_avalible, "field 'isAvailable' and method 'onClick'");
    target.isAvailable = Utils.castView(view, R.id.is_avalible, "field 'isAvailable'", TextView.class);
    isAvailableView = view;
    // The debouncing wrapper drops further clicks until the main thread runs its reset, preventing
    // a double tap from triggering two voucher actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_fresh, "field 'fresh' and method 'onClick'");
    target.fresh = Utils.castView(view, R.id.down_fresh, "field 'fresh'", ImageView.class);
    freshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSymbol has no click handler; it is only shown or hidden by the holder.
    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'ivSymbol'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfferTicketRecycleAdapter.MyViewHolder target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYuan = null;
    target.itemTitle = null;
    target.itemStation = null;
    target.itemTime = null;
    target.isAvailable = null;
    target.bg = null;
    target.fresh = null;
    target.ivSymbol = null;

    // Removing the listeners releases the anonymous classes that still reference the holder.
    isAvailableView.setOnClickListener(null);
    isAvailableView = null;
    freshView.setOnClickListener(null);
    freshView = null;
  }
}
