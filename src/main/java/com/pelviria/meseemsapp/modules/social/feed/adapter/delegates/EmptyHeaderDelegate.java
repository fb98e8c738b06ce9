/*
 * Fills the header slot with a blank view when a feed has no real header: it creates an empty View
 * and ignores both binding and any header data passed to it.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;

public class EmptyHeaderDelegate extends FeedHeaderAdapterDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // A bare View with nothing inside it, so the header row shows no content.
        View view = new View(context);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void setHeaderData(Object data) {
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View view) {
            super(view);
        }
    }
}
