/*
 * Factory for the ApiService. get() calls AppModule.provideRemoteService through the static helper
 * and rejects a null result with NullPointerException. There is no caching here, so every get()
 * calls ApiServiceFactory again; AppComponentImpl's DoubleCheck wrapper limits that to one call.
 */
package com.chinamobile.iot.easiercharger.di.module;

import com.chinamobile.iot.easiercharger.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteServiceProvider implements Factory<ApiService> {
    private final AppModule module;

    public RemoteServiceProvider(AppModule module) {
        this.module = module;
    }

    public static RemoteServiceProvider create(AppModule module) {
        return new RemoteServiceProvider(module);
    }

    public static ApiService provideRemoteService(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideRemoteService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return provideRemoteService(module);
    }
}
