/*
 * Renders section heading rows in the global search list. The adapter asks isDelegateForViewType
 * whether view type 104 belongs here. It then calls onCreateViewHolder to inflate the heading row,
 * and onBindViewHolder to copy the title of the SectionTitleViewModel at the given position into
 * that row. Items come from the shared data source passed to the constructor.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.global.SearchDataSource;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SectionTitleViewModel;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class SectionTitleDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 104;

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    private final SearchDataSource dataSource;

    public SectionTitleDelegate(SearchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        View sectionTitleView = layoutInflater.inflate(R.layout.item_summarysearch_sectiontitle, parent,
                false);
        return new ViewHolder(sectionTitleView);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // If either the holder or the item at this position has the wrong type, nothing is set,
        // and a recycled holder keeps its previous text.
        if (holder instanceof ViewHolder && dataSource.getItem(position) instanceof SectionTitleViewModel) {
            ViewHolder sectionTitleHolder = (ViewHolder) holder;
            SectionTitleViewModel sectionTitle = (SectionTitleViewModel) dataSource.getItem(position);
            sectionTitleHolder.textViewSectionTitle.setText(sectionTitle.getTitle());
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_section_title)
        TextView textViewSectionTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
