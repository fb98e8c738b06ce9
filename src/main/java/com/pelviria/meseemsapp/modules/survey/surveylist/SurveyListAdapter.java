/*
 * Flattens the survey list screen into one list of view-type codes and lets the registered
 * delegates render each row. Each of the three setters stores its input, rebuilds the view types
 * and header map from all current state, then notifies a full data change, so item count and view
 * types come only from the latest rebuild. Delegates read rows back through the data-source
 * methods, which turn an adapter position into a list index using offsets recorded during the
 * rebuild.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.EmptyReservableSurveyItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.EmptyScheduledSurveyItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.FeedbackSurveyItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.ReservableSurveyItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.ScheduledSurveyItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.SurveyHeaderItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveylist.delegates.VideosAwaitingSubmissionAdapterDelegate;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data-source interfaces of five delegates and passes itself to them, so they read
 * their rows back from this adapter.
 */
public class SurveyListAdapter extends DelegateManagedAdapter
                               implements ScheduledSurveyItemAdapterDelegate.ScheduledSurveysAdapterDataSource,
                                          ReservableSurveyItemAdapterDelegate.ReservableSurveysAdapterDataSource,
                                          SurveyHeaderItemAdapterDelegate.SurveyHeaderAdapterDataSource,
                                          EmptyReservableSurveyItemAdapterDelegate.EmptyReservableSurveysAdapterDataSource,
                                          VideosAwaitingSubmissionAdapterDelegate.DataSource {

    private Context context;
    private List<SurveyViewModel> scheduledSurveys;
    private List<SurveyViewModel> reservableSurveys;
    /**
     * One entry per row in display order; its size is the item count and each value is that row's
     * view type.
     */
    private ArrayList<Integer> viewTypes;
    /**
     * Keyed by row position; only header rows have entries.
     */
    private HashMap<Integer, SurveyHeaderViewModel> surveyHeaderViewModels;
    /**
     * These two offsets hold the adapter position of the first scheduled and first reservable row;
     * each is set only when its list is non-empty and stays 0 before that.
     */
    private int firstScheduledSurveyPosition;
    private int firstReservableSurveyPosition;
    private boolean hasGeolocatedPermissions;
    private int videosAwaitingSubmissionCount;

    public SurveyListAdapter(Context context, SurveyListPresenter presenter) {
        this.context = context;
        this.scheduledSurveys = new ArrayList<>();
        this.reservableSurveys = new ArrayList<>();
        this.viewTypes = new ArrayList<>();
        this.surveyHeaderViewModels = new HashMap<>();
        this.hasGeolocatedPermissions = false;
        this.videosAwaitingSubmissionCount = 0;

        addDelegate(new ScheduledSurveyItemAdapterDelegate(presenter, this));
        addDelegate(new ReservableSurveyItemAdapterDelegate(presenter, this));
        addDelegate(new FeedbackSurveyItemAdapterDelegate(presenter));
        addDelegate(new SurveyHeaderItemAdapterDelegate(this));
        addDelegate(new EmptyScheduledSurveyItemAdapterDelegate());
        addDelegate(new EmptyReservableSurveyItemAdapterDelegate(presenter, this));
        addDelegate(new VideosAwaitingSubmissionAdapterDelegate(context, this));
    }

    /**
     * Keeps the given list rather than copying it; a null list would throw in buildViewTypes when
     * its size is read.
     */
    public void setScheduledSurveys(List<SurveyViewModel> scheduledSurveys) {
        this.scheduledSurveys = scheduledSurveys;
        buildViewTypes();
        this.notifyDataSetChanged();
    }

    public void setReservableSurveys(List<SurveyViewModel> reservableSurveys) {
        this.reservableSurveys = reservableSurveys;
        buildViewTypes();
        this.notifyDataSetChanged();
    }

    public void setVideosAwaitingSubmissionCount(int videosAwaitingSubmissionCount) {
        this.videosAwaitingSubmissionCount = videosAwaitingSubmissionCount;
        buildViewTypes();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getVideosAwaitingSubmissionCount() {
        return videosAwaitingSubmissionCount;
    }

    /**
     * Subtracts the offset to get a list index: with no pending videos the scheduled rows start at
     * 3, so position 4 returns the second scheduled survey.
     */
    public SurveyViewModel getScheduledSurvey(int position) {
        return scheduledSurveys.get(position - firstScheduledSurveyPosition);
    }

    public SurveyViewModel getReservableSurvey(int position) {
        return reservableSurveys.get(position - firstReservableSurveyPosition);
    }

    /**
     * Returns null for any position that is not a header row, since only header positions are map
     * keys.
     */
    public SurveyHeaderViewModel getHeaderModel(int position) {
        return surveyHeaderViewModels.get(position);
    }

    /**
     * Stores the flag, then posts a redraw of only the row at firstReservableSurveyPosition to the
     * main looper, so the notification runs on the UI thread after this call returns.
     */
    public void setGeolocatedPermissions(boolean hasGeolocatedPermissions) {
        this.hasGeolocatedPermissions = hasGeolocatedPermissions;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SurveyListAdapter.this.notifyItemChanged(firstReservableSurveyPosition);
            }
        });
    }

    @Override
    public boolean hasGeolocatedPermissions() {
        return hasGeolocatedPermissions;
    }

    /**
     * Clears and refills both structures in a fixed order: optional awaiting-submission header and
     * cell, feedback header and cell, scheduled header with its rows or one placeholder,
     * reservable header with its rows or one placeholder. Example: no pending videos, two
     * scheduled and no reservable surveys give [0, 300, 0, 100, 100, 0, 201], headers at 0, 2 and
     * 5, first scheduled position 3.
     */
    private void buildViewTypes() {
        viewTypes.clear();
        surveyHeaderViewModels.clear();

        // Add SelvoVioCell if necessary
        if (videosAwaitingSubmissionCount > 0) {
            // Video Submission header
            this.viewTypes.add(0);
            // Each header is keyed by the index just added, read after the add as size minus one.
            surveyHeaderViewModels.put(viewTypes.size() - 1, new SurveyHeaderViewModel("Aguardando envio", R.drawable.circle_orange));

            // Video Submission cell
            this.viewTypes.add(305);
        }

        // Feedback header
        this.viewTypes.add(0);
        surveyHeaderViewModels.put(viewTypes.size() - 1, new SurveyHeaderViewModel(context.getString(R.string.survey_list_header_feedback), R.drawable.circle_green));

        // Feedback Cell
        this.viewTypes.add(300);

        // Scheduled Header
        this.viewTypes.add(0);
        surveyHeaderViewModels.put(viewTypes.size() - 1, new SurveyHeaderViewModel(context.getString(R.string.survey_list_header_normal), R.drawable.circle_orange));

        // Scheduled Cells
        if (scheduledSurveys.size() == 0) {
            // An empty list still takes one row under its header.
            this.viewTypes.add(101);
        } else {
            this.firstScheduledSurveyPosition = viewTypes.size();
            for (int position = 0; position < scheduledSurveys.size(); position++) {
                this.viewTypes.add(100);
            }
        }

        // Reservable Header
        this.viewTypes.add(0);
        surveyHeaderViewModels.put(viewTypes.size() - 1, new SurveyHeaderViewModel(context.getString(R.string.survey_list_header_geo), R.drawable.circle_mint));

        // Reservable Cells
        if (reservableSurveys.size() == 0) {
            this.viewTypes.add(201);
        } else {
            this.firstReservableSurveyPosition = viewTypes.size();
            for (int position = 0; position < reservableSurveys.size(); position++) {
                this.viewTypes.add(200);
            }
        }
    }
}
