/*
 * Holds the app's custom permission name as a string constant.
 */
package com.chinamobile.iot.easiercharger;

public final class Manifest {
  public static final class permission {
    public static final String easiercharger = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.chinamobile.iot.easiercharger";
  }
}
