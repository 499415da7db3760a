/*
 * Wraps ApplicationModule.provideIotApiService() as a Factory<IotApiService>. The factory keeps
 * the module passed to create() and delegates to it on every get(), so whether one service or many
 * exist is decided by the module or by scoping wrapped around this factory.
 */
package com.chinamobile.iot.easiercharger.injection.module;

import com.chinamobile.iot.easiercharger.data.remote.IotApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIotApiServiceFactory implements Factory<IotApiService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIotApiServiceFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IotApiService get() {  
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // an injected field.
    return Preconditions.checkNotNull(
        module.provideIotApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IotApiService> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideIotApiServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideIotApiService()}. */
  public static IotApiService proxyProvideIotApiService(ApplicationModule instance) {
    return instance.provideIotApiService();
  }
}
