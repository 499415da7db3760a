/*
 * Changes the signed-in user's phone number: the user enters a new number, solves a picture
 * captcha, requests an SMS code and confirms, and AuthPresenter carries out each request. Views
 * are looked up by id and share one click listener that dispatches on the view id. The old number
 * comes from the current user held by MyApp, and a confirmed change finishes the screen.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.ToastUtils;

public class ModifyPhoneActivity extends ToolbarBaseActivity implements AuthView {

    EditText phoneInput;
    EditText authCodeInput;
    TextView sendCodeButton;
    TextView confirmButton;
    ImageView captchaImage;
    EditText captchaInput;

    AuthPresenter authPresenter;

    private void loadCaptcha(){
        authPresenter.loadCaptcha(new ImgListener() {
            @Override
            public void loadFailed(String message) {
                showToast(message);
            }

            @Override
            public void loadSuccess(Bitmap bitmap) {
                captchaImage.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * clickListener is set by an instance field initializer, which runs before onCreate, so it is
     * already non-null when the views are wired here.
     */
    private void initViews() {
        phoneInput = findViewById(R.id.phone_number);
        authCodeInput = findViewById(R.id.auth_code);
        sendCodeButton = findViewById(R.id.btn_send_verification_code);
        sendCodeButton.setOnClickListener(clickListener);
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        captchaImage = findViewById(R.id.img);
        captchaInput = findViewById(R.id.img_code);
        captchaImage.setOnClickListener(clickListener);
        // Loads the first captcha as soon as the image view has been found.
        loadCaptcha();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);

        setTitle(R.string.modify_phone_title);
        getActivityComponent().inject(this);

        initViews();

        authPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        authPresenter.detachView();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img:
                    loadCaptcha();
                    break;
                case R.id.btn_send_verification_code:
                    String phoneNumber = phoneInput.getText().toString();
                    // Requires exactly 11 characters and, unlike the confirm branch, does not
                    // trim; an entry of 11 digits plus a trailing space has 12 characters and is
                    // rejected. The empty and wrong-length cases show the same empty-number
                    // message.
                    if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                        String content = getString(R.string.error_phone_number_is_empty);
                        ToastUtils.showToast(ModifyPhoneActivity.this, content);
                        return;
                    }

                    // Passes true where LoginActivity passes false; the callback only mirrors the
                    // button's enabled state and label and, unlike login, records no bound number.
                    authPresenter.sendVerificationCode(phoneNumber, true, captchaInput.getText().toString(), new SendCodeCallback() {
                        @Override
                        public void onStateChanged(boolean enabled, CharSequence text) {
                            sendCodeButton.setEnabled(enabled);
                            sendCodeButton.setText(text);
                        }
                    });
                    break;
                case R.id.confirm_btn:
                    String newPhone = phoneInput.getText().toString().trim();

                    // Read on every confirm tap from MyApp's current user, so the presenter
                    // receives the account as it stands at that moment.
                    String oldPhone = MyApp.getInstance().getCurrentUser().getAccount();
                    String authCode = authCodeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
                        String content = getString(R.string.error_phone_number_is_empty);
                        ToastUtils.showToast(ModifyPhoneActivity.this, content);
                        return;
                    }
                    if (TextUtils.isEmpty(authCode)) {
                        String content = getString(R.string.error_auth_code_is_empty);
                        ToastUtils.showToast(ModifyPhoneActivity.this, content);
                        return;
                    }

                    // Any number passing the 11-character check is sent together with the code;
                    // the presenter gets both old and new numbers, and the screen closes once
                    // onDone fires.
                    authPresenter.changePhone(oldPhone, newPhone, authCode, new DoneCallback() {
                        @Override
                        public void onDone() {
                            finish();
                        }
                    });
                    break;
            }
        }
    };
}
