/*
 * Abstract RecyclerView adapter that hands holder creation and binding to delegates registered by
 * view type through addDelegate. Subclasses still supply getItemCount and getItemViewType, because
 * binding looks up the delegate from getItemViewType(position).
 */
package com.pelviria.meseemsapp.modules.ui.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DelegateManagedAdapter extends RecyclerView.Adapter {
    private AdapterDelegateManager delegateManager = new AdapterDelegateManager();

    public void addDelegate(AdapterDelegate delegate) {
        delegateManager.addDelegate(delegate);
    }

    public AdapterDelegate getDelegate(int viewType) {
        return delegateManager.getDelegate(viewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position, so getItemViewType must give the
        // same type used when this holder was created.
        delegateManager.onBindViewHolder(holder, position, getItemViewType(position));
    }
}
