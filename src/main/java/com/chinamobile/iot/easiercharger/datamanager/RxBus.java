/*
 * Event bus: post pushes any object into one shared PublishProcessor, and observe returns only the
 * posted events that are instances of the given class.
 */
package com.chinamobile.iot.easiercharger.datamanager;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;

public class RxBus {
    private final FlowableProcessor<Object> bus;
    public RxBus() {
        bus = io.reactivex.processors.PublishProcessor.create();
    }
    public void post(Object event) {
        bus.onNext(event);
    }
    public <T> Flowable<T> observe(Class<T> tClass) {
        return bus.ofType(tClass);
    }
}
