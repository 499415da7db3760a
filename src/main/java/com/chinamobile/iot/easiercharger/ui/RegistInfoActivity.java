/*
 * Second registration step: reads the phone and verification code passed in by the captcha screen,
 * validates a user name and a password typed twice, and asks the presenter to register. On success
 * it closes every activity on the application's pending-registration list, including this one and
 * the captcha screen, and then opens LoginActivity. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;
import com.chinamobile.iot.easiercharger.ui.authentication.AuthView;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.utils.ToastHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

public class RegistInfoActivity extends ToolbarBaseActivity implements AuthView {

    @Inject
    AuthPresenter mAuthenticationPresenter;
    @BindView(R.id.met_user_name)
    MaterialEditText mMetUserName;
    @BindView(R.id.met_password)
    MaterialEditText mMetPassword;
    @BindView(R.id.met_password_again)
    MaterialEditText mMetPasswordAgain;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Set from the "mobile" and "code" extras written by RegistCaptchaActivity. Each is null if
     * the launching intent lacks that extra, and both are passed to register unchanged.
     */
    private String mStrMobile;
    private String mStrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_info);
        ButterKnife.bind(this);

        setTitle(R.string.new_user_regist);
        getActivityComponent().inject(this);
        mAuthenticationPresenter.attachView(this);

        mStrMobile = getIntent().getStringExtra("mobile");
        mStrCode = getIntent().getStringExtra("code");

        //将该Activity加入注册流程activity列表中
        getMyApp().addPendingActivities(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // All three inputs are trimmed, so surrounding spaces are dropped and a name made only of
        // spaces counts as empty.
        String strUserName = mMetUserName.getText().toString().trim();
        String strPassword = mMetPassword.getText().toString().trim();
        String strPasswordAgain = mMetPasswordAgain.getText().toString().trim();

        // Checks stop at the first failure, and each failure shows one toast. The order is: empty
        // name, empty password, empty repeat, mismatch, then length. For example, "abc" typed
        // twice passes the match check and then fails the 6-to-16 length check.
        if (TextUtils.isEmpty(strUserName)) {
            ToastHelper.show(this, R.string.error_user_name_is_empty);
        } else if (TextUtils.isEmpty(strPassword)) {
            ToastHelper.show(this, R.string.error_password_is_empty);
        } else if (TextUtils.isEmpty(strPasswordAgain)) {
            ToastHelper.show(this, R.string.error_password_is_empty);
        } else if (!strPassword.equals(strPasswordAgain)) {
            ToastHelper.show(this, R.string.error_password_diff);
        } else if((strPassword.length()<6) || (strPassword.length()>16)){    //密码需要在6~16位之间
            ToastHelper.show(this, R.string.error_password_is_too_short_or_too_long);
        } else if((strPasswordAgain.length()<6) || (strPasswordAgain.length()>16)){
            ToastHelper.show(this, R.string.error_password_is_too_short_or_too_long);
        } else {
            // The callback runs only when the presenter reports success. A failure leaves the user
            // on this screen with the input intact.
            mAuthenticationPresenter.register(mStrMobile, mStrCode, strUserName, new DoneCallback() {
                @Override
                public void onDone() {
                    //关闭所有注册流程涉及的activity，然后返回登录界面
                    getMyApp().closePendingActivities();
                    Intent intent = new Intent(RegistInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call made in onCreate.
        mAuthenticationPresenter.detachView();
    }
}
