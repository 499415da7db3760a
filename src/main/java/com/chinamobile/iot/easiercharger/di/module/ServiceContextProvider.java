/*
 * Factory for a Service's Context. get() reads ServiceModule.getContext() through the static
 * provideContext and throws NullPointerException on null. ServiceComponentImpl wraps it in
 * DoubleCheck, so per component the lookup runs once.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceContextProvider implements Factory<Context> {
    private final ServiceModule module;

    public ServiceContextProvider(ServiceModule module) {
        this.module = module;
    }

    public static ServiceContextProvider create(ServiceModule module) {
        return new ServiceContextProvider(module);
    }

    public static Context provideContext(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
