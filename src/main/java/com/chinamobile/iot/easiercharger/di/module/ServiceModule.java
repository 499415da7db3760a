/*
 * Keeps one Service, fixed at construction, and returns that same object both as Service and as
 * Context to the package's providers.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.app.Service;
import android.content.Context;

/**
 * 提供Service及其Context
 * @see ServiceProvider
 * @see ServiceContextProvider
 */
public class ServiceModule {
    private final Service service;


    public ServiceModule(Service service) {
        this.service = service;
    }

    Service getService() {
        return service;
    }

    Context getContext() {
        return service;
    }
}
