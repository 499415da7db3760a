/*
 * Hosts password recovery in R.id.frame, with FirstStepFragment added at start and
 * SecondStepFragment shown after the code is verified.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class ForgetPasswordActivity extends ToolbarBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setTitle(R.string.find_password);
        getActivityComponent().inject(this);
        // After recreation the fragment manager has restored the steps already; only a first start
        // adds the fragment "first".
        FirstStepFragment fragment = (FirstStepFragment) getSupportFragmentManager().findFragmentByTag("first");
        if (fragment == null) {
            fragment = new FirstStepFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame,fragment,"first");
            transaction.commit();
        }
    }

    /**
     * Reuses a "second" fragment if the manager still holds one. Phone and captcha are set on it
     * before the transaction, so they are present when its view is created.
     */
    public void showSecondStep(String phone,String captcha) {
        SecondStepFragment fragment = (SecondStepFragment) getSupportFragmentManager().findFragmentByTag("second");
        if (fragment == null) {
            fragment = new SecondStepFragment();
        }
        fragment.setPhone(phone);
        fragment.setCaptcha(captcha);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The replace is placed on the back stack, so Back returns to the first step instead of
        // closing the activity.
        transaction.addToBackStack("first");
        transaction.replace(R.id.frame,fragment,"second");
        transaction.commit();
    }
}
