/*
 * Keeps an ordered list of delegates and routes each view type to the first delegate that claims
 * it, whether for lookup, holder creation or binding. Registration order decides overlaps: if two
 * delegates accept the same view type, only the one added first is ever used.
 */
package com.pelviria.meseemsapp.modules.ui.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdapterDelegateManager {

    private List<AdapterDelegate> delegateList = new ArrayList<>();

    public AdapterDelegateManager() {
    }

    public void addDelegate(AdapterDelegate delegate) {
        delegateList.add(delegate);
    }

    public AdapterDelegate getDelegate(int viewType) {
        for (AdapterDelegate delegate : delegateList) {
            if (delegate.isDelegateForViewType(viewType)) {
                return delegate;
            }
        }
        // Null when no registered delegate accepts viewType.
        return null;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (AdapterDelegate delegate : delegateList) {
            if (delegate.isDelegateForViewType(viewType)) {
                return delegate.onCreateViewHolder(parent);
            }
        }
        // Null when no registered delegate accepts viewType.
        return null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        for (AdapterDelegate delegate : delegateList) {
            if (delegate.isDelegateForViewType(viewType)) {
                delegate.onBindViewHolder(position, holder);
                // Stops at the first match so a holder is bound once; with no match the holder is
                // left unbound.
                break;
            }
        }
    }

}
