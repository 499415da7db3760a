/*
 * Factory for the Service held by ServiceModule. get() goes through the static provideService,
 * which throws NullPointerException if the module holds null. This class caches no result.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<Service> {
    private final ServiceModule module;

    public ServiceProvider(ServiceModule module) {
        this.module = module;
    }

    public static ServiceProvider create(ServiceModule module) {
        return new ServiceProvider(module);
    }

    public static Service provideService(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Service get() {
        return provideService(module);
    }
}
