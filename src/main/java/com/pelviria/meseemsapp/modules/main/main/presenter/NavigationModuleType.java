/*
 * Lint-checked set of int module types; SOURCE retention drops the annotation after compilation,
 * leaving only the int constants at runtime.
 */
package com.pelviria.meseemsapp.modules.main.main.presenter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({NavigationModuleType.FEED_TYPE, NavigationModuleType.SURVEY_TYPE, NavigationModuleType.LOYALTY_TYPE,
        NavigationModuleType.NOTIFICATIONS_TYPE, NavigationModuleType.PROFILE_TYPE, NavigationModuleType.UNAVAILABLE})
public @interface NavigationModuleType {
    int FEED_TYPE = 0;
    int SURVEY_TYPE = 1;
    int LOYALTY_TYPE = 2;
    int NOTIFICATIONS_TYPE = 3;
    int PROFILE_TYPE = 4;
    // Negative, outside the 0 to 4 range of the real module types; the presenter sends it only
    // when no module flag is enabled.
    int UNAVAILABLE = -1;
}
