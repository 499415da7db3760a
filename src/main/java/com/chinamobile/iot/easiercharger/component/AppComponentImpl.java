/*
 * Builds the app-wide object graph from one AppModule and serves it through the AppComponent
 * getters. The Builder checks that a module was set, the constructor runs initialize() once, and
 * initialize() wires factories into providers without creating any object yet. Most providers are
 * wrapped in DoubleCheck, so each object is built on the first get() and that same instance is
 * returned by every later getter call for the life of this component.
 */
package com.chinamobile.iot.easiercharger.component;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.datamanager.DataManagerFactory;
import com.chinamobile.iot.easiercharger.datamanager.RxBus;
import com.chinamobile.iot.easiercharger.datamanager.RxBusFactory;
import com.chinamobile.iot.easiercharger.preference.AppPreferences;
import com.chinamobile.iot.easiercharger.preference.AppPreferencesFactory;
import com.chinamobile.iot.easiercharger.di.module.AppContextProvider;
import com.chinamobile.iot.easiercharger.di.module.AppModule;
import com.chinamobile.iot.easiercharger.di.module.RemoteServiceProvider;
import com.chinamobile.iot.easiercharger.di.module.SdkClientProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

    /**
     * Supplies the Application as Context to AppPreferencesFactory; it is the only provider field
     * left without a DoubleCheck wrapper.
     */
    private Provider<Context> context;

    private Provider<ApiService> remoteService;

    private Provider<AppPreferences> appPreferences;

    private Provider<DataManager> dataManager;

    private Provider<IWXAPI> sdkClient;

    private Provider<RxBus> rxBus;

    public static Builder builder() {
        return new Builder();
    }

    private AppComponentImpl(
            AppModule appModuleParam) {

        initialize(appModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam) {
        DoubleCheck.provider(
                com.chinamobile.iot.easiercharger.di.module.ApplicationProvider.create(
                        appModuleParam));

        // Each get() re-reads the application from the module; the module's field is final, so
        // every read yields the same object even without caching.
        Factory<Context> appContextIncompleteClear = AppContextProvider.create(appModuleParam);
        context = appContextIncompleteClear;

        // Fields must be assigned before the factories that take them. create() receives the
        // field's current value, so moving dataManager above remoteService or appPreferences would pass
        // null.
        this.remoteService =
                DoubleCheck.provider(RemoteServiceProvider.create(appModuleParam));

        this.appPreferences = DoubleCheck.provider(AppPreferencesFactory.create(context));

        // Providers rather than objects go in, so neither the ApiService nor the AppPreferences is
        // made here; each is made only when something calls get() on it.
        this.dataManager =
                DoubleCheck.provider(DataManagerFactory.create(remoteService, appPreferences));
        this.sdkClient = DoubleCheck.provider(SdkClientProvider.create(appModuleParam));

        // RxBusFactory.getInstance() supplies the factory itself; DoubleCheck keeps the first
        // RxBus it yields.
        this.rxBus = DoubleCheck.provider(RxBusFactory.getInstance());

    }


    @Override
    public void inject(MyApp arg0) {
    }

    @Override
    public DataManager getDataManager() {
        // The first call runs DataManagerFactory and caches the result; every later call,
        // including calls made through ServiceComponentImpl's AppDataProvider, returns that same
        // instance.
        return dataManager.get();
    }

    @Override
    public IWXAPI getSdkClient() {
        // The IWXAPI client is created on first request via AppModule.provideSdkClient and reused
        // afterwards.
        return sdkClient.get();
    }

    @Override
    public RxBus getRxBus() {
        return rxBus.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a null module is caught at the
         * setter instead of at build().
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException naming AppModule if setAppModule was never called;
         * otherwise builds a fresh component, so two build() calls give two separate graphs, each
         * with its own cached DataManager.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(this.appModule);
        }
    }

}
