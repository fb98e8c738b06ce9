/*
 * Int constants for the kinds of social item; SOURCE retention means the annotation exists only at
 * compile time and is left out of compiled classes.
 */
package com.pelviria.domain.usecases.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SocialItemTypeModel {
    int UNDEFINED = 0;
    int TOPIC = 1;
    int APP_USER = 2;
    int POST = 3;
}
