/*
 * Setters that assign the ticket adapter and the voucher presenter into MyTicketsActivity's
 * ticketAdapter and ticketPresenter fields; each writes only its own field.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.adapter.MyticketRecycleAdapter;
import com.chinamobile.iot.easiercharger.ui.offer.VoucherPresenter;

public final class MyTicketsActivityInjector {
  public static void setAdapter(MyTicketsActivity instance, MyticketRecycleAdapter adapter) {
    instance.ticketAdapter = adapter;
  }

  public static void setPresenter(MyTicketsActivity instance, VoucherPresenter presenter) {
    instance.ticketPresenter = presenter;
  }
}
