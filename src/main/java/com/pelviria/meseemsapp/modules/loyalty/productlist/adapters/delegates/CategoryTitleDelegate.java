/*
 * Binds String entries from the shared data source into category title rows. Its view type, 101,
 * is the one ProductListAdapter returns for String items. Each title row gets its own inflated
 * layout, and its ViewHolder resolves the title text view once, when it is created.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.global.datasource.DataSource;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class CategoryTitleDelegate implements AdapterDelegate {
    public static final int VIEWTYPE = 101;
    private final DataSource<Object> dataSource;

    public CategoryTitleDelegate(DataSource<Object> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_productlist_categorytitle, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Binding stops quietly if the holder belongs to another delegate or the item is not a
        // String. A recycled title row then keeps the text it showed before.
        if (!(holder instanceof ViewHolder) ||  !(dataSource.getItem(position) instanceof String))
            return;

        ViewHolder categoryholder = (ViewHolder) holder;

        String title = (String) dataSource.getItem(position);
        categoryholder.categoryTitle.setText(title);

    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }


    /**
     * The TextView lookup happens once per inflated row, so each bind only has to set the text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryTitle = (TextView) itemView.findViewById(R.id.textview_category_title);
        }
    }
}
