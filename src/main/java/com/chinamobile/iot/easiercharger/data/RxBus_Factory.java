/*
 * Supplies RxBus to the injector: create() always returns the one shared factory, but each get()
 * builds a new RxBus.
 */
package com.chinamobile.iot.easiercharger.data;

import dagger.internal.Factory;

public final class RxBus_Factory implements Factory<RxBus> {
  private static final RxBus_Factory INSTANCE = new RxBus_Factory();

  @Override
  public RxBus get() {
    return new RxBus();
  }

  public static Factory<RxBus> create() {
    return INSTANCE;
  }
}
