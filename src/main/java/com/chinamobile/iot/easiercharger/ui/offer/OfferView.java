/*
 * Contract for the offer tabs' shared state: separate discount and ticket page counters, both list
 * loads, sharing and receiving vouchers.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

public interface OfferView {
    void setDiscountPage(int page);

    int getDiscountPage();

    void setTicketPage(int page);

    int getTicketPage();

    void loadTickets(String query, int page, OfferTicketView listCallback);

    void loadDiscounts(String query, int page, ListCallback listCallback);

    void addShare(int couponId);

    void receiveTicket(int i, OfferTicketView offerTicketView);
}
