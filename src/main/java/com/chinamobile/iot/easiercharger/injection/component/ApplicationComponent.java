/*
 * Root Dagger component built from ApplicationModule and scoped Singleton. Its provision methods
 * are the only bindings that dependent components such as ActivityComponent can see, and
 * inject(MyApp) fills the application object's @Inject members.
 */
package com.chinamobile.iot.easiercharger.injection.component;

import android.app.Application;
import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.data.RxBus;
import com.chinamobile.iot.easiercharger.data.remote.IotApiService;
import com.chinamobile.iot.easiercharger.injection.ApplicationContext;
import com.chinamobile.iot.easiercharger.injection.module.ApplicationModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings are created once per instance of this component, so one instance per process
 * shares them across all activity components.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    IWXAPI iWXAPI();

    Application application();

    RxBus rxBus();

    DataManager dataManager();

    IotApiService iotApiService();

    void inject(MyApp myApp);
}
