/*
 * Assigns the given DataManager directly into the OrderExplainActivtiy's dataManager field,
 * replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

public final class OrderExplainActivityInjector {
  public static void setDataManager(OrderExplainActivtiy instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
