/*
 * Declares the app-wide component's contract: an inject hook for MyApp plus getters for the shared
 * DataManager, the IWXAPI client and the RxBus.
 */
package com.chinamobile.iot.easiercharger.component;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.datamanager.RxBus;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public interface AppComponent {

    void inject(MyApp app);

    DataManager getDataManager();

    IWXAPI getSdkClient();

    RxBus getRxBus();
}
