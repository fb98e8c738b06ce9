/*
 * Hosts a post list on screen. createInstance packs the app user id, the create-post-row flag and
 * a screen name into the fragment arguments, and onAttach copies them into fields. onCreateView
 * then injects the refresh dispatcher and analytics logger, builds a PostListView over the
 * inflated root view group and attaches it. This order matters, because the builder reads both the
 * argument fields and the injected members. onDetach detaches the list again.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.ui.blocks.postlist.di.DaggerPostListFragmentComponent;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import javax.inject.Inject;
import javax.inject.Named;

public class PostListFragment extends Fragment {
    /**
     * Argument keys. The first two are public, so they can be used outside this class; the
     * screen-name key is private and used only by createInstance and onAttach.
     */
    public static final String FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG = "POST_LIST_SHOULD_SHOW_CREATE_POST_ROW_ARG";
    public static final String FEED_APP_USER_ID_ARG = "POST_LIST_APP_USER_ID_ARG";
    private static final String CURRENT_SCREEN_NAME_ARG = "currentScreenNameArg";

    private boolean shouldShowCreatePostRow;
    private long appUserId;
    private String currentScreenName;

    private PostListView postListView;

    /**
     * These members are package-visible rather than private because the members injector in this
     * package assigns them directly.
     */
    @Inject
    @Named("RefreshableViewDispatcher")
    RefreshableViewDispatcher refreshableViewDispatcher;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    public static PostListFragment createInstance(long appUserId, boolean shouldShowCreatePostRow, String currentScreenName) {
        PostListFragment f = new PostListFragment();

        Bundle args = new Bundle();

        args.putBoolean(PostListFragment.FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG, shouldShowCreatePostRow);
        args.putLong(PostListFragment.FEED_APP_USER_ID_ARG, appUserId);
        args.putString(CURRENT_SCREEN_NAME_ARG, currentScreenName);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        final Bundle args = getArguments();

        // With no arguments, appUserId stays 0 and currentScreenName stays null, while the
        // create-post row still defaults to shown. With arguments, a missing flag also defaults to
        // true and a missing screen name becomes an empty string.
        if (args != null) {
            if (args.containsKey(PostListFragment.FEED_APP_USER_ID_ARG)) {
                appUserId = args.getLong(PostListFragment.FEED_APP_USER_ID_ARG);
            }

            shouldShowCreatePostRow = args.getBoolean(PostListFragment.FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG, true);

            currentScreenName = args.getString(CURRENT_SCREEN_NAME_ARG, "");
        } else {
            shouldShowCreatePostRow = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_post_list, container, false);

        ViewGroup rootViewGroup = v.findViewById(R.id.rootView);

        // Injection must happen before the builder below, which needs refreshableViewDispatcher
        // and userActionsEventLogger to be set.
        DaggerPostListFragmentComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .build()
                .inject(this);

        // If onCreateView runs again on this instance, the previous list is detached first, so its
        // subscriptions and dispatcher observer are released before a new list replaces it.
        if (postListView != null) {
            postListView.detachView();
        }

        postListView = PostListViewBuilder.newBuilder()
                .withParentViewGroup(rootViewGroup)
                .withCreatePostRow(shouldShowCreatePostRow)
                .withAppUserId(appUserId)
                .withRefreshableDispatcher(refreshableViewDispatcher)
                .withUserActionsEventLogger(userActionsEventLogger)
                .withCurrentScreenName(currentScreenName)
                .build();

        // Attaching subscribes the list's action objects, requests the first posts and adds the
        // list to rootViewGroup.
        postListView.attachToParentViewGroup();

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Releases the list's subscriptions, dispatcher observer and RecyclerView when the
        // fragment leaves its context.
        postListView.detachView();
    }
}
