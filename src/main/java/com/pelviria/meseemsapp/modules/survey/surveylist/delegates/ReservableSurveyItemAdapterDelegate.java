/*
 * Binds reservable survey rows, reusing the scheduled survey layout and view holder. Title,
 * content, points and end date come from the data source's model at the bound position. The "new"
 * tag stays hidden and the strap is always mint. A tap asks the presenter to open the reservation
 * screen. Both the presenter and the data source are held weakly, so a collected data source skips
 * the bind and a collected presenter makes taps do nothing.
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

public class ReservableSurveyItemAdapterDelegate implements AdapterDelegate {

    public class ReservableSurveyViewHolder extends ScheduledSurveyViewHolder {

        public ReservableSurveyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final int VIEW_TYPE = 200;
    private WeakReference<ReservableSurveysAdapterDataSource> dataSourceRef;
    private WeakReference<SurveyListPresenter> presenterRef;

    public ReservableSurveyItemAdapterDelegate(final SurveyListPresenter presenter, final ReservableSurveysAdapterDataSource dataSource) {

        this.dataSourceRef = new WeakReference<ReservableSurveysAdapterDataSource>(dataSource);
        this.presenterRef = new WeakReference<SurveyListPresenter>(presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ReservableSurveyViewHolder(inflater.inflate(R.layout.item_scheduledsurveys, parent, false));
    }

    @Override
    public void onBindViewHolder(final int position, final RecyclerView.ViewHolder holder) {

        // The row is bound only for this holder type and only while the data source is still
        // reachable. Otherwise the recycled contents stay as they were.
        if (holder instanceof ReservableSurveyViewHolder && this.dataSourceRef.get() != null) {
            bindViewHolder((ReservableSurveyViewHolder) holder, this.dataSourceRef.get().getReservableSurvey(position));
        }
    }

    private void bindViewHolder(final ReservableSurveyViewHolder viewHolder, final SurveyViewModel surveyViewModel) {
        viewHolder.title.setText(surveyViewModel.surveyTitle);
        viewHolder.contents.setText(surveyViewModel.surveyContent);
        // INVISIBLE rather than GONE keeps the tag's space in the layout, so reservable rows line
        // up with scheduled ones.
        viewHolder.newTag.setVisibility(View.INVISIBLE);

        // Concatenating with "" turns the numeric points into text, for example 25 becomes "25".
        viewHolder.points.setText(surveyViewModel.points + "");

        // A null end date blanks the date text and hides the calendar icon. Both are reset on
        // every bind because holders are recycled.
        if (surveyViewModel.endDate == null) {
            viewHolder.expiryDate.setText("");
            viewHolder.calendarIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.expiryDate.setText(Utility.formatDate(surveyViewModel.endDate));
            viewHolder.calendarIcon.setVisibility(View.VISIBLE);
        }



        // The listener captures this bind's model. Rebinding the holder replaces it, so a tap
        // always opens the survey currently shown.
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurveyListPresenter presenter = presenterRef.get();

                if (presenter != null) {
                    presenter.onReservableSurveyClick(surveyViewModel.surveyContextId);
                }
            }
        });

        viewHolder.strap.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.flatMintColor));
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public interface ReservableSurveysAdapterDataSource {

        SurveyViewModel getReservableSurvey(int position);
    }
}
