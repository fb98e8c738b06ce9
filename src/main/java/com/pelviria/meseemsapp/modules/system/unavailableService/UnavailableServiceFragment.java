package com.pelviria.meseemsapp.modules.system.unavailableService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.main.main.MainActivityCallback;

/**
 * The main screen's only page when no tab is enabled: it tells the user that the service is
 * unavailable for now and puts its title in the toolbar.
 */
public class UnavailableServiceFragment extends Fragment {

    private static final String ACTION_BAR_TITLE_EXTRA = "title";

    /**
     * The title travels in the arguments so that it survives recreation of the fragment.
     */
    public static UnavailableServiceFragment newInstance(String title) {
        UnavailableServiceFragment fragment = new UnavailableServiceFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ACTION_BAR_TITLE_EXTRA, title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unavailable_service, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the pager's only page, so it is always the visible one.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivityCallback && getArguments() != null) {
            ((MainActivityCallback) activity).setActionBarTitle(getArguments().getString(ACTION_BAR_TITLE_EXTRA, ""));
        }
    }
}
