/*
 * First step of new-user registration: the screen takes a phone number, asks the presenter to send
 * a verification code, and once the presenter confirms the typed code it opens RegistInfoActivity
 * with the phone and code in the "mobile" and "code" extras. The presenter is injected and
 * attached to this view in onCreate and detached in onDestroy, so it is used only between those
 * calls. The activity also adds itself to the application's pending-registration list, which the
 * next step closes when registration succeeds.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.utils.ToastHelper;
import com.chinamobile.iot.easiercharger.util.PhoneUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

public class RegistCaptchaActivity extends ToolbarBaseActivity implements AuthView {

    /**
     * Null until getActivityComponent().inject runs in onCreate.
     */
    @Inject
    AuthPresenter mAuthenticationPresenter;
    @BindView(R.id.met_phone_number)
    MaterialEditText mMetPhoneNumber;
    @BindView(R.id.met_captcha)
    MaterialEditText mMetCaptcha;
    @BindView(R.id.btn_send_verification_code)
    Button mBtnSendVerificationCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_captcha);
        ButterKnife.bind(this);

        setTitle(R.string.new_user_regist);
        // Injection has to come before attachView on the next line, because
        // mAuthenticationPresenter is still null until this call.
        getActivityComponent().inject(this);
        mAuthenticationPresenter.attachView(this);

        //将该activity加入注册信息界面表示的注册流程activity列表
        getMyApp().addPendingActivities(this);
    }

    @OnClick({R.id.btn_send_verification_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_verification_code:
                // Only emptiness and PhoneUtils.isValid are checked before a code is requested.
                // The first check that fails shows its toast, and no code is sent.
                String strPhoneNumberTmp = mMetPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(strPhoneNumberTmp)) {
                    ToastHelper.show(this, getString(R.string.error_phone_number_is_empty));
                } else if (!PhoneUtils.isValid(strPhoneNumberTmp)) {
                    ToastHelper.show(this, getString(R.string.error_phone_number_format_is_not_right));
                } else {
                    // The presenter drives the send button through this callback: each
                    // onStateChanged call sets the button's enabled flag and label to the values
                    // it passes.
                    mAuthenticationPresenter.sendVerificationCode(strPhoneNumberTmp, true, null, new SendCodeCallback() {
                        @Override
                        public void onStateChanged(boolean status, CharSequence text) {
                            mBtnSendVerificationCode.setEnabled(status);
                            mBtnSendVerificationCode.setText(text);
                        }
                    });
                }
                break;
            case R.id.btn_next:
                // Checks run in this order: empty phone, empty code, then phone format. For
                // example, an empty phone with an empty code shows only the phone-is-empty toast.
                String strPhoneNumber = mMetPhoneNumber.getText().toString();
                String strCaptcha = mMetCaptcha.getText().toString();
                if(TextUtils.isEmpty(strPhoneNumber)){
                    ToastHelper.show(this, getString(R.string.error_phone_number_is_empty));
                } else if (TextUtils.isEmpty(strCaptcha)){
                    ToastHelper.show(this, getString(R.string.error_captcha_is_empty));
                } else if (!PhoneUtils.isValid(strPhoneNumber)){
                    ToastHelper.show(this, getString(R.string.error_phone_number_format_is_not_right));
                } else {
                    mAuthenticationPresenter.checkVerificationCode(strPhoneNumber, strCaptcha, true, new VerifiedCallback() {
                        @Override
                        public void onVerified(String phone, String code) {
                            // The phone and code come from the callback, not from the fields. The
                            // keys "mobile" and "code" must match the ones
                            // RegistInfoActivity.onCreate reads.
                            Intent intent = new Intent(RegistCaptchaActivity.this, RegistInfoActivity.class);
                            intent.putExtra("mobile", phone);
                            intent.putExtra("code", code);
                            startActivity(intent);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call made in onCreate.
        mAuthenticationPresenter.detachView();
    }
}
