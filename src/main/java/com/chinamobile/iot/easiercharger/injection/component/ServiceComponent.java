/*
 * Declares a service-scoped component that depends on ApplicationComponent and uses ServiceModule,
 * exposes the Service and its ServiceContext-qualified Context, and injects DownloadService.
 */
package com.chinamobile.iot.easiercharger.injection.component;

import android.app.Service;
import android.content.Context;

import com.chinamobile.iot.easiercharger.injection.ServiceContext;
import com.chinamobile.iot.easiercharger.injection.ServiceScope;
import com.chinamobile.iot.easiercharger.injection.module.ServiceModule;
import com.chinamobile.iot.easiercharger.ui.update.DownloadService;

import dagger.Component;

@ServiceScope
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    Service service();

    @ServiceContext
    Context context();

    void inject(DownloadService service);
}
