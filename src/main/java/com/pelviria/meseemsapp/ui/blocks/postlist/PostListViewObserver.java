/*
 * Links the refresh dispatcher to a PostListView. On each update it compares the action code with
 * REFRESH_STARTED and, on a match, asks the view to refresh its posts; it ignores any other
 * action.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

public class PostListViewObserver extends RefreshableViewObserver {

    private final PostListView postListView;

    public PostListViewObserver(PostListView postListView) {
        this.postListView = postListView;
    }

    @Override
    public void update(RefreshableViewAction action) {
        // Action 1 requests a refresh of the list
        if (action.getAction() == RefreshableViewAction.REFRESH_STARTED) {
            this.postListView.refreshPosts();
        }
    }
}
