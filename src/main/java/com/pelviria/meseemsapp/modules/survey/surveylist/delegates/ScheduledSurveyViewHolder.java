/*
 * Caches the child views of one scheduled-survey list row so binding code can set them without
 * repeated lookups. Each field is resolved once in the constructor by id from the inflated row,
 * and a lookup yields null if the layout lacks that id.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;

public class ScheduledSurveyViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public final View strap;
    public final TextView title;
    public final TextView contents;
    public final TextView questionCount;
    public final TextView newTag;
    public final ImageView calendarIcon;
    public final TextView points;
    public final TextView expiryDate;

    public ScheduledSurveyViewHolder(View itemView) {
        super(itemView);
        // The row root itself is kept apart from its children, so the whole row can be addressed
        // as one view.
        containerView = itemView;
        title = itemView.findViewById(R.id.textview_item_scheduledsurvey_title);
        contents = itemView.findViewById(R.id.textview_item_scheduledsurvey_questioncount);
        questionCount = itemView.findViewById(R.id.textview_item_scheduledsurvey_questioncount);
        newTag = itemView.findViewById(R.id.textview_item_scheduledsurvey_coinnewtag);
        calendarIcon = itemView.findViewById(R.id.imageview_item_scheduledsurvey_calendaricon);
        points = itemView.findViewById(R.id.textview_item_scheduledsurvey_coinpoints);
        strap = itemView.findViewById(R.id.view_item_scheduledsurvey_strap);
        expiryDate = itemView.findViewById(R.id.textview_item_scheduledsurvey_expiryinfo);
    }
}
