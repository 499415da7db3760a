/*
 * Holds the Application and builds app-wide objects from it: the Application itself, its Context,
 * an IWXAPI client and an ApiService. Each provide method calls its factory again on every call.
 * AppComponentImpl wraps them in DoubleCheck, so within one component each runs at most once.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.app.Application;
import android.content.Context;

import com.chinamobile.iot.easiercharger.data.remote.ApiService;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

    IWXAPI provideSdkClient() {
        return WXAPIFactory.createWXAPI(application, null);
    }

    ApiService provideRemoteService() {
        return ApiService.ApiServiceFactory.create(application);
    }
}
