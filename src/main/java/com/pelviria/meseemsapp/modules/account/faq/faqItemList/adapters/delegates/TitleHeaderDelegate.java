/*
 * Draws the title header row, which is shown when FaqAdapter is built without the main-page
 * header. Unlike the other bound delegates, it reads no row from the data source: the text comes
 * from a field that FaqAdapter.appendItem sets before it refreshes the list.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class TitleHeaderDelegate implements AdapterDelegate {

    public final static int VIEWTYPE = 103;

    /**
     * Stays null until setItemTitle is called, so a header bound before the first appendItem
     * receives a null title.
     */
    private String itemTitle;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_faq_title_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).itemTitleText.setText(itemTitle);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    /**
     * Takes effect only on the next bind, so the caller must refresh the list afterwards.
     */
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_faqitem_title)
        TextView itemTitleText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
