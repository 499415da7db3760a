/*
 * Factory for the IWXAPI client. get() calls AppModule.provideSdkClient through the static helper
 * and turns a null result into NullPointerException. It caches nothing itself; AppComponentImpl's
 * DoubleCheck wrapper keeps the first client.
 */
package com.chinamobile.iot.easiercharger.di.module;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkClientProvider implements Factory<IWXAPI> {
    private final AppModule module;

    public SdkClientProvider(AppModule module) {
        this.module = module;
    }

    public static SdkClientProvider create(AppModule module) {
        return new SdkClientProvider(module);
    }

    public static IWXAPI provideSdkClient(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSdkClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IWXAPI get() {
        return  provideSdkClient(module);
    }
}
