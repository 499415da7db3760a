/*
 * Extends BaseView with three one-method callbacks the authentication presenters invoke: done,
 * send-button state, and a verified phone with its code.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface AuthView extends BaseView {

    interface DoneCallback {
        void onDone();
    }

    interface SendCodeCallback {
        void onStateChanged(boolean isClickable, CharSequence text);
    }

    interface VerifiedCallback {
        void onVerified(String phone, String verifyCode);
    }
}
