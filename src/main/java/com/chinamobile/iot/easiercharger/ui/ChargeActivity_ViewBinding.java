/*
 * Wires the charge screen's views into ChargeActivity's fields when constructed and clears them in
 * unbind. Every lookup is required, so a layout missing any of these ids fails at construction
 * instead of leaving a null field. The right button's view is kept only so unbind can remove its
 * listener, and unbind may run just once.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds the charge screen's views and routes clicks on the right button to onClick.
 */
public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * Held so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewRight;

  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    viewRight = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.mRestMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'mRestMoney'", TextView.class);
    target.chargeTime = Utils.findRequiredViewAsType(source, R.id.tv_avalible, "field 'chargeTime'", TextView.class);
    target.zeroCharge = Utils.findRequiredViewAsType(source, R.id.tv_zero_charge, "field 'zeroCharge'", TextView.class);
    target.ticketAction = Utils.findRequiredViewAsType(source, R.id.tv_ticket_action, "field 'ticketAction'", TextView.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.rl_has_ticket, "field 'ticketLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
    target.mRecyclerView = null;
    target.mRestMoney = null;
    target.chargeTime = null;
    target.zeroCharge = null;
    target.ticketAction = null;
    target.ticketLayout = null;

    // The anonymous listener captures the activity, so removing it drops the view's reference to
    // it.
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
