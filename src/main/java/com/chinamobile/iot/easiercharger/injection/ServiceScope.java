/*
 * Dagger scope, kept at runtime, so bindings with this scope are created once per component that
 * carries it.
 */
package com.chinamobile.iot.easiercharger.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceScope {

}
