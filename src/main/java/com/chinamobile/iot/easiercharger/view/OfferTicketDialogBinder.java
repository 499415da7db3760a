/*
 * Stores the TicketPresenter into the dialog's package-visible presenter field; nothing else is
 * set or called.
 */
package com.chinamobile.iot.easiercharger.view;

import com.chinamobile.iot.easiercharger.ui.offer.TicketPresenter;

public final class  OfferTicketDialogBinder {

    public static void setOffer(OfferTIcketDialog offerTIcketDialog, TicketPresenter ticketPresenter) {
        offerTIcketDialog.presenter = ticketPresenter;
    }
}
