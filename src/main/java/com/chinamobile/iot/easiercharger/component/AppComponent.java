package com.chinamobile.iot.easiercharger.component;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.datamanager.RxBus;

import c.c.b.a.f.b_2;

/**
 * Application-wide graph. Each getter returns the object held by the implementation's provider.
 */
public interface AppComponent {

    void inject(MyApp app);

    /**
     * Returns the same DataManager on every call, because the implementation memoises it.
     */
    DataManager getDataManager();

    b_2 getSdkClient();

    RxBus getRepository();
}
