package com.pelviria.meseemsapp.modules.main.home.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.main.home.points.di.DaggerPointsComponent;
import com.pelviria.meseemsapp.modules.main.home.points.di.PointsModule;
import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Points page of the own profile: the user's balance and how many points are still missing for
 * the next thousand. It follows the stored balance and refreshes it when the profile is pulled to
 * refresh.
 */
public class PointsFragment extends Fragment implements PointsContract.View {

    private static final String CURRENT_SCREEN_NAME_ARG = "currentScreenName";
    /**
     * Points that make up one big unit of the balance (the next milestone shown on this page).
     */
    private static final long POINTS_PER_MILESTONE = 1000;

    @Inject
    PointsContract.Actions presenter;

    @BindView(R.id.points_textview)
    TextView pointsTextView;
    @BindView(R.id.points_to_megassem_textview)
    TextView pointsToMegaseemTextView;

    private Unbinder unbinder;

    public static PointsFragment createInstance(String currentScreenName) {
        PointsFragment fragment = new PointsFragment();
        Bundle args = new Bundle();
        args.putString(CURRENT_SCREEN_NAME_ARG, currentScreenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        unbinder = ButterKnife.bind(this, view);

        DaggerPointsComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .pointsModule(new PointsModule(this))
                .build().inject(this);

        // Subscribed while the view exists, so the balance is shown as soon as the page is built.
        presenter.subscribe();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void showPoints(long points) {
        // Values arriving after the view is gone are dropped.
        if (pointsTextView == null) {
            return;
        }
        pointsTextView.setText(formatPoints(points));
        // An exact multiple of a thousand still shows a whole thousand to go, never zero.
        pointsToMegaseemTextView.setText(formatPoints(POINTS_PER_MILESTONE - points % POINTS_PER_MILESTONE));
    }

    private String formatPoints(long points) {
        return getResources().getQuantityString(R.plurals.prices, (int) points,
                NumberFormat.getNumberInstance(Locale.getDefault()).format(points));
    }
}
