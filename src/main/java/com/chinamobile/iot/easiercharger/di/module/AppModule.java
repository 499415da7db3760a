package com.chinamobile.iot.easiercharger.di.module;

import android.app.Application;
import android.content.Context;

import com.chinamobile.iot.easiercharger.data.remote.ApiService;

import c.c.b.a.f.b_2;
import c.c.b.a.f.e_2;

public class AppModule {
    protected final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

    Context getContext() {
        return application;
    }

    /**
     * Calls the factory again on every call. AppComponentImpl wraps this in DoubleCheck, so one
     * client is made per component.
     */
    b_2 provideSdkClient() {
        return e_2.a(application, null);
    }

    ApiService provideRemoteService() {
        return ApiService.ApiServiceFactory.create(application);
    }
}
