/*
 * Static setter that stores the given RxBus in a MyPCardDetailFragment's rxBus field.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.datamanager.RxBus;

public final class MyPCardDetailFragmentInjector {
  public static void setRxBus(MyPCardDetailFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
