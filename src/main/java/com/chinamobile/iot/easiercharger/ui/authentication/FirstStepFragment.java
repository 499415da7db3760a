/*
 * Shows the first step of password recovery, where the user enters a phone number, an image
 * captcha and an SMS code. Clicks are checked locally, then passed to AuthPresenter to send the
 * code or to check it. Sending drives the countdown on the send button, and a passed check hands
 * phone and code to ForgetPasswordActivity.showSecondStep. The presenter is injected and attached
 * in onCreateView and detached in onDestroyView.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.util.PhoneUtils;
import com.chinamobile.iot.easiercharger.util.ToastUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FirstStepFragment extends BaseFragment implements AuthView{

    @BindView(R.id.met_phone_number)
    MaterialEditText mMetPhoneNumber;

    @BindView(R.id.met_captcha)
    MaterialEditText mMetCaptcha;

    @BindView(R.id.btn_send_verification_code)
    Button mBtnSendVerificationCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_code)
    MaterialEditText imgCode;

    /**
     * Filled by the fragment component in onCreateView, which must happen before attachView is
     * called on it.
     */
    @Inject
    AuthPresenter presenter;


    /**
     * One handler serves all three ids; each case validates its own inputs and returns early with
     * a toast on the first failed check.
     */
    @OnClick({R.id.btn_send_verification_code, R.id.btn_next,R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_verification_code:
                // Emptiness is checked before PhoneUtils.isValid, so an empty field gets its own
                // message rather than the format error.
                String phone = mMetPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getContext(), R.string.error_phone_number_is_empty);
                    return;
                }
                if (!PhoneUtils.isValid(phone)) {
                    ToastUtils.showToast(getContext(), R.string.error_phone_number_format_is_not_right);
                    return;
                }

                // isExist is false, and the image code is passed as typed, even when empty.
                presenter.sendVerificationCode(phone, false,imgCode.getText().toString(), new SendCodeCallback() {
                    @Override
                    public void onStateChanged(boolean isClickable, CharSequence text) {
                        // Each tick disables the button and shows the remaining seconds; the final
                        // state enables it with the send text again.
                        mBtnSendVerificationCode.setEnabled(isClickable);
                        mBtnSendVerificationCode.setText(text);
                    }
                });
                break;
            case R.id.btn_next:
                phone = mMetPhoneNumber.getText().toString();
                String captcha = mMetCaptcha.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getContext(), R.string.error_phone_number_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showToast(getContext(), R.string.error_captcha_is_empty);
                    return;
                }
                if (!PhoneUtils.isValid(phone)) {
                    ToastUtils.showToast(getContext(), R.string.error_phone_number_format_is_not_right);
                    return;
                }

                // Casting getActivity() requires the host to be ForgetPasswordActivity; any other
                // host fails with ClassCastException.
                presenter.checkVerificationCode(phone, captcha, false, new VerifiedCallback() {
                    @Override
                    public void onVerified(String phone,String captcha) {
                        ((ForgetPasswordActivity) getActivity()).showSecondStep(phone,captcha);
                    }
                });

                break;
            case R.id.img:
                loadCaptcha();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the presenter injected before attachView, and the captcha is
        // requested last, once the view is attached and img is bound.
        View view = inflater.inflate(R.layout.fragment_first_step, container, false);
        ButterKnife.bind(this, view);
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        loadCaptcha();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after super keeps the presenter from holding this fragment once its view is
        // gone.
        presenter.detachView();
    }

    /**
     * Requests a new image captcha. On success the bitmap replaces the one in img, on failure the
     * message is toasted; tapping img calls this again for a fresh image.
     */
    private void loadCaptcha() {
        presenter.loadCaptcha(new ImgListener() {
            @Override
            public void loadFailed(String msg) {
                showToast(msg);
            }

            @Override
            public void loadSuccess(Bitmap bitmap) {
                img.setImageBitmap(bitmap);
            }
        });
    }
}
