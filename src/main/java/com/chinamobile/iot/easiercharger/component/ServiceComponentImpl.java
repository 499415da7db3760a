/*
 * Builds the object graph for one Android Service and uses it to inject a DownloadService. It
 * takes a ServiceModule for the Service's Context and an AppComponent for the shared DataManager,
 * and wires them into a cached DownloadPresenter provider. After build() the only public entry
 * point is inject(), which pulls the presenter and hands it to DownloadServiceInjector. Because
 * the presenter provider is cached, every service injected through one component instance gets the
 * same presenter.
 */
package com.chinamobile.iot.easiercharger.component;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.di.module.ServiceContextProvider;
import com.chinamobile.iot.easiercharger.di.module.ServiceModule;
import com.chinamobile.iot.easiercharger.di.module.ServiceProvider;
import com.chinamobile.iot.easiercharger.ui.update.DownloadPresenter;
import com.chinamobile.iot.easiercharger.ui.update.DownloadPresenterFactory;
import com.chinamobile.iot.easiercharger.ui.update.DownloadService;
import com.chinamobile.iot.easiercharger.ui.update.DownloadServiceInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 对应！ServiceInjector类中的inject(DownloadService target)!中的target的实现
 * @see ServiceInjector
 */
public final class ServiceComponentImpl implements ServiceInjector {
    /**
     * Cached per component; resolves to the ServiceModule's Service as a Context.
     */
    private Provider<Context> context;

    /**
     * Not cached here; each get() asks the AppComponent again.
     */
    private Provider<DataManager> appData;

    private Provider<DownloadPresenter> updater;


    public static Builder builder() {
        return new Builder();
    }

    /**
     * DownloadService类的inject()真正实现
     * @see DownloadService
     * @see ServiceInjector
     */
    private DownloadService injectDownloadService(DownloadService instance) {
        // The first call creates the DownloadPresenter from the context and appData providers;
        // later calls reuse it.
        DownloadServiceInjector.injectPresenter(instance, updater.get()) ;
        return instance;
    }

    private ServiceComponentImpl(ServiceModule serviceModuleParam,
                                 AppComponent appComponentParam) {

        initialize(serviceModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final ServiceModule serviceModuleParam, final AppComponent appComponentParam) {
        this.context = DoubleCheck.provider(ServiceContextProvider.create(serviceModuleParam));
        // Must be assigned before updater, because DownloadPresenterFactory.create receives the
        // current field values; the same holds for context.
        this.appData = new AppDataProvider(appComponentParam);
        this.updater =
                DoubleCheck.provider(
                        DownloadPresenterFactory.create(context, appData));
        DoubleCheck.provider(ServiceProvider.create(serviceModuleParam));
    }

    @Override
    public void inject(DownloadService arg0) {
        injectDownloadService(arg0);
    }

    private static class AppDataProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        AppDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Checks the result on every call and throws NullPointerException with the message below
         * if the AppComponent returns null; with AppComponentImpl it returns that component's
         * cached DataManager.
         */
        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setServiceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both the ServiceModule and the AppComponent are required; a missing one throws
         * IllegalStateException naming its class.
         */
        public ServiceInjector build() {
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ServiceComponentImpl(serviceModule, appComponent);
        }
    }
}
