/*
 * Factory for the application Context. get() routes through the static provideContext, which reads
 * AppModule.getContext() and throws NullPointerException on null. AppComponentImpl uses it without
 * DoubleCheck, so each request re-reads the module.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextProvider implements Factory<Context> {
    private final AppModule module;

    public AppContextProvider(AppModule module) {
        this.module = module;
    }

    public static AppContextProvider create(AppModule module) {
        return new AppContextProvider(module);
    }

    public static Context provideContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
