/*
 * Looks up the fragment's menu button, message button and two text views in a source view, stores
 * them in the fragment's fields, and routes clicks on both buttons to the fragment's onClick. The
 * constructor does all the binding at once. unbind reverses it and may run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.iotlibs.views.DotImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so unbind can detach the click listener, since that listener captures the fragment.
   */
  private View menuView;

  private View msgBtnView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    menuView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn, "field 'mMsgBtn' and method 'onClick'");
    target.mMsgBtn = Utils.castView(view, R.id.msg_btn, "field 'mMsgBtn'", DotImageView.class);
    msgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTotalUsedElec = Utils.findRequiredViewAsType(source, R.id.total_used_elec, "field 'mTotalUsedElec'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenu = null;
    target.mMsgBtn = null;
    target.mTotalUsedElec = null;
    target.mTextView2 = null;

    menuView.setOnClickListener(null);
    menuView = null;
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
  }
}
