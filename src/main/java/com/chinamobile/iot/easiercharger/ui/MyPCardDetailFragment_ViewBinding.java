/*
 * Connects MyPCardDetailFragment's annotated fields and click handler to a view tree. The
 * constructor looks up five views in source, assigns four of them to the fragment's fields, and
 * routes clicks from four views to target.onClick through debouncing listeners. unbind undoes all
 * of this and may be called only once.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class MyPCardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private MyPCardDetailFragment target;

  /**
   * Kept only so unbind can remove the click listeners set below.
   */
  private View tvDefaultLenView;
  private View enableView;
  private View swapCardView;
  private View outCardView;

  public MyPCardDetailFragment_ViewBinding(final MyPCardDetailFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time when the layout lacks the id, instead of leaving a
    // null field.
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tvCardNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'tvStatus'", TextView.class);
    // tv_charge_len is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_charge_len, "field 'tvDefaultLen' and method 'onClick'");
    target.tvDefaultLen = Utils.castView(view, R.id.tv_charge_len, "field 'tvDefaultLen'", TextView.class);
    tvDefaultLenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dongjie, "field 'enable' and method 'onClick'");
    target.enable = Utils.castView(view, R.id.btn_dongjie, "field 'enable'", Button.class);
    enableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Swap and out_card are click targets only. The fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_swap_card, "method 'onClick'");
    swapCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_card, "method 'onClick'");
    outCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPCardDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNo = null;
    target.tvStatus = null;
    target.tvDefaultLen = null;
    target.enable = null;

    // Removing the listeners stops the views from holding a path back to the fragment after
    // unbinding.
    tvDefaultLenView.setOnClickListener(null);
    tvDefaultLenView = null;
    enableView.setOnClickListener(null);
    enableView = null;
    swapCardView.setOnClickListener(null);
    swapCardView = null;
    outCardView.setOnClickListener(null);
    outCardView = null;
  }
}
