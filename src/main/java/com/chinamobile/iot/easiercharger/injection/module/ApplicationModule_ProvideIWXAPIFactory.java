/*
 * Adapts ApplicationModule.provideIWXAPI() to the Factory interface so the injection graph can
 * obtain an IWXAPI. Instances from create() call the module method on every get() and reject a
 * null result, while the static proxy calls the same method directly without that check.
 */
package com.chinamobile.iot.easiercharger.injection.module;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIWXAPIFactory implements Factory<IWXAPI> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIWXAPIFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IWXAPI get() {  
    // The module is asked again on each call, so whether callers share one IWXAPI depends on the
    // module or on scoping around this factory.
    return Preconditions.checkNotNull(
        module.provideIWXAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWXAPI> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideIWXAPIFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideIWXAPI()}. */
  public static IWXAPI proxyProvideIWXAPI(ApplicationModule instance) {
    return instance.provideIWXAPI();
  }
}
