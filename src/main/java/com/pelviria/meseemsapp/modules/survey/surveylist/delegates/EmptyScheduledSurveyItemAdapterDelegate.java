/*
 * Inflates a fixed placeholder row for an empty scheduled survey section. The layout alone
 * supplies its content. The row's view type is 101, which sets it apart from the scheduled survey
 * rows' 100.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class EmptyScheduledSurveyItemAdapterDelegate implements AdapterDelegate {

    public class EmptyScheduledSurveyViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView icon;

        public EmptyScheduledSurveyViewHolder(View itemView) {
            super(itemView);

            this.title = (TextView) itemView.findViewById(R.id.textview_item_emptyscheduledsurvey_title);
            this.icon = (ImageView) itemView.findViewById(R.id.imageview_item_emptyscheduledsurvey_icon);
        }
    }

    public static final int VIEW_TYPE = 101;

    public EmptyScheduledSurveyItemAdapterDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new EmptyScheduledSurveyViewHolder(inflater.inflate(R.layout.item_emptyscheduledsurvey, parent, false));
    }

    /**
     * Nothing is bound, so the placeholder looks the same at every position and after recycling.
     */
    @Override
    public void onBindViewHolder(final int position, final RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
