package com.chinamobile.iot.easiercharger.view;

import androidx.fragment.app.f_2;

import com.chinamobile.iot.easiercharger.bean.TicketItem;

import java.util.List;

/**
 * Lets callers fill and show the ticket dialog without depending on the fragment type.
 */
public interface RechargeTicketView {
    void clearTickets();

    void addTickets(List<TicketItem> items);

    /**
     * kind must be passed here, because it is stored before the dialog is shown.
     */
    void showDialog(f_2 fm, String kind);
}
