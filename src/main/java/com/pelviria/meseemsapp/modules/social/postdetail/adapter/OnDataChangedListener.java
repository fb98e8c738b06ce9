/*
 * Receives the start position and item count of a run of list items that was inserted by expanding
 * or removed by collapsing.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.adapter;

public interface OnDataChangedListener {

    void onItemsExpanded(int positionStart, int itemCount);
    void onItemsCollapsed(int positionStart, int itemCount);

}
