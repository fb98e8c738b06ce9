/*
 * Source-only marker for the int keyboard constants 0 to 6; it is absent from class files, and the
 * compiler does not check it.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KeyboardType {

    int DEFAULT   =  0;
    int TEXT      =  1;
    int CHAT      =  2;
    int URL       =  3;
    int EMAIL     =  4;
    int TELEPHONE =  5;
    int NUMERIC   =  6;

}
