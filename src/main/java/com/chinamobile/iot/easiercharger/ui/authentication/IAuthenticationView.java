/*
 * Callback interfaces through which the presenter reports back: button state during the resend
 * countdown, navigation after a verified code or a success, and logout handling.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IAuthenticationView extends IActivityMvpView{
    public interface IVerification{
        void updateButtonStatus(boolean enable,CharSequence content);
    }

    public interface ICheckVerificationNavigation{
        void navigation(String account,String verification);
    }

    public interface INavigation{
        void navigation();
    }

    public interface ILogout{
        void handleLogout();
    }

}
