/*
 * Hands a charge presenter to a confirm-charge dialog fragment by assigning the fragment's
 * package-visible presenter field directly.
 */
package com.chinamobile.iot.easiercharger.view;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

public final class ConfirmChargeBinder {

    public static void bindConfirmListener(ConfirmChargeDialogFragment fragment, ChargePresenter presenter) {
        fragment.presenter = presenter;
    }
}
