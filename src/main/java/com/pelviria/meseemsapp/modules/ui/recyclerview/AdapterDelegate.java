/*
 * Contract for one RecyclerView view type: a delegate claims view types, creates their holders and
 * binds a position into a holder.
 */
package com.pelviria.meseemsapp.modules.ui.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate {
    boolean isDelegateForViewType(int viewType);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder);
}
