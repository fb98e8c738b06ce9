package com.pelviria.meseemsapp.modules.loyalty.productlist;

import android.content.Intent;
import android.os.Bundle;

/**
 * The fragment implements this and chooses whether to pass the options bundle on to startActivity.
 */
public interface ProductListAdapterOnClickListener {

    /**
     * Method to work with items' onClick event from Recycler View
     *
     * @param intent to start an activity when an item is clicked
     */
    void onItemClickListener(Intent intent, Bundle options);
}
