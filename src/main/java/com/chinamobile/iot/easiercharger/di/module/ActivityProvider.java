/*
 * Factory that hands out the ActivityModule's Activity. get() calls the static provideActivity,
 * which throws NullPointerException if the module was built with a null Activity. The module
 * reference is fixed at construction and nothing is cached.
 */
package com.chinamobile.iot.easiercharger.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    public static ActivityProvider create(ActivityModule module) {
        return new ActivityProvider(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }
}
