/*
 * Lets the logged-in user prove ownership of the saved mobile number before changing it. onCreate
 * binds the views, injects and attaches the presenter, shows the number and fetches an image
 * captcha. One shared click listener then refreshes the captcha, asks for an SMS code using the
 * typed captcha, or submits the SMS code. The presenter answers through ImgListener,
 * SendCodeCallback and VerifyCallback, and a successful check opens ModifyPhoneActivity and closes
 * this screen.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.authentication.VerifyPresenter;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.ToastUtils;

/**
 * Checks the logged-in phone number with an SMS code before the number may be changed. Sending the
 * code needs the image captcha; a passed check opens ModifyPhoneActivity.
 */
public class VerifyUserInfoActivity extends ToolbarBaseActivity implements AuthView {

    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.auth_code)
    EditText authCodeEt;
    @BindView(R.id.btn_send_verification_code)
    TextView getAuthCodeBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_code)
    EditText imgCode;

    VerifyPresenter presenter;

    /**
     * The number being verified, the one saved at log-in.
     */
    private String mobile;

    /**
     * On success the new image replaces the old one in img; on failure the old image stays and the
     * message is shown as a toast.
     */
    private void loadCaptcha() {
        presenter.loadCaptcha(new ImgListener() {
            @Override
            public void loadFailed(String message) {
                showToast(message);
            }

            @Override
            public void loadSuccess(Bitmap bitmap) {
                img.setImageBitmap(bitmap);
            }
        });
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img:
                    loadCaptcha();
                    break;
                case R.id.btn_send_verification_code:
                    // The typed image code goes to the presenter along with the number, and the
                    // callback lets the presenter set the send button's enabled state and label.
                    presenter.sendVerificationCode(mobile, imgCode.getText().toString(), new SendCodeCallback() {
                        @Override
                        public void onStateChanged(boolean enabled, CharSequence text) {
                            getAuthCodeBtn.setEnabled(enabled);
                            getAuthCodeBtn.setText(text);
                        }
                    });
                    break;
                case R.id.confirm_btn:
                    // The SMS code is trimmed, so a code of only spaces counts as empty and no
                    // request is sent.
                    String code = authCodeEt.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast(VerifyUserInfoActivity.this, getString(R.string.error_auth_code_is_empty));
                        return;
                    }
                    presenter.verifyPhone(mobile, code, new VerifyCallback() {
                        @Override
                        public void onSuccess() {
                            // finish removes this screen, so Back from ModifyPhoneActivity does
                            // not return to the verification step.
                            startActivity(new Intent(VerifyUserInfoActivity.this, ModifyPhoneActivity.class));
                            finish();
                        }

                        @Override
                        public void onFailure(String msg) {
                            showToast(msg);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_user_info);
        // ButterKnife.bind runs after setContentView because it looks up every @BindView field in
        // the content view.
        ButterKnife.bind(this);

        setTitle(R.string.verify_user_title);

        // Injection must come before loadCaptcha, which uses the presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // With no saved number, the empty string is both shown and sent in the later requests.
        mobile = preferenceStore.getString("mobile", "");
        phoneNumber.setText(mobile);

        img.setOnClickListener(clickListener);
        getAuthCodeBtn.setOnClickListener(clickListener);
        confirmBtn.setOnClickListener(clickListener);
        loadCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Result of verifyPhone: onFailure carries the server message.
     */
    public interface VerifyCallback {
        void onSuccess();

        void onFailure(String msg);
    }
}
