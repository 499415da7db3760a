/*
 * Dagger factory for RxBus with one shared factory instance, yet each get call creates a new,
 * separate bus.
 */
package com.chinamobile.iot.easiercharger.datamanager;

import dagger.internal.Factory;

public final class RxBusFactory implements Factory<RxBus> {
    private static final RxBusFactory instance = new RxBusFactory();

    public static RxBusFactory getInstance() {
        return instance;
    }

    @Override
    public RxBus get() {
        return new RxBus();
    }
}
