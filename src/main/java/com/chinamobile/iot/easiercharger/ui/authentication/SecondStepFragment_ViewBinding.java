/*
 * Binds SecondStepFragment's views. The two password fields and the submit button are looked up by
 * id and assigned to the fragment, and clicks on the button call target.onClick through a
 * DebouncingOnClickListener. unbind clears these again and can run only once.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SecondStepFragment_ViewBinding implements Unbinder {
  private SecondStepFragment target;

  private View submitView;

  public SecondStepFragment_ViewBinding(final SecondStepFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the layout lacks the id.
    target.mMetPassword = Utils.findRequiredViewAsType(source, R.id.met_password, "field 'mMetPassword'", MaterialEditText.class);
    target.mMetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.met_password_again, "field 'mMetPasswordAgain'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // The button is kept so unbind can remove its click listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SecondStepFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetPassword = null;
    target.mMetPasswordAgain = null;
    target.mBtnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
