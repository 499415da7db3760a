/*
 * Dagger qualifier, kept at runtime, that tells apart a Context binding marked as the service
 * context.
 */
package com.chinamobile.iot.easiercharger.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceContext {

}
