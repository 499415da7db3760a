/*
 * Dagger scope, kept at runtime, that ActivityComponent carries, so bindings with this scope are
 * shared within one component instance.
 */
package com.chinamobile.iot.easiercharger.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
