/*
 * Turns ServiceModule.proviceService() into a Factory<Service> for the injection graph. get()
 * delegates to the module held since construction and throws a NullPointerException if it returns
 * null; proxyProviceService calls the module without that check.
 */
package com.chinamobile.iot.easiercharger.injection.module;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProviceServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProviceServiceFactory(ServiceModule module) {
    // When assertions are disabled, a null module is stored here and only fails once get()
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public Service get() {  
    return Preconditions.checkNotNull(
        module.proviceService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Service> create(ServiceModule module) {  
    return new ServiceModule_ProviceServiceFactory(module);
  }

  /** Proxies {@link ServiceModule#proviceService()}. */
  public static Service proxyProviceService(ServiceModule instance) {
    return instance.proviceService();
  }
}
