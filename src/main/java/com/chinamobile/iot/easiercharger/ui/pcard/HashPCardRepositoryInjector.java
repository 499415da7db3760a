/*
 * Static hook that puts a given RxBus into the fragment's package-visible rxBus field.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import com.chinamobile.iot.easiercharger.datamanager.RxBus;

public final class HashPCardRepositoryInjector {
    public static void injectRxBus(HashPCardFragment fragment, RxBus bus) {
        fragment.rxBus = bus;
    }
}
