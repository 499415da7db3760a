/*
 * Binds RegistInfoActivity's views. The constructor finds the three text fields and the submit
 * button in source, stores them in the target's fields, and routes button clicks to target.onClick
 * through a debouncing listener. unbind reverses this by clearing the fields and the listener. It
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegistInfoActivity_ViewBinding<T extends RegistInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnSubmitView;

  @UiThread
  public RegistInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mMetUserName = Utils.findRequiredViewAsType(source, R.id.met_user_name, "field 'mMetUserName'", MaterialEditText.class);
    target.mMetPassword = Utils.findRequiredViewAsType(source, R.id.met_password, "field 'mMetPassword'", MaterialEditText.class);
    target.mMetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.met_password_again, "field 'mMetPasswordAgain'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops a click that arrives too soon after one it has already
    // handled, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMetUserName = null;
    target.mMetPassword = null;
    target.mMetPasswordAgain = null;
    target.mBtnSubmit = null;

    // The listener is cleared before the reference is dropped, so the button no longer calls into
    // the unbound target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
