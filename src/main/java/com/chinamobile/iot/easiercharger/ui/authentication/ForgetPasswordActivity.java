package com.chinamobile.iot.easiercharger.ui.authentication;

import android.os.Bundle;

import androidx.fragment.app.j;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class ForgetPasswordActivity extends ToolbarBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setTitle(R.string.find_password);
        getActivityComponent().inject(this);
        // Reuses a fragment already registered under the tag "first", as after recreation;
        // otherwise a new one is made.
        FirstStepFragment fragment = (FirstStepFragment) getSupportFragmentManager().a("first");
        if (fragment == null) {
            fragment = new FirstStepFragment();
        }
        j transaction = getSupportFragmentManager().a();
        transaction.a(R.id.frame,fragment,"first");
        transaction.a();
    }

    public void showSecondStep(String phone,String captcha) {
        SecondStepFragment fragment = (SecondStepFragment) getSupportFragmentManager().a("second");
        if (fragment == null) {
            fragment = new SecondStepFragment();
        }
        // Values are set on the instance itself, so a reused "second" fragment also gets the
        // latest phone and code.
        fragment.setPhone(phone);
        fragment.setCaptcha(captcha);
        j transaction = getSupportFragmentManager().a();
        transaction.a("first");
        transaction.b(R.id.frame,fragment,"second");
        transaction.a();
    }
}
