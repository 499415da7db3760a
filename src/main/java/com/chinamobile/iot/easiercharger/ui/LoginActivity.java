/*
 * Runs phone-number login with a picture captcha and an SMS verification code, handing network
 * work to AuthPresenter and reacting through callbacks. onCreate injects and attaches the
 * presenter, prefills the last stored mobile number and loads the first captcha; tapping the image
 * reloads it. Requesting a code records the number it was sent to in boundPhone, and login is
 * refused if the field no longer matches that number. A successful login finishes the screen.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.ToastUtils;

public class LoginActivity extends ToolbarBaseActivity implements AuthView {

    @BindView(R.id.btn_send_verification_code)
    TextView mBtnSendVerificationCode;

    @BindView(R.id.tvNewUserRegist)
    TextView mTvNewUserRegist;
    @BindView(R.id.met_phone_number)
    EditText mMetPhoneNumber;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.code)
    EditText mCode;
    /**
     * 用于保存绑定手机号，防止修改手机号，使验证码验证失败问题
     */
    private String boundPhone;

    @BindView(R.id.met_img_number)
    EditText imageCode;
    @BindView(R.id.imageView12)
    ImageView img;
    /**
     * Not assigned in this class except when cleared in onDestroy, so every use depends on
     * getActivityComponent().inject having run in onCreate.
     */
    AuthPresenter authPresenter;

    /**
     * Both outcomes arrive through the listener: a failure message becomes a toast, and a bitmap
     * replaces the image shown in imageView12.
     */
    private void loadCaptcha(){
        authPresenter.loadCaptcha(new ImgListener() {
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

    @OnClick({R.id.btn_send_verification_code, R.id.tvNewUserRegist, R.id.btn_login,R.id.imageView12})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_verification_code:
                final String phone = mMetPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getString(R.string.error_phone_number_is_empty));
                    return;
                }
                // The false flag differs from ModifyPhoneActivity, which passes true for the same
                // call; the captcha text is sent untrimmed.
                authPresenter.sendVerificationCode(phone, false, imageCode.getText().toString(), new SendCodeCallback() {
                    @Override
                    public void onStateChanged(boolean enabled, CharSequence text) {
                        mBtnSendVerificationCode.setEnabled(enabled);
                        mBtnSendVerificationCode.setText(text);
                        // Recorded on each state change, so boundPhone stays null until the
                        // presenter first reports back for a request.
                        boundPhone = phone;
                    }
                });
                break;
            case R.id.tvNewUserRegist:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                String mobile = mMetPhoneNumber.getText().toString().trim();
                String code = mCode.getText().toString().trim();

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(this, getString(R.string.error_phone_number_is_empty));
                    return;
                }

                // Example: a code is requested for number A, then the field is edited to B;
                // boundPhone is A, A differs from B, so login stops here. If no code was ever
                // requested, boundPhone is empty and the check is skipped.
                if (!TextUtils.isEmpty(boundPhone) && !mobile.equals(boundPhone)) {
                    ToastUtils.showToast(this, "手机号已修改，请重新验证");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, getString(R.string.error_captcha_is_empty));
                    return;
                }
                authPresenter.login(mobile, code, new DoneCallback() {
                    @Override
                    public void onDone() {
                        finish();
                    }
                });
                break;
            case R.id.imageView12:
                loadCaptcha();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);
        ButterKnife.bind(this);
        hideToolbar();

        // FLAG_SECURE keeps the window contents out of screenshots and the recent-apps thumbnail
        // while codes are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        getActivityComponent().inject(this);

        authPresenter.attachView(this);

        String mobile = preferenceStore.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            mMetPhoneNumber.setText(mobile);
        }
        // When the launching intent carries token_flag true, a short toast shows the token_expired
        // message before the captcha loads.
        boolean tokenFlag = getIntent().getBooleanExtra("token_flag", false);
        if (tokenFlag) {
            Toast.makeText(activity, activity.getString(R.string.token_expired), Toast.LENGTH_SHORT).show();
        }
        loadCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authPresenter.detachView();
        authPresenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
