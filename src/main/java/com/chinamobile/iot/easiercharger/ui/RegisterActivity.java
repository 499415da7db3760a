/*
 * Registration screen that checks the user name, phone number, SMS code and agreement state, then
 * hands the data to AuthPresenter. One click listener serves the send-code button, the register
 * button, the agreement toggle and the captcha image, choosing its work by view id. A captcha
 * image is fetched on create and on each tap of the image, and its typed text goes along with the
 * send-code request. The presenter is injected and attached in onCreate and detached in onDestroy,
 * and a successful registration opens the home page.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.ToastUtils;

public class RegisterActivity extends ToolbarBaseActivity implements AuthView {

    TextView sendCodeView;
    Button okButton;

    EditText imgCodeInput;
    ImageView captchaImage;
    EditText phoneNumberInput;
    EditText userNameInput;
    EditText authCodeInput;
    TextView protocolView;
    TextView acceptView;

    /**
     * Starts false and only the accept view flips it; registration is refused while it is false.
     */
    boolean accepted;

    AuthPresenter presenter;

    /**
     * Asks the presenter for a captcha bitmap: on failure the given description is toasted, on
     * success the image view shows it. It runs on create and again on every tap of the image.
     */
    private void loadCaptcha() {
        presenter.loadCaptcha(new ImgListener() {
            @Override
            public void loadFailed(String desp) {
                showToast(desp);
            }

            @Override
            public void loadSuccess(Bitmap bitmap) {
                captchaImage.setImageBitmap(bitmap);
            }
        });
    }


    /**
     * Field initialiser, so it exists before initViews hands it to the views; every case reads the
     * current input text at click time.
     */
    final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_btn:
                    if (!accepted) {
                        showToast("请先同意注册协议!");
                        break;
                    }
                    String userName = userNameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.showToast(RegisterActivity.this, R.string.error_user_name_is_empty);
                        break;
                    }
                    String phoneNumber = phoneNumberInput.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.showToast(RegisterActivity.this, R.string.error_user_name_is_empty);
                        break;
                    }
                    String authCode = authCodeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(authCode)) {
                        ToastUtils.showToast(RegisterActivity.this, R.string.error_user_name_is_empty);
                        break;
                    }
                    // Length is checked on the trimmed name and must be 6 to 12 inclusive: a
                    // 5-character name is refused, a 12-character one passes.
                    if (userName.length() < 6 || userName.length() > 12) {
                        ToastUtils.showToast(RegisterActivity.this, R.string.error_user_name_is_illegal);
                        break;
                    }

                    // Arguments go in the order phone, code, name. Only on the done callback does
                    // this screen finish and the home page start.
                    presenter.register(phoneNumber, authCode, userName, new DoneCallback() {
                        @Override
                        public void onDone() {
                            finish();
                            Intent intent = new Intent(RegisterActivity.this, HomePageActivity.class);
                            startActivity(intent);
                        }
                    });

                    break;
                // The braces scope name and phone to this case; return and break end the listener
                // the same way here.
                case R.id.btn_send_verification_code: {
                    String name = userNameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(RegisterActivity.this, "用户名不能为空");
                        return;
                    }

                    if (name.length() < 6 || name.length() > 12) {
                        ToastUtils.showToast(RegisterActivity.this, R.string.error_user_name_is_illegal);
                        return;
                    }

                    String phone = phoneNumberInput.getText().toString();
                    // The phone text is not trimmed and must be exactly 11 characters, so a number
                    // with a trailing space is refused.
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        phoneNumberInput.setError(getString(R.string.error_phone_number_is_empty));
                        ToastUtils.showToast(RegisterActivity.this, R.string.error_phone_number_is_empty);
                        return;
                    }

                    // The captcha text is sent as typed, even if empty. The presenter controls the
                    // send button through the callback, setting its enabled state and label.
                    presenter.sendVerificationCode(phone, true, imgCodeInput.getText().toString(), new SendCodeCallback() {
                        @Override
                        public void onStateChanged(boolean enable, CharSequence text) {
                            sendCodeView.setEnabled(enable);
                            sendCodeView.setText(text);
                        }
                    });
                    break;
                }
                case R.id.accept: {
                    // The icon is picked from the old value before the flip: if accepted was true,
                    // the unselected icon is shown and accepted becomes false.
                    int icon = accepted ? R.drawable.no_select_pro : R.drawable.ic_select_lic;
                    accepted = !accepted;
                    acceptView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                    break;
                }
                case R.id.img:
                    loadCaptcha();
                    break;
            }
        }
    };

    private void initViews() {
        sendCodeView = findViewById(R.id.btn_send_verification_code);
        sendCodeView.setOnClickListener(clickListener);
        okButton = findViewById(R.id.ok_btn);
        okButton.setOnClickListener(clickListener);

        captchaImage = findViewById(R.id.img);
        imgCodeInput = findViewById(R.id.img_code);

        phoneNumberInput = findViewById(R.id.phone_number);
        userNameInput = findViewById(R.id.user_name);
        authCodeInput = findViewById(R.id.auth_code);
        protocolView = findViewById(R.id.user_protocol);
        acceptView = findViewById(R.id.accept);
        acceptView.setOnClickListener(clickListener);
        captchaImage.setOnClickListener(clickListener);

        // The spans below use fixed character offsets into this string resource, so editing its
        // text means updating 42–48 and 49–55 to match.
        String protocolString = getString(R.string.protocol1);

        SpannableStringBuilder spannableString =
                new SpannableStringBuilder(protocolString);

        // ARGB: full alpha with blue only, so opaque blue.
        int color = 0xff0000ff;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping characters 42 to 47 opens ProtocolActivity with the agreement title and URL; the
        // end offset is exclusive.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("title", R.string.protocol);
                bundle.putString("url", SettingAcitivty.USER_PROTOCOL_URL);
                startActivityWithExtras(bundle, ProtocolActivity.class);
            }
        }, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(colorSpan, 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 49 to 54 open the same activity with the privacy title and URL.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("title", R.string.privates);
                bundle.putString("url", SettingAcitivty.PRIVACY_POLICY_URL);
                startActivityWithExtras(bundle, ProtocolActivity.class);
            }
        }, 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        setTitle(R.string.register_activity_title);
        initViews();

        // Injection fills presenter, so it must come before attachView and before loadCaptcha
        // below.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        loadCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps later presenter work from reaching this destroyed view.
        presenter.detachView();
    }
}
