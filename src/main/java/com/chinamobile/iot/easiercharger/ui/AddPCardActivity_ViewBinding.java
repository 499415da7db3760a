/*
 * Wires AddPCardActivity to its layout. The constructor looks up the card field, the tips label
 * and the add button, and stores them in the activity's fields. It then routes clicks on the add
 * and scan buttons through ButterKnife's debounced listeners to the activity's onClick. unbind
 * undoes all of this and may be called only once.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class AddPCardActivity_ViewBinding implements Unbinder {
  private AddPCardActivity target;

  private View addView;

  private View scanAddView;

  public AddPCardActivity_ViewBinding(final AddPCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the failure if the required view is missing from the
    // source view.
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'cardNo'", EditText.class);
    target.tipsCard = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.tv_add, "field 'button'", Button.class);
    // The raw views are kept so unbind can remove the click listeners it set.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_add, "method 'onClick'");
    scanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPCardActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing an already
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNo = null;
    target.tipsCard = null;
    target.button = null;

    addView.setOnClickListener(null);
    addView = null;
    scanAddView.setOnClickListener(null);
    scanAddView = null;
  }
}
