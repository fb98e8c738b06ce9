/*
 * Supplies the loading row that FaqAdapter places at the end of the list until the first item's
 * children arrive. It inflates the load-more layout and has no data to bind.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class LoadIndicatorDelegate implements AdapterDelegate {

    /**
     * Must match what FaqAdapter.getItemViewType returns for LoadIndicatorViewModel rows.
     */
    public final static int VIEWTYPE = 105;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_loadmore, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because this row carries no per-item data.
     */
    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
