/*
 * Declares the single injection entry point for DownloadService, implemented by
 * ServiceComponentImpl.
 */
package com.chinamobile.iot.easiercharger.component;

import com.chinamobile.iot.easiercharger.ui.update.DownloadService;

/**
 * 注入一个DownloadService类，通过对应的实现类ServiceComponentImpl中的inject(DownloadService)方法来注入
 * @see DownloadService
 * @see ServiceComponentImpl
 */
public interface ServiceInjector {
    void inject(DownloadService service);

}
