package com.chinamobile.iot.easiercharger.view;

import androidx.fragment.app.FragmentManager;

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
    void showDialog(FragmentManager fm, String kind);
}
