/*
 * Renders section header rows in a delegate-based survey list. onCreateViewHolder inflates the
 * header layout into a SurveyHeaderViewHolder. onBindViewHolder fetches the header model for the
 * adapter position from a weakly held data source and copies its drawable and title into the row.
 * The adapter picks this delegate when isDelegateForViewType matches VIEW_TYPE.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyHeaderViewModel;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

public class SurveyHeaderItemAdapterDelegate implements AdapterDelegate {

    /**
     * Held weakly, so the delegate does not keep its data source alive; once the source is
     * collected, binding silently does nothing.
     */
    private WeakReference<SurveyHeaderAdapterDataSource> dataSourceRef;
    /**
     * Value 0 is the view type the adapter must report for header rows, or this delegate will not
     * claim them.
     */
    public static final int VIEW_TYPE = 0;

    public SurveyHeaderItemAdapterDelegate(SurveyHeaderAdapterDataSource dataSource) {
        this.dataSourceRef = new WeakReference<>(dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_surveyheader, parent, false);
        return new SurveyHeaderItemAdapterDelegate.SurveyHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull RecyclerView.ViewHolder viewholder) {
        // Any other holder type, or a collected data source, leaves the row as it was instead of
        // throwing.
        if ((!(viewholder instanceof SurveyHeaderItemAdapterDelegate.SurveyHeaderViewHolder))||
                dataSourceRef.get() == null) return;
        SurveyHeaderItemAdapterDelegate.SurveyHeaderViewHolder surveyHeaderViewHolder =
                (SurveyHeaderItemAdapterDelegate.SurveyHeaderViewHolder)viewholder;

        // The source receives the raw adapter position, so it must map list positions, not header
        // indexes, to header models.
        bindViewHolder(surveyHeaderViewHolder,
                this.dataSourceRef.get().getHeaderModel(position));
    }

    private void bindViewHolder(@NonNull SurveyHeaderViewHolder viewHolder, @NonNull SurveyHeaderViewModel viewModel) {
        // The model's drawableResource is applied as the dot's background resource id.
        viewHolder.dotView.setBackgroundResource(viewModel.drawableResource);
        viewHolder.title.setText(viewModel.title);
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public class SurveyHeaderViewHolder extends RecyclerView.ViewHolder {

        public final View dotView;
        public final TextView title;

        public SurveyHeaderViewHolder(View itemView) {
            super(itemView);
            dotView = itemView.findViewById(R.id.view_item_surveyheader_dot);
            title = (TextView)itemView.findViewById(R.id.textview_item_surveyheader_title);
        }
    }

    public interface SurveyHeaderAdapterDataSource {
        SurveyHeaderViewModel getHeaderModel(int position);
    }
}
