/*
 * Binds a VerifyUserInfoActivity's phone number text, auth-code and image-code inputs, send-code
 * and confirm views, and image view from a source view. Unlike the login and first-step bindings,
 * it sets no click listeners, so taps on the send-code or confirm views are not wired by this
 * class. unbind nulls the six fields and throws if called again.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class VerifyUserInfoActivity_ViewBinding implements Unbinder {
  private VerifyUserInfoActivity target;

  public VerifyUserInfoActivity_ViewBinding(VerifyUserInfoActivity target, View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCodeEt'", EditText.class);
    // This is the same id as the send-code button in the login binding, but here it is bound as a
    // plain TextView field with no listener.
    target.getAuthCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_verification_code, "field 'getAuthCodeBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.authCodeEt = null;
    target.getAuthCodeBtn = null;
    target.confirmBtn = null;
    target.img = null;
    target.imgCode = null;
  }
}
