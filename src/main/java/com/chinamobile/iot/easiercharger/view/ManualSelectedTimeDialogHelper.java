/*
 * Assigns the presenter to the fragment's package-visible presenter field; the helper keeps no
 * state of its own.
 */
package com.chinamobile.iot.easiercharger.view;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

public final class  ManualSelectedTimeDialogHelper {

    public static void setSelectedTimeListener(ManualSelectedTimeDialogFragment fragment, ChargePresenter presenter) {
        fragment.presenter = presenter;
    }
}
