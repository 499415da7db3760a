/*
 * Dagger qualifier, kept at runtime, that marks a Context binding as the application-wide context.
 */
package com.chinamobile.iot.easiercharger.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
