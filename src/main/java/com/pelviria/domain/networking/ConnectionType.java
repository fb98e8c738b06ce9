/*
 * Source-retained annotation that groups integer connection constants: NoConnection 0, Mobile 10,
 * Wifi 20.
 */
package com.pelviria.domain.networking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConnectionType {
    int NoConnection = 0;
    int Mobile = 10;
    int Wifi = 20;
}
