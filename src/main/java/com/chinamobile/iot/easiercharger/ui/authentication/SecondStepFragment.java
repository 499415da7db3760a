/*
 * Shows the second step of password recovery, where the user types a new password twice. After
 * local checks, AuthPresenter.resetPassword is called with the phone and code from the first step
 * and the hashed password. The host activity finishes once the reset succeeds.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.util.Md5Util;
import com.chinamobile.iot.easiercharger.util.ToastUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SecondStepFragment extends BaseFragment implements AuthView {

    @BindView(R.id.met_password)
    MaterialEditText mMetPassword;

    @BindView(R.id.met_password_again)
    MaterialEditText mMetPasswordAgain;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Inject
    AuthPresenter presenter;

    /**
     * Set by the host through setPhone and setCaptcha before this fragment is shown, and kept in
     * the saved state when the fragment is recreated; both stay null otherwise.
     */
    private String phone, captcha;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_step, container, false);
        // Saved values replace the setter values only when the fragment is recreated; on a first
        // creation the values from setPhone and setCaptcha stay.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
            captcha = savedInstanceState.getString("captcha");
        }
        ButterKnife.bind(this, view);
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        return view;
    }


    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Both inputs are trimmed, so leading and trailing spaces neither count toward the length
        // nor reach the server.
        String password = mMetPassword.getText().toString().trim();
        String againPassword = mMetPasswordAgain.getText().toString().trim();

        // Checks run in this order: empty, mismatch, then length 6 to 16. For example, "abc12"
        // typed twice passes the first checks and fails on length with 5 characters.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getContext(), R.string.error_password_is_empty);
            return;
        } else if (TextUtils.isEmpty(againPassword)) {
            ToastUtils.showToast(getContext(), R.string.error_password_is_empty);
            return;
        } else if (!password.equals(againPassword)) {
            ToastUtils.showToast(getContext(), R.string.error_password_diff);
            return;
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showToast(getContext(), R.string.error_password_is_too_short_or_too_long);
            return;
        } else if (againPassword.length() < 6 || againPassword.length() > 16) {
            ToastUtils.showToast(getContext(), R.string.error_password_is_too_short_or_too_long);
            return;
        }
        // The server receives Md5Util.hashString(password), not the typed text.
        presenter.resetPassword(phone, captcha, Md5Util.hashString(password), new DoneCallback() {
            @Override
            public void onDone() {
                // Finishing the activity closes both recovery steps together.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both values lets onCreateView restore them after recreation, since nothing else
        // sets them again.
        outState.putString("phone", phone);
        outState.putString("captcha", captcha);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
