/*
 * Dagger module that exposes one Service, handed in through the constructor, under the service
 * scope both as a Service and as a Context qualified with ServiceContext.
 */
package com.chinamobile.iot.easiercharger.injection.module;

import android.app.Service;
import android.content.Context;

import com.chinamobile.iot.easiercharger.injection.ServiceContext;
import com.chinamobile.iot.easiercharger.injection.ServiceScope;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @ServiceScope
    @Provides
    Service proviceService() {
        return mService;
    }

    @ServiceContext
    @ServiceScope
    @Provides
    Context provideContext() {
        // The same object is returned as the Context, since Service extends Context.
        return mService;
    }
}
