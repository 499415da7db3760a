/*
 * Wires RegistCaptchaActivity to its layout: the constructor looks up the phone and captcha inputs
 * and both buttons, stores each in the activity's fields, and sends clicks on either button to the
 * activity's one onClick, which gets the clicked view. The two button views are also kept here so
 * that unbind can detach their listeners, and unbind may run only once.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds RegistCaptchaActivity's two inputs and routes clicks on its two buttons to onClick.
 */
public class RegistCaptchaActivity_ViewBinding implements Unbinder {
  private RegistCaptchaActivity target;

  /**
   * Held only so that unbind can remove the click listener; the activity's own field is cleared
   * there as well.
   */
  private View viewBtnSendVerificationCode;

  private View viewBtnNext;

  public RegistCaptchaActivity_ViewBinding(final RegistCaptchaActivity target, View source) {
    this.target = target;

    View view;
    target.mMetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.met_phone_number, "field 'mMetPhoneNumber'", MaterialEditText.class);
    target.mMetCaptcha = Utils.findRequiredViewAsType(source, R.id.met_captcha, "field 'mMetCaptcha'", MaterialEditText.class);
    // findRequiredView throws at bind time if the layout lacks this id, so a missing button fails
    // at once rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode' and method 'onClick'");
    target.mBtnSendVerificationCode = Utils.castView(view, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'", Button.class);
    viewBtnSendVerificationCode = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main looper
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistCaptchaActivity target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetPhoneNumber = null;
    target.mMetCaptcha = null;
    target.mBtnSendVerificationCode = null;
    target.mBtnNext = null;

    viewBtnSendVerificationCode.setOnClickListener(null);
    viewBtnSendVerificationCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
