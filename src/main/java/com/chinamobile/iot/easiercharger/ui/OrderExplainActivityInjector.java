package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

public final class OrderExplainActivityInjector {
  /**
   * The DataManager is stored in a field named apiService.
   */
  public static void setApiService(OrderExplainActivtiy instance, DataManager apiService) {
    instance.apiService = apiService;
  }
}
