/*
 * Runtime-retained Dagger scope annotation, applied here to the activity component.
 */
package com.pelvolix.framework.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {

}
