package com.chinamobile.iot.easiercharger.event;

/**
 * 注销消息
 */
public class LogoutEvent {
}
