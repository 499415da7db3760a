/*
 * Butter Knife view binding for ChargeStationViewHolder. The constructor finds each required view
 * in source by id and stores it in the holder's field. It also gives the navigation, call and
 * monthly-recharge buttons debouncing listeners that forward to target.onClick. unbind nulls those
 * fields, detaches the listeners and clears target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class ChargeStationListAdapter$ChargeStationViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ChargeStationListAdapter.ChargeStationViewHolder target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * holder's fields have been nulled.
   */
  private View naviBtnView;

  private View callBtnView;

  private View rechargeBtnView;

  public ChargeStationListAdapter$ChargeStationViewHolder_ViewBinding(final ChargeStationListAdapter.ChargeStationViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mStationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'mStationName'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mStationIcon = Utils.findRequiredViewAsType(source, R.id.station_icon, "field 'mStationIcon'", ImageView.class);
    target.mStationInfo = Utils.findRequiredViewAsType(source, R.id.station_info, "field 'mStationInfo'", TextView.class);
    target.mStationAddr = Utils.findRequiredViewAsType(source, R.id.station_addr, "field 'mStationAddr'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navi_btn, "field 'mNaviBtn' and method 'onClick'");
    target.mNaviBtn = Utils.castView(view, R.id.navi_btn, "field 'mNaviBtn'", TextView.class);
    naviBtnView = view;
    // The debouncing listener ignores further clicks until the first one has been dispatched, so a
    // fast double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'onClick'");
    target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", TextView.class);
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_month, "field 'rechargeMonth' and method 'onClick'");
    target.rechargeMonth = Utils.castView(view, R.id.tv_recharge_month, "field 'rechargeMonth'", TextView.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeStationListAdapter.ChargeStationViewHolder target = this.target;
    // Checked first, so a repeated unbind fails before it touches the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationName = null;
    target.mDistance = null;
    target.mStationIcon = null;
    target.mStationInfo = null;
    target.mStationAddr = null;
    target.mNaviBtn = null;
    target.mContainer = null;
    target.callBtn = null;
    target.rechargeMonth = null;

    naviBtnView.setOnClickListener(null);
    naviBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
