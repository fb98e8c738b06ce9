/*
 * Shows a scrollable list of posts inside a parent ViewGroup and serves as both the list's view
 * and its router. PostListViewBuilder fills the package fields. attachToParentViewGroup then
 * injects the observer and the two action objects, passing this instance as view and router
 * together with appUserId. Next it builds the adapter and RecyclerView, subscribes both action
 * objects, requests posts with 0, registers with the shared dispatcher and adds the RecyclerView
 * to the parent. detachView undoes these steps. The action objects call back the show and navigate
 * methods, which forward to the adapter or start activities from the parent's context.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.TopicFeedActivity;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList.TopicSelectionSubscribedListRouter;
import com.pelviria.meseemsapp.ui.blocks.postlist.adapter.PostListAdapter;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.meseemsapp.ui.blocks.postlist.di.DaggerPostListComponent;
import com.pelviria.meseemsapp.ui.blocks.postlist.di.PostListModule;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import javax.inject.Inject;

public class PostListView implements PostListContract.View, PostListContract.Router {

    //All following attributes are package-protected because they need to be accessed from the Builder
    ViewGroup parentViewGroup;
    /**
     * Handed to PostListModule at injection time; updateViewWithCurrentAppUserId later changes
     * only the adapter, not this field.
     */
    long appUserId;
    boolean shouldShowCreatePostRow;
    /**
     * Shared with the hosting fragment. This view both registers its observer with the dispatcher
     * and sends REFRESH_FINISHED through it.
     */
    RefreshableViewDispatcher refreshableViewDispatcher;
    AnalyticsEventLogger userActionsEventLogger;
    String currentScreenName;

    /**
     * The same stored instance is passed to addObserver and deleteObserver, which lets detachView
     * remove exactly what attach registered.
     */
    @Inject
    RefreshableViewObserver refreshableViewObserver;

    /**
     * Subscribed in attachToParentViewGroup and unsubscribed in detachView, and also used for
     * loading and refreshing the list.
     */
    @Inject
    PostListContract.PostListActions postListActions;
    @Inject
    PostListContract.PostActions postActions;

    /**
     * Both stay null until attachToParentViewGroup runs configureRecyclerView.
     */
    private RecyclerView recyclerView;
    private PostListAdapter adapter;

    /**
     * Package-private, so code outside this package must create instances through
     * PostListViewBuilder.
     */
    PostListView() {

    }

    /**
     * Must run after injection, because the adapter takes the injected action objects. Each call
     * creates a new adapter and RecyclerView using the parent's context.
     */
    private void configureRecyclerView() {
        adapter = new PostListAdapter(postListActions, postActions, this, userActionsEventLogger, currentScreenName, shouldShowCreatePostRow);

        recyclerView = new RecyclerView(parentViewGroup.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentViewGroup.getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
    }

    public void attachToParentViewGroup() {
        // The builder already rejects a missing parent; this check covers a view whose parent
        // field was cleared afterwards. It throws without a message.
        if (parentViewGroup == null) {
            throw new IllegalStateException();
        }

        // This instance is passed twice because it implements both the View and the Router
        // contract that the module expects.
        DaggerPostListComponent.builder()
            .appComponent(PelviRiaApplication.getAppComponent())
            .postListModule(new PostListModule(this, this, appUserId))
            .build()
            .inject(this);

        configureRecyclerView();

        // Both action objects are subscribed before the first load is requested with 0; detachView
        // unsubscribes them in the reverse order.
        postActions.subscribe();
        postListActions.subscribe();

        postListActions.loadMorePosts(0);

        // Registering the injected observer lets notifications sent through the dispatcher reach
        // this list.
        refreshableViewDispatcher.addObserver(refreshableViewObserver);

        // configureRecyclerView has just created this RecyclerView, so it normally has no parent.
        // The check guards addView, which throws if the child already has one.
        if (recyclerView.getParent() == null) {
            parentViewGroup.addView(recyclerView);
        }
    }

    /**
     * Must follow attachToParentViewGroup, since it uses the action objects, observer and
     * RecyclerView that method set up.
     */
    public void detachView() {
        postListActions.unsubscribe();
        postActions.unsubscribe();

        refreshableViewDispatcher.deleteObserver(refreshableViewObserver);

        // Clearing the adapter before removing the RecyclerView detaches the adapter from it.
        recyclerView.setAdapter(null);
        parentViewGroup.removeView(recyclerView);
    }

    /**
     * Called by PostListViewObserver when a REFRESH_STARTED action arrives.
     */
    public void refreshPosts() {
        postListActions.refreshData();
    }

    @Override
    public void showPosts(RetrievePostsResponse response) {
        // Adds the response's posts together with their authors and votes to the adapter.
        adapter.addPosts(response.Posts, response.Authors, response.Votes);
        // PostListViewObserver refreshes only on REFRESH_STARTED, so this REFRESH_FINISHED
        // notification does not make it reload the list.
        refreshableViewDispatcher.notifyObservers(new RefreshableViewAction<>(RefreshableViewAction.REFRESH_FINISHED, null));
    }

    @Override
    public void showAllPostsLoaded() {
        adapter.setAllPostsWereLoaded();
    }

    @Override
    public void showNonInteractiveMessage(int messageResId) {
        String message = parentViewGroup.getContext().getString(messageResId);
        View rootView = parentViewGroup.getRootView();

        // The snackbar is shown only while the root view is attached to a window; otherwise the
        // message is dropped without notice.
        if (rootView != null && ViewCompat.isAttachedToWindow(rootView))
        {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showEmptyPostList() {
        adapter.clearPosts();
    }

    @Override
    public void showEditPostScreen(SubmitPostViewModel viewModel) {
        Intent intent = SubmitPostActivity.createIntent(parentViewGroup.getContext(), viewModel);
        parentViewGroup.getContext().startActivity(intent);
    }

    @Override
    public void showCreateReplyScreen(EditPostViewModel viewModel, long topicId) {
        // The topic id goes into the same "PostId" extra that navigateToPostDetailsScreen uses for
        // a post id.
        Intent intent = PostDetailActivity.createIntent(parentViewGroup.getContext(), viewModel);
        intent.putExtra("PostId", topicId);
        parentViewGroup.getContext().startActivity(intent);
    }

    /**
     * This and the following vote, favorite and report callbacks forward the post id and the count
     * unchanged to the adapter.
     */
    @Override
    public void showPostAsUpvoted(long postId, int postVoteRemainingAttempts) {
        adapter.showPostAsUpvoted(postId, postVoteRemainingAttempts);
    }

    @Override
    public void showPostAsDownvoted(long postId, int postVoteRemainingAttempts) {
        adapter.showPostAsDownvoted(postId, postVoteRemainingAttempts);
    }

    @Override
    public void showPostWithNoRatingVote(long postId, int postVoteRemainingAttempts) {
        adapter.showPostWithNoRatingVote(postId, postVoteRemainingAttempts);
    }

    @Override
    public void showPostAsFavorited(long postId, int favoritedPosts) {
        adapter.showPostAsFavorited(postId, favoritedPosts);
    }

    @Override
    public void showPostAsUnfavorited(long postId, int favoritedPosts) {
        adapter.showPostAsUnfavorited(postId, favoritedPosts);
    }

    @Override
    public void showPostAsReported(long postId, int reportedPosts) {
        adapter.showPostAsReported(postId, reportedPosts);
    }

    @Override
    public void showPostAsUnreported(long postId, int reportedPosts) {
        adapter.showPostAsUnreported(postId, reportedPosts);
    }

    /**
     * Removal is handled inside the adapter using the row position. Edition and creation below
     * ignore both arguments and reload the whole list through refreshData.
     */
    @Override
    public void showProcessingPostRemoval(long postId, int position) {
        adapter.showProcessingPostRemoval(postId, position);
    }

    @Override
    public void showProcessingPostEdition(long postId, int position) {
        postListActions.refreshData();
    }

    @Override
    public void showProcessingPostCreation(long postId, int position) {
        postListActions.refreshData();
    }

    @Override
    public void updateViewWithCurrentAppUserId(long appUserId) {
        adapter.setCurrentAppUserId(appUserId);
    }

    @Override
    public void showErrorVotingInOwnPost() {
        // Both error helpers look up a string resource and pass it to showErrorDialog.
        showErrorDialog(parentViewGroup.getResources().getString(R.string.cant_vote_in_itself));
    }

    @Override
    public void showErrorRemovingPost() {
        showErrorDialog(parentViewGroup.getResources().getString(R.string.cant_remove_reply));
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // Error-style dialog with the cancel button hidden, so the OK button is its only action.
        SweetAlertDialog errorDialog = new SweetAlertDialog(parentViewGroup.getContext(), SweetAlertDialog.ERROR_TYPE);

        errorDialog.setTitleText(parentViewGroup.getResources().getString(R.string.error))
                .setContentText(errorMessage)
                .showCancelButton(false)
                .setConfirmText(parentViewGroup.getResources().getString(R.string.dialog_ok));

        errorDialog.show();
    }

    @Override
    public void navigateToAuthorScreen(long authorId, boolean authorIsAppUser) {
        Intent intent = ProfileActivity.createIntent(parentViewGroup.getContext(), authorId, authorIsAppUser);
        parentViewGroup.getContext().startActivity(intent);
    }

    @Override
    public void navigateToPostDetailsScreen(long postId, EditPostViewModel editPostViewModel) {
        Intent intent = PostDetailActivity.createIntent(parentViewGroup.getContext(), editPostViewModel);
        intent.putExtra("PostId", postId);

        parentViewGroup.getContext().startActivity(intent);
    }

    @Override
    public void navigateToInAppBrowserScreen(String link) {
        Intent intent = InAppBrowserActivity.createIntent(parentViewGroup.getContext(), link);
        parentViewGroup.getContext().startActivity(intent);
    }

    @Override
    public void navigateToTopic(long topicId) {
        Context context = parentViewGroup.getContext();

        // When the parent has no context, the method does nothing.
        if (context != null) {
            Intent topicFeedIntent = new Intent(context, TopicFeedActivity.class);
            topicFeedIntent.putExtra("com.pelviria.meseemsapp.modules.social.feed.topicfeed.TopicIdParam", topicId);

            context.startActivity(topicFeedIntent);
        }
    }

    @Override
    public void navigateToCreatePostScreen(Long topicId, boolean isTopicFeedPost) {
        // FLAG_ACTIVITY_NO_HISTORY keeps the topic-selection screen off the back stack once the
        // user leaves it. The extra tells that screen which direction to take.
        Intent topicFeedIntent = TopicSelectionSubscribedListRouter.createIntent(parentViewGroup.getContext());
        topicFeedIntent.putExtra("SUBMIT_DIRECTION", "GO_TO_SUBMIT");
        topicFeedIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        parentViewGroup.getContext().startActivity(topicFeedIntent);
    }
}
