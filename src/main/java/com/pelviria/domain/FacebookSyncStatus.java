/*
 * Groups int status codes from -1 to 3 and one string label; SOURCE retention means the annotation
 * is dropped after compilation.
 */
package com.pelviria.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FacebookSyncStatus {

    int NONE = -1;

    int UNSYNC = 0;

    int SYNC = 1;

    int OUTDATED = 2;

    int UPDATE = 3;

    String UNSYNC_MSG = "UNSYNC";
}
