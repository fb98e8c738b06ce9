/*
 * Binds scheduled survey rows from the data source's model at the bound position. It sets text,
 * the "new" tag, the end date, and a strap colour chosen by whether the survey uses geolocation. A
 * tap opens the survey. A long press asks the presenter to confirm ignoring it. The presenter and
 * data source are held weakly: a collected data source skips the bind, and a collected presenter
 * makes the listeners do nothing.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListPresenter;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

public class ScheduledSurveyItemAdapterDelegate implements AdapterDelegate {

    public static final int VIEW_TYPE = 100;
    private WeakReference<SurveyListPresenter> presenterRef;
    private WeakReference<ScheduledSurveysAdapterDataSource> dataSourceRef;

    public ScheduledSurveyItemAdapterDelegate(final SurveyListPresenter presenter, final ScheduledSurveysAdapterDataSource dataSource) {

        this.presenterRef = new WeakReference<SurveyListPresenter>(presenter);
        this.dataSourceRef = new WeakReference<ScheduledSurveysAdapterDataSource>(dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ScheduledSurveyViewHolder(inflater.inflate(R.layout.item_scheduledsurveys, parent, false));
    }

    @Override
    public void onBindViewHolder(final int position, final RecyclerView.ViewHolder holder) {

        // Other holder types are ignored, and binding happens only while the data source is still
        // reachable.
        if (holder instanceof ScheduledSurveyViewHolder) {
            final ScheduledSurveysAdapterDataSource dataSource = dataSourceRef.get();

            if (dataSource != null) {
                bindViewHolder(position, (ScheduledSurveyViewHolder) holder, dataSource.getScheduledSurvey(position));
            }
        }
    }

    private void bindViewHolder(final int position, final ScheduledSurveyViewHolder viewHolder, final SurveyViewModel surveyViewModel) {
        viewHolder.title.setText(surveyViewModel.surveyTitle);
        viewHolder.contents.setText(surveyViewModel.surveyContent);
        // Set on every bind, so a recycled holder never keeps the tag from a previous survey.
        viewHolder.newTag.setVisibility(surveyViewModel.isNew ? View.VISIBLE : View.INVISIBLE);

        viewHolder.points.setText(surveyViewModel.points + "");

        // The hasUndefinedEndDate flag, not a null check on endDate, picks the branch. When the
        // flag is false, endDate is formatted as given.
        if (surveyViewModel.hasUndefinedEndDate) {
            viewHolder.expiryDate.setText("");
            viewHolder.calendarIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.expiryDate.setText(Utility.formatDate(surveyViewModel.endDate));
            viewHolder.calendarIcon.setVisibility(View.VISIBLE);
        }

        // Mint marks geolocated surveys and orange marks the others. The same flag is passed to
        // the presenter on tap.
        if (surveyViewModel.containsGeolocation) {
            viewHolder.strap.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.flatMintColor));
        } else {
            viewHolder.strap.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.orange));
        }

        // A tap passes both the context id and the geolocation flag, so the survey screen knows
        // whether location applies.
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurveyListPresenter presenter = presenterRef.get();

                if (presenter != null) {
                    presenter.onScheduledSurveyClick(surveyViewModel.surveyContextId, surveyViewModel.containsGeolocation);
                }
            }
        });

        viewHolder.containerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SurveyListPresenter presenter = presenterRef.get();

                if (presenter != null) {
                    presenter.onScheduledSurveyLongClick(surveyViewModel);
                }
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener and open the survey.
                return true;
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public interface ScheduledSurveysAdapterDataSource {

        SurveyViewModel getScheduledSurvey(int position);
    }
}
