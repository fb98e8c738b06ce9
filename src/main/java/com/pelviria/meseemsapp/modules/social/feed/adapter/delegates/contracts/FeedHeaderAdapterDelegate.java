/*
 * Base class for feed header delegates: it claims only view type 1001 and receives header data of
 * type T through setHeaderData.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts;

import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class FeedHeaderAdapterDelegate<T> implements AdapterDelegate{

    public static final int VIEWTYPE = 1001;

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    /**
     * Source-only annotation whose constants mark the header kind passed to the factory.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HeaderType {
        int NONE = 0;
        int TOPIC_LIST_HEADER = 1;
        int TOPIC_DETAIL_HEADER = 2;
    }

    public abstract void setHeaderData(T headerData);
}
