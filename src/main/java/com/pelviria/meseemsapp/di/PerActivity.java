package com.pelviria.meseemsapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger2 token annotation to use one instance throughout the whole activity lifetime
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
