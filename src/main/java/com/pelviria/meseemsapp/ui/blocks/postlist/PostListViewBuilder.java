/*
 * Builds one PostListView step by step. The constructor creates the view at once, each with method
 * writes a package-visible field on it and returns the builder, and build checks that a parent
 * view group was set. Because the builder holds a single instance, calling build again returns the
 * same object, and setters called after build change a view that was already returned.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist;

import android.view.ViewGroup;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

public class PostListViewBuilder {

    /**
     * Created once per builder and never replaced.
     */
    private PostListView view;

    /**
     * Private, so builders come only from newBuilder.
     */
    private PostListViewBuilder() {
        view = new PostListView();
    }

    /**
     * Only parentViewGroup is checked. Fields whose setters were not called keep their defaults: 0
     * for appUserId, false for the flag and null for the references and screen name.
     */
    public PostListView build() {
        if (view.parentViewGroup == null) {
            throw new IllegalStateException("ParentViewGroup must be set.");
        }

        return view;
    }

    public static PostListViewBuilder newBuilder() {
        return new PostListViewBuilder();
    }

    public PostListViewBuilder withCreatePostRow(boolean shouldShowCreatePostRow) {
        view.shouldShowCreatePostRow = shouldShowCreatePostRow;

        return this;
    }

    public PostListViewBuilder withParentViewGroup(ViewGroup parent) {
        view.parentViewGroup = parent;

        return this;
    }

    public PostListViewBuilder withAppUserId(long appUserId) {
        view.appUserId = appUserId;

        return this;
    }

    public PostListViewBuilder withRefreshableDispatcher(RefreshableViewDispatcher refreshableViewDispatcher) {
        view.refreshableViewDispatcher = refreshableViewDispatcher;

        return this;
    }

    public PostListViewBuilder withUserActionsEventLogger(AnalyticsEventLogger userActionsEventLogger) {
        view.userActionsEventLogger = userActionsEventLogger;

        return this;
    }

    public PostListViewBuilder withCurrentScreenName(String currentScreenName) {
        view.currentScreenName = currentScreenName;

        return this;
    }
}
