/*
 * Turns an ActivityModule into a Context factory. get() delegates to the static provideContext,
 * which reads the module's Activity as Context and throws NullPointerException with a fixed
 * message if it is null. Nothing is cached, so each get() reads again.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextProvider implements Factory<Context> {
    private final ActivityModule module;

    public ActivityContextProvider(ActivityModule module) {
        this.module = module;
    }

    public static ActivityContextProvider create(ActivityModule module) {
        return new ActivityContextProvider(module);
    }

    public static Context provideContext(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
