/*
 * Shows trophies in a sticky-header list filled by a SyncPresenter through showItems. Dependencies
 * are injected on attach, and each view gets a new TrophyAdapter. The once-only state (shown ids,
 * sound flag, furthest position) is copied from the adapter in onSaveInstanceState and handed to
 * the next one. With no profileId argument, animations are on and the presenter gets true as its
 * first flag. onResume calls presenter.release and deleteItem, while onPause passes the shown ids
 * with deleteItems and then stops the presenter.
 */
package app.trophy2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;

import java.util.ArrayList;
import java.util.List;

import app.sync.SyncPresenter;
import app.sync.SyncView;
import app.trophy.TrophyData;
import injection.AppComponentImpl;
import injection.AppModule;
import model.TrophyRepository;
import androidx.core.view.ViewCompat;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class TrophyFragment extends Fragment implements SyncView {

    public boolean soundPlayed;
    /**
     * -1 so that, for the first view, every row counts as past the furthest position and slides
     * in.
     */
    public int savedMaxPosition = -1;
    public TrophyAdapter adapter;
    public ArrayList<Long> shownTrophyIds;
    public TrophyRepository repository;
    public SyncPresenter presenter;

    /**
     * With a null profileId the fragment gets no arguments, and getProfileId then reads it as
     * null.
     */
    public static TrophyFragment newInstance(Long profileId) {
        TrophyFragment fragment = new TrophyFragment();
        if(profileId != null) {
            Bundle args = new Bundle();
            args.putLong("profileId", profileId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void showProgress(int resId) {
        View root = getView();
        // The snackbar shows only while the view exists and is attached; otherwise the message is
        // dropped.
        if(root != null && ViewCompat.isAttachedToWindow(root)){
            Snackbar.make(root, resId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTheme(R.style.AppTheme_Trophy);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Has to finish before onCreateView, which hands repository to the adapter and relies on
        // presenter in later callbacks.
        AppComponentImpl.builder()
                .dependencies(PelviRiaApplication.getServiceComponent())
                .module(new AppModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trophy, container, false);

        RecyclerView trophyRecycler = (RecyclerView) view.findViewById(R.id.activity_trophy_layout);
        trophyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });

        // Kept across view rebuilds in the same fragment instance; a new list is made only when
        // none exists yet.
        if (shownTrophyIds == null) {
            shownTrophyIds = new ArrayList<>();
        }

        Long profileId = getProfileId();
        // profileId == null turns animations on, so only that case plays award effects and sound.
        adapter = new TrophyAdapter(savedMaxPosition, soundPlayed, shownTrophyIds,
                profileId == null, repository, "TrophyList");
        trophyRecycler.setAdapter(adapter);

        trophyRecycler.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        Long profileId = getProfileId();
        // Reads the ids from the adapter, which adds to the shared list as rows bind.
        presenter.deleteItems((profileId == null), adapter.getShownTrophyIds());
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.release();
        presenter.deleteItem(getProfileId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter made in onCreateView ends with this view; a new view gets a new adapter.
        if (adapter.soundPlayer != null) {
            adapter.soundPlayer.release();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //Save the fragment's state here
        shownTrophyIds = adapter.getShownTrophyIds();
        soundPlayed = adapter.isSoundPlayed();
        // Kept in fields rather than in outState, so these values carry over only while this
        // fragment instance lives.
        savedMaxPosition = adapter.getMaxPosition();
    }

    public final Long getProfileId() {
        Bundle args = getArguments();
        // containsKey is needed because getLong returns 0 for a missing key, which would look like
        // a real id.
        if(args == null || !args.containsKey("profileId")) {
            return null;
        }
        return args.getLong("profileId");
    }

    @Override
    public void showItems(List<TrophyData> trophies) {
        // SyncView callback; it relies on the adapter made in onCreateView.
        adapter.setTrophies(trophies);
    }
}
