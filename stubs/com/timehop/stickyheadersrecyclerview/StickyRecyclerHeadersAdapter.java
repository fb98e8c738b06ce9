package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for sticky-headers-recyclerview's StickyRecyclerHeadersAdapter (the served artifact is
 * built on the support RecyclerView, not androidx): the adapter side of
 * {@link StickyRecyclerHeadersDecoration}. Items with the same header id form a group under one
 * header; a negative id means no header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
