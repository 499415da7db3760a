package com.chinamobile.iot.easiercharger.event;

/**
 * 登录消息
 */
public class LoginEvent {
}
