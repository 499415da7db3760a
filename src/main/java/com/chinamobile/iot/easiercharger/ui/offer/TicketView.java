/*
 * View that receives the server's reply after a voucher is received.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.bean.ReceiveTicketResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface TicketView extends BaseView {
    void onTicketReceived(ReceiveTicketResponse result);
}
