/*
 * Binds the login screen's phone, verification-code and image-code inputs, plus four clickable
 * views, to fields of a LoginActivity. All four clicks go to the one onClick, which must tell them
 * apart by the view passed in. Lookups run inside the constructor, and if any required view is
 * missing or has the wrong type the constructor throws, leaving earlier fields already set. unbind
 * nulls every field, then removes the four listeners so the views stop referencing the activity.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View newUserRegistView;

  private View loginView;

  private View sendVerificationCodeView;

  private View imgView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mMetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.met_phone_number, "field 'mMetPhoneNumber'", EditText.class);
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.tvNewUserRegist, "field 'mTvNewUserRegist' and method 'onClick'");
    target.mTvNewUserRegist = Utils.castView(view, R.id.tvNewUserRegist, "field 'mTvNewUserRegist'", TextView.class);
    newUserRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode' and method 'onClick'");
    target.mBtnSendVerificationCode = Utils.castView(view, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'", TextView.class);
    sendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image view is both stored and clickable, and tapping it reaches the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.imageView12, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.imageView12, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageCode = Utils.findRequiredViewAsType(source, R.id.met_img_number, "field 'imageCode'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with a clear message instead of reaching
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetPhoneNumber = null;
    target.mTvNewUserRegist = null;
    target.mBtnLogin = null;
    target.mCode = null;
    target.mBtnSendVerificationCode = null;
    target.img = null;
    target.imageCode = null;

    // Each listener holds the activity, so removing it lets the activity be collected even if the
    // view lives on.
    newUserRegistView.setOnClickListener(null);
    newUserRegistView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
