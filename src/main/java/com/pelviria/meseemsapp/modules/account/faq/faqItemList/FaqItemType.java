package com.pelviria.meseemsapp.modules.account.faq.faqItemList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Faq item's type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FaqItemType {

    /**
     * Is a sub item
     */
    int ITEM = 1;

    /**
     * Is a content item
     */
    int CONTENT = 2;
}
