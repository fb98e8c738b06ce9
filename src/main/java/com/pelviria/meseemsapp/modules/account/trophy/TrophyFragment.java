/*
 * Shows the trophy list for either the logged-in user or the profile whose id is passed in the
 * arguments. onAttach injects the presenter and analytics logger, and onCreateView builds the
 * adapter from the saved animation state fields. onResume subscribes the presenter and loads
 * trophies; onPause reports the new trophy ids and unsubscribes. The presenter answers through
 * showTrophies and showNonInteractiveErrorMessage. onSaveInstanceState copies animation state from
 * the adapter into fields, so a recreated view does not replay animations or sound.
 */
package com.pelviria.meseemsapp.modules.account.trophy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.trophy.di.DaggerTrophyComponent;
import com.pelviria.meseemsapp.modules.account.trophy.di.TrophyModule;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyContract;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyPresenter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrophyFragment extends Fragment implements TrophyContract.View {

    @Inject
    TrophyPresenter presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    private static final String screenName = "TrophyList";

    /**
     * -1 means no position has animated yet, so every item, including position 0, slides in on
     * first display.
     */
    private int lastPosition = -1;

    private boolean hasPlayed;

    /**
     * Created in onCreateView only when absent, then reused across view recreations, so ids
     * recorded by one adapter carry over to the next.
     */
    private ArrayList<Long> isNewArray;

    private TrophyAdapter adapter;

    public static TrophyFragment newInstance(@Nullable Long profileId) {
        TrophyFragment fragment = new TrophyFragment();
        if (profileId != null) {
            Bundle bundle = new Bundle();
            // Leaving the arguments unset when profileId is null is what makes getUserId return
            // null and marks the list as the logged-in user's.
            bundle.putLong("profileId", profileId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here, before onCreateView and onResume use the presenter and logger.
        DaggerTrophyComponent.builder().appComponent(PelviRiaApplication.getAppComponent()).trophyModule(new TrophyModule(this)).build().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTheme(R.style.AppTheme_Trophy);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trophy, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.activity_trophy_layout);
        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManger);

        if (isNewArray == null) {
            isNewArray = new ArrayList<>();
        }

        Long userId = getUserId();

        // userId == null marks the trophies as owned by the logged-in user, which turns on
        // new-trophy highlighting in the adapter.
        adapter = new TrophyAdapter(lastPosition, hasPlayed, isNewArray, userId == null, userActionsEventLogger, screenName);
        recyclerView.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecoration);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Loads on every resume, after subscribe, passing null for the logged-in user's own list.
        presenter.loadTrophies(getUserId());
    }

    @Nullable
    private Long getUserId() {
        Bundle bundle = getArguments();
        if(bundle!=null && bundle.containsKey("profileId")) {
            return bundle.getLong("profileId");
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs before unsubscribe and passes whether the list is the user's own, together with the
        // ids recorded as new.
        presenter.markTrophiesAsReceived(getUserId() == null, adapter.getIsNewArray());
        presenter.unsubscribe();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These values live only in fields of this fragment instance; nothing is written to
        // outState.
        isNewArray = adapter.getIsNewArray();
        hasPlayed = adapter.hasPlayed();
        lastPosition = adapter.getLastPosition();
    }


    @Override
    public void showTrophies(List<TrophyModel> trophies) {
        this.adapter.setData(trophies);
    }

    @Override
    public void showNonInteractiveErrorMessage(int res) {
        View view = getView();
        // The Snackbar appears only when the view exists and is attached, so errors that arrive
        // after the view is gone are dropped.
        if (view != null && ViewCompat.isAttachedToWindow(view)) {
            Snackbar.make(view, res, Snackbar.LENGTH_LONG).show();
        }
    }
}
