/*
 * Binds the first authentication step: phone, captcha and image-code MaterialEditText inputs, plus
 * a send-code button, a next button and a clickable image. All three clickable views forward their
 * clicks to the fragment's onClick. They are also kept in this binding's own fields, so unbind can
 * remove their listeners after nulling the fragment's fields. Binding happens entirely in the
 * constructor, and unbinding is allowed once.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FirstStepFragment_ViewBinding implements Unbinder {
  private FirstStepFragment target;

  private View sendVerificationCodeView;

  private View nextView;

  private View imgView;

  public FirstStepFragment_ViewBinding(final FirstStepFragment target, View source) {
    this.target = target;

    View view;
    // The field is typed as MaterialEditText, so an ordinary EditText under this id fails the type
    // check and the constructor throws.
    target.mMetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.met_phone_number, "field 'mMetPhoneNumber'", MaterialEditText.class);
    target.mMetCaptcha = Utils.findRequiredViewAsType(source, R.id.met_captcha, "field 'mMetCaptcha'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode' and method 'onClick'");
    target.mBtnSendVerificationCode = Utils.castView(view, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'", Button.class);
    sendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // Three distinct views share one onClick, which tells them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    FirstStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetPhoneNumber = null;
    target.mMetCaptcha = null;
    target.mBtnSendVerificationCode = null;
    target.mBtnNext = null;
    target.img = null;
    target.imgCode = null;

    // Each stored view must still be non-null at this point, which holds only on the first unbind;
    // the earlier target check guarantees that.
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
