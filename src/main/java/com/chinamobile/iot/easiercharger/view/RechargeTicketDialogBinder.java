/*
 * Places the TicketAdapter in the dialog's package-visible adapter field and does nothing more.
 */
package com.chinamobile.iot.easiercharger.view;

import com.chinamobile.iot.easiercharger.adapter.TicketAdapter;

public final class  RechargeTicketDialogBinder {

    public static void setAdapter(RechargeTicketDialog rechargeTicketDialog, TicketAdapter ticketAdapter) {
        rechargeTicketDialog.adapter = ticketAdapter;
    }
}
