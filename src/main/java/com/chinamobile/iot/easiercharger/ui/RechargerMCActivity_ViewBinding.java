/*
 * Connects views from the recharge layout to fields of RechargerMCActivity and sends clicks on the
 * top-up button to its onClick; unbind clears all of it again. The constructor looks up each view
 * by id and throws if one is absent, naming the field in the message. The button view is kept in
 * viewTopUp only so unbind can remove its listener. unbind may run once; a second call throws.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class RechargerMCActivity_ViewBinding implements Unbinder {
  private RechargerMCActivity target;
  private View viewTopUp;

  public RechargerMCActivity_ViewBinding(RechargerMCActivity target, View source) {
    this.target = target;

    target.station_name = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'station_name'", TextView.class);
    target.selectMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'selectMoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'mBtnTopUp' and method 'onClick'");
    target.mBtnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'mBtnTopUp'", Button.class);
    viewTopUp = view;
    // Butter Knife's debouncing listener drops further clicks that arrive in quick succession, so
    // one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargerMCActivity target = this.target;
    // Set to null below, so a repeated unbind ends here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.station_name = null;
    target.selectMoney = null;
    target.mBtnTopUp = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    viewTopUp.setOnClickListener(null);
    viewTopUp = null;
  }
}
