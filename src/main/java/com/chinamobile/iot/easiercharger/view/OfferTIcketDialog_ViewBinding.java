/*
 * Binds the coupon dialog's text views, background image, and confirm and close views to the
 * dialog's fields. Both clickable views send taps to the dialog's onClick(View), which picks the
 * action by id, through debouncing listeners. The close view is bound only for its click and gets
 * no field on the dialog. unbind nulls every field, removes both listeners from the views kept
 * here, and throws if it is called a second time.
 */
package com.chinamobile.iot.easiercharger.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class OfferTIcketDialog_ViewBinding implements Unbinder {
  private OfferTIcketDialog target;

  /**
   * Kept so unbind can remove the confirm listener, even if the dialog later replaced it on the
   * same view.
   */
  private View knownView;

  /**
   * The only reference to the close view, since the dialog has no field for it.
   */
  private View closeView;

  public OfferTIcketDialog_ViewBinding(final OfferTIcketDialog target, View source) {
    this.target = target;

    View view;
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'ticketTitle'", TextView.class);
    target.ticketImg = Utils.findRequiredViewAsType(source, R.id.iv_offer_img, "field 'ticketImg'", TextView.class);
    target.ticketAddress = Utils.findRequiredViewAsType(source, R.id.tv_offer_station, "field 'ticketAddress'", TextView.class);
    target.ticketTime = Utils.findRequiredViewAsType(source, R.id.tv_offer_time, "field 'ticketTime'", TextView.class);
    // One lookup serves both the getTicket field and the click wiring.
    view = Utils.findRequiredView(source, R.id.known, "field 'getTicket' and method 'onClick'");
    target.getTicket = Utils.castView(view, R.id.known, "field 'getTicket'", TextView.class);
    knownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.attention = Utils.findRequiredViewAsType(source, R.id.offer_attention, "field 'attention'", TextView.class);
    target.yuanS = Utils.findRequiredViewAsType(source, R.id.tv_money_y, "field 'yuanS'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.bg_money, "field 'cl'", ImageView.class);
    target.uage = Utils.findRequiredViewAsType(source, R.id.usage, "field 'uage'", TextView.class);
    // The description mentions only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfferTIcketDialog target = this.target;
    // Clearing target first makes a repeat unbind fail here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTitle = null;
    target.ticketImg = null;
    target.ticketAddress = null;
    target.ticketTime = null;
    target.getTicket = null;
    target.attention = null;
    target.yuanS = null;
    target.cl = null;
    target.uage = null;

    // Setting null removes whichever listener is current, including one the dialog set in
    // onTicketReceived.
    knownView.setOnClickListener(null);
    knownView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
