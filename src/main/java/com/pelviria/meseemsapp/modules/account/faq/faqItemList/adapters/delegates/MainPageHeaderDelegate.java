/*
 * Supplies the static header row used when FaqAdapter is built with the main-page header. It
 * inflates a fixed layout and binds no data.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class MainPageHeaderDelegate implements AdapterDelegate {

    /**
     * Must match FaqAdapter's mapping for MainPageHeaderViewModel rows, which setupHeader places
     * at index 0.
     */
    public final static int VIEWTYPE = 101;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_faq_mainpage_header, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Nothing is bound because the layout's content does not vary from row to row.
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
