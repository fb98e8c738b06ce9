/*
 * Renders the placeholder row shown when the reservable survey section is empty. On each bind the
 * data source decides between two panes. With location permission granted, a plain empty-state
 * view shows and the row is not clickable. Without it, a no-permission view shows, and tapping the
 * row asks the presenter for permission again. The first bind without permission also asks once
 * automatically, guarded by a static flag.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListPresenter;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

public class EmptyReservableSurveyItemAdapterDelegate implements AdapterDelegate {

    public static final int VIEW_TYPE = 201;
    /**
     * Being static, this flag is shared by every instance and outlives screen re-creation. The
     * automatic request is made at most once while the class stays loaded.
     */
    private static boolean alreadyAskedForPermission = false;
    /**
     * Held weakly. If the data source has been collected, onBindViewHolder leaves the row as
     * inflated.
     */
    private WeakReference<EmptyReservableSurveysAdapterDataSource> dataSourceRef;
    private SurveyListPresenter presenter;

    public EmptyReservableSurveyItemAdapterDelegate(final SurveyListPresenter presenter, final EmptyReservableSurveysAdapterDataSource dataSourceRef) {

        this.dataSourceRef = new WeakReference<EmptyReservableSurveysAdapterDataSource>(dataSourceRef);
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new EmptyReservableSurveyViewHolder(inflater.inflate(R.layout.item_emptyreservablesurvey, parent, false));
    }

    @Override
    public void onBindViewHolder(final int position, final RecyclerView.ViewHolder viewHolder) {

        final EmptyReservableSurveysAdapterDataSource dataSource = dataSourceRef.get();

        if (dataSource != null && viewHolder instanceof EmptyReservableSurveyViewHolder) {
            final EmptyReservableSurveyViewHolder emptyViewHolder = (EmptyReservableSurveyViewHolder) viewHolder;
            if (dataSource.hasGeolocatedPermissions()) {
                emptyViewHolder.emptyView.setVisibility(View.VISIBLE);
                emptyViewHolder.noPermissionView.setVisibility(View.GONE);
                // View holders are recycled, so a listener set during an earlier bind without
                // permission must be removed here.
                emptyViewHolder.itemView.setOnClickListener(null);
            } else {
                emptyViewHolder.emptyView.setVisibility(View.GONE);
                emptyViewHolder.noPermissionView.setVisibility(View.VISIBLE);

                // The flag is set right after the first request. Later binds, even on new
                // instances, skip straight to attaching the tap listener.
                if (!alreadyAskedForPermission) {
                    presenter.requestLocationPermissions(false);
                    alreadyAskedForPermission = true;
                }

                emptyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestLocationPermissions(true);
                    }
                });


            }
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public static class EmptyReservableSurveyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout emptyView;
        private final LinearLayout noPermissionView;

        public EmptyReservableSurveyViewHolder(final View itemView) {
            super(itemView);
            emptyView = (LinearLayout) itemView.findViewById(R.id.linearlayout_item_emptyreservablesurvey);
            noPermissionView = (LinearLayout) itemView.findViewById(R.id.linearlayout_item_emptyreservablesurvey_nopermission);
        }
    }

    public interface EmptyReservableSurveysAdapterDataSource {

        boolean hasGeolocatedPermissions();
    }
}
