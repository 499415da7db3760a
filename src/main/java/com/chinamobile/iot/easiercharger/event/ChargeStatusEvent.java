package com.chinamobile.iot.easiercharger.event;

/**
 * Posted on the EventBus when a charge was stopped, so the charge status is reloaded.
 */
public class ChargeStatusEvent {
}
