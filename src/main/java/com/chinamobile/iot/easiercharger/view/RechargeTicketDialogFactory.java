/*
 * Creates the recharge-ticket dialog by delegating to RechargeTicketDialog.newInstance.
 */
package com.chinamobile.iot.easiercharger.view;

public class RechargeTicketDialogFactory {
    public static RechargeTicketView createDialog(RechargeTicketDialog.TicketSelectListener listener) {
        return RechargeTicketDialog.newInstance(listener);
    }
}
