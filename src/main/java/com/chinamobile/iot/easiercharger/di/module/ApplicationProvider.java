/*
 * Factory for the Application held by AppModule. get() uses the static provideApplication, which
 * throws NullPointerException if the module holds null. Nothing is cached here, so every get()
 * returns the module's stored Application.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<Application> {
    private final AppModule module;

    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static Application provideApplication(AppModule instance) {
        return Preconditions.checkNotNull(instance.getApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
