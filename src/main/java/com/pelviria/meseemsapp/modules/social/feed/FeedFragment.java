/*
 * Shows a scrollable list of social posts and acts as the view half of a presenter pair: it turns
 * each presenter callback into an adapter update, a dialog, a snackbar or a new screen started by
 * intent. Display options come from the fragment arguments and are read in onAttach before
 * injection, because the resolved filters are handed to the module that builds the presenter.
 * onCreateView binds the views and builds the adapter around the injected presenter and logger,
 * and onViewCreated asks the presenter to load and subscribe. Every resume reloads the data, and
 * onDestroy unsubscribes. When the fragment is resumed and visible and uses the topic-list header,
 * it puts either a search bar or a title into the host's action bar.
 */
package com.pelviria.meseemsapp.modules.social.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.library.utils.ScreenUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivityCallback;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchActivity;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.adapter.FeedAdapter;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.feed.data.PostFiltersWrapper;
import com.pelviria.meseemsapp.modules.social.feed.di.DaggerFeedComponent;
import com.pelviria.meseemsapp.modules.social.feed.di.FeedModule;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListRouter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList.TopicSelectionSubscribedListActivity;
import com.pelviria.ui.widget.searchbar.SearchBar;
import com.pelviria.ui.widget.searchbar.listeners.OnFocusChangedListener;

import javax.inject.Inject;

public class FeedFragment extends Fragment implements FeedContract.View, OnFocusChangedListener {

    /**
     * The tag is the fully qualified class name, and it prefixes the argument keys below so they
     * cannot clash with keys from other classes in the same Bundle.
     */
    public static final String FRAGMENT_TAG = FeedFragment.class.getName();

    public static final String FEED_FILTERS_ARG = FRAGMENT_TAG + ".FEED_FILTERS_ARG";
    public static final String FEED_HEADER_TYPE_ARG = FRAGMENT_TAG + ".FEED_HEADER_TYPE_ARG";
    public static final String FEED_SHOULD_SHOW_MENU_ARG = FRAGMENT_TAG + ".FEED_SHOULD_SHOW_MENU_ARG";
    public static final String FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG = FRAGMENT_TAG + ".FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG";

    /**
     * These request codes tell results apart in onActivityResult, but only
     * SELECT_TOPIC_REQUEST_POST is acted on there; the other screens' changes are picked up by the
     * reload in onResume.
     */
    private static final int REPLY_REQUEST_CODE = 186;
    private static final int NEW_POST_REQUEST_CODE = 187;
    private static final int EDIT_POST_REQUEST_CODE = 188;
    private static final int SELECT_TOPIC_REQUEST_POST = 189;

    /**
     * Passed as the screen attribute of every analytics event logged here and to the adapter.
     */
    private static final String screenName = "Feed";
    /**
     * Unlike the keys above, this key has no class-name prefix; getTitle reads it back with an
     * empty-string default.
     */
    private static final String ACTION_BAR_TITLE_EXTRA = "title";

    /**
     * Sets no filters, so onAttach falls back to the default filter. The create-post-row flag is
     * also left unset, so that row is shown.
     */
    public static FeedFragment createInstance(int headerType, boolean shouldShowMenu, String title) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putInt(FEED_HEADER_TYPE_ARG, headerType);
        args.putBoolean(FEED_SHOULD_SHOW_MENU_ARG, shouldShowMenu);
        args.putString(ACTION_BAR_TITLE_EXTRA, title);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds on the base factory with an empty title. getArguments() is non-null here because that
     * factory has already set a Bundle.
     */
    public static FeedFragment createInstance(PostFiltersWrapper filters, int headerType, boolean shouldShowMenu) {
        FeedFragment fragment = createInstance(headerType, shouldShowMenu, "");

        fragment.getArguments().putParcelable(FEED_FILTERS_ARG, filters);

        return fragment;
    }

    /**
     * Layers the create-post-row flag on top of the filtered factory, so all five arguments are
     * present.
     */
    public static FeedFragment createInstance(PostFiltersWrapper filters, int headerType, boolean shouldShowMenu, boolean shouldShowCreatePostRow) {
        FeedFragment fragment = createInstance(filters, headerType, shouldShowMenu);

        fragment.getArguments().putBoolean(FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG, shouldShowCreatePostRow);

        return fragment;
    }

    /**
     * Null until DaggerFeedComponent injects them at the end of onAttach. Anything that uses them,
     * such as building the adapter, has to run after attach.
     */
    @Inject FeedContract.Actions presenter;
    @Inject AnalyticsEventLogger userActionsEventLogger;

    /**
     * Assigned by ButterKnife.bind in onCreateView, so the view callbacks below assume the view
     * has been created.
     */
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview) RecyclerView postListRecyclerView;

    /**
     * Built once per onCreateView. It keeps the header type and create-post flag it was given at
     * that moment.
     */
    private FeedAdapter adapter;
    private PostFiltersWrapper filters;
    private int headerType;
    private boolean shouldShowMenu;
    private boolean shouldShowCreatePostRow;
    /**
     * Kept so the presenter's later showCreatePostScreenAfterSubscribingToTopic can close the
     * dialog that started the subscription.
     */
    private SweetAlertDialog subscribeAndCreatePostDialog;
    /**
     * Replaced with a new instance each time configureSearchBar runs.
     */
    private SearchBar searchBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(FEED_FILTERS_ARG)) {
                filters = args.getParcelable(FEED_FILTERS_ARG);
            } else {
                filters = PostFiltersWrapper.createDefaultFilter();
            }

            // A missing header type is treated as 0, the same as when there are no arguments at
            // all.
            if (args.containsKey(FEED_HEADER_TYPE_ARG)) {
                headerType = args.getInt(FEED_HEADER_TYPE_ARG, 0);
            } else {
                headerType = 0;
            }

            // The menu is hidden unless the caller asks for it, while the create-post row is shown
            // unless the caller turns it off.
            shouldShowMenu = args.getBoolean(FEED_SHOULD_SHOW_MENU_ARG, false);
            shouldShowCreatePostRow = args.getBoolean(FEED_SHOULD_SHOW_CREATE_POST_ROW_ARG, true);
        } else {
            // With no arguments, shouldShowMenu keeps its field default of false.
            filters = PostFiltersWrapper.createDefaultFilter();
            headerType = 0;
            shouldShowCreatePostRow = true;
        }

        // A new component is built on every attach. FeedModule receives this fragment as the view
        // together with the filters resolved above, so injection must come after argument parsing.
        DaggerFeedComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .feedModule(new FeedModule(this, this.filters))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_feed, container, false);

        // Must run before the configure calls, which use the bound swipeRefreshLayout and
        // postListRecyclerView.
        ButterKnife.bind(this, rootView);

        configureSwipeToRefreshLayout();
        configurePostListRecyclerView();
        // Options callbacks are only delivered when shouldShowMenu is true.
        setHasOptionsMenu(shouldShowMenu);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On first display, onResume also calls refreshData right after this, so the load is
        // requested twice. The subscribe call is undone by unsubscribe in onDestroy.
        presenter.refreshData();
        presenter.subscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // This repeats the setHasOptionsMenu gate, so the topic menu is inflated only for
        // fragments created with the menu flag set.
        if (shouldShowMenu) {
            inflater.inflate(R.menu.menu_topic, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the show-topics action is handled here; any other item is passed on to the
        // superclass.
        if (item.getItemId() == R.id.action_show_topics) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvigt_to_grp_slctn_scrn_tppd", screenName));

            showTopicFullList();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // TOPIC_SELECTED_RESULT_CODE is sent back when a topic was selected
        if (requestCode == SELECT_TOPIC_REQUEST_POST && resultCode == TopicSelectionFullListActivity.TOPIC_SELECTED_RESULT_CODE) {
            long topicId = data.getLongExtra("TopicId", 0);
            if (topicId > 0) {
                showTopicFeed(topicId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after super.onResume so that isResumed() is already true when
        // configureActionBar checks visibility.
        configureActionBar();
        presenter.refreshData();
    }

    /**
     * TOPIC_LIST_HEADER is the only header type that enables action bar configuration.
     */
    private boolean hasTopicListHeader() {
        return (headerType == FeedHeaderAdapterDelegate.HeaderType.TOPIC_LIST_HEADER);
    }

    private void showTopicFullList() {
        // Started for result with SELECT_TOPIC_REQUEST_POST so that onActivityResult can open the
        // topic the user picks.
        Intent intent = TopicSelectionFullListRouter.createIntent(getContext());
        startActivityForResult(intent, SELECT_TOPIC_REQUEST_POST);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Replaces the default animation for the activity that was just launched.
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribe();
    }

    private void configureSwipeToRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same reload as onResume.
                presenter.refreshData();
            }
        });
    }

    private void configurePostListRecyclerView() {
        adapter = new FeedAdapter(this.presenter, this.userActionsEventLogger, screenName, this.headerType, this.shouldShowCreatePostRow);
        postListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        postListRecyclerView.setAdapter(adapter);
    }

    // region FeedContract.View Implementation

    @Override
    public void setRefreshing(boolean refreshing) {
        // The presenter drives the spinner shown during pull-to-refresh.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showEmptyPostList() {
        adapter.clearPosts();
    }

    @Override
    public void showPosts(RetrievePostsResponse posts) {
        // Passes the posts together with their authors and votes, each taken as a separate field
        // of the response.
        adapter.addPosts(posts.Posts, posts.Authors, posts.Votes);
    }

    @Override
    public void setHeaderData(Object headerData) {

        // Only a private TopicModel header blocks screenshots. Nothing in this class turns the
        // block off again.
        if (headerData instanceof TopicModel) {
            if (((TopicModel) headerData).isPrivate()) {
                ScreenUtils.disableScreenshot(this);
            }
        }

        adapter.setHeaderData(headerData);
    }

    @Override
    public void showPostAsUpvoted(long postId, int position) {
        // The vote, favorite and report callbacks all pass both the post id and its adapter
        // position, so the adapter can update that one row.
        adapter.showPostAsUpvoted(postId, position);
    }

    @Override
    public void showPostAsDownvoted(long postId, int position) {
        adapter.showPostAsDownvoted(postId, position);
    }

    @Override
    public void showPostWithNoRatingVote(long postId, int position) {
        adapter.showPostWithNoRatingVote(postId, position);
    }

    @Override
    public void showPostAsFavorited(long postId, int position) {
        adapter.showPostAsFavorited(postId, position);
    }

    @Override
    public void showPostAsUnfavorited(long postId, int position) {
        adapter.showPostAsUnfavorited(postId, position);
    }

    @Override
    public void showPostAsReported(long postId, int position) {
        adapter.showPostAsReported(postId, position);
    }

    @Override
    public void showPostAsUnreported(long postId, int position) {
        adapter.showPostAsUnreported(postId, position);
    }

    @Override
    public void updateViewWithCurrentAppUserId(long currentAppUserId) {
        adapter.setCurrentAppUserId(currentAppUserId);
    }

    @Override
    public void showErrorRemovingPost() {
        // Both specific errors go through showErrorDialog with a localized message.
        String errorMessage = getString(R.string.cant_remove_reply);
        showErrorDialog(errorMessage);
    }

    @Override
    public void showErrorVotingInOwnPost() {
        String errorMessage = getString(R.string.cant_vote_in_itself);
        showErrorDialog(errorMessage);
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // An error dialog with only an OK button and no cancel button.
        SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.error))
                .setContentText(errorMessage)
                .showCancelButton(false)
                .setConfirmText(getString(R.string.dialog_ok));
        dialog.show();
    }

    @Override
    public void showProcessingPostRemoval(long postId, int position) {
        adapter.showProcessingPostRemoval(postId, position);
    }

    /**
     * Intentionally empty: nothing on screen changes after a successful delete.
     */
    @Override
    public void showSuccessfulPostDelete() {
    }

    @Override
    public void showProcessingPostEdition(long postId, int position) {
        // Editing and creating a post both reload the whole list; the postId and position
        // arguments are not used.
        presenter.refreshData();
    }

    @Override
    public void showProcessingPostCreation(long postId, int position) {
        presenter.refreshData();
    }

    @Override
    public void showInteractiveMessageToSubscribeToTopic(long topicId, final String topicName) {
        // Stored in a field so a later presenter callback can dismiss it after the subscription
        // succeeds.
        subscribeAndCreatePostDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
        subscribeAndCreatePostDialog.setTitleText(getString(R.string.topic_not_subscribed_title))
                .setContentText(getString(R.string.topic_not_subscribed_message))
                .setCancelText(getString(R.string.topic_not_subscribed_cancel))
                .setConfirmText(getString(R.string.topic_not_subscribed_subscribe))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("sbscrb_and_crt_pst_tppd", screenName)
                                .addAttribute("topicId", topicId)
                                .addAttribute("topicName", topicName));
                        // On confirm, the dialog changes into a progress spinner instead of
                        // closing. It stays open until showCreatePostScreenAfterSubscribingToTopic
                        // dismisses it.
                        sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        sDialog.showCancelButton(false).setTitleText("").setContentText(getString(R.string.processing));
                        presenter.subscribeToTopicAndShowCreatePostScreen(topicId);
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_sbscrb_and_pst_tppd", screenName)
                                .addAttribute("topicId", topicId)
                                .addAttribute("topicName", topicName));
                        // Cancel logs its own event and then closes the dialog with no call to the
                        // presenter.
                        sDialog.dismissWithAnimation();
                    }
                });
        subscribeAndCreatePostDialog.show();
    }

    @Override
    public void showActivityTitle(String title) {

        // getActivity() returns null once the fragment is detached. In that case the title is
        // dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Looks up the toolbar in the host activity's layout. A host without R.id.toolbar is
        // silently ignored.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void showCreatePostScreenAfterSubscribingToTopic(long topicId) {
        // The dialog exists only if showInteractiveMessageToSubscribeToTopic ran earlier, so it
        // may still be null here.
        if (subscribeAndCreatePostDialog != null) {
            subscribeAndCreatePostDialog.dismiss();
        }

        showCreatePostScreen(topicId);
    }

    @Override
    public void showNonInteractiveMessage(int resourceMessageId) {

        // Snackbar.make needs a view to attach to. If the view is gone or not attached to a
        // window, the message is dropped.
        if (this.swipeRefreshLayout != null
                && ViewCompat.isAttachedToWindow(this.swipeRefreshLayout)) {
            Snackbar.make(this.swipeRefreshLayout, resourceMessageId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showCreatePostScreen(Long withTopicId) {
        Intent intent = new Intent(getContext(), SubmitPostActivity.class);

        // A null topic id opens a blank create screen. A non-null id prefills the topic through
        // the view model.
        if (withTopicId != null) {
            SubmitPostViewModel vm = SubmitPostViewModel.Builder.newBuilder()
                    .withTopicId(withTopicId)
                    .build();
            // This extra key is a string literal, so it must match the key SubmitPostActivity
            // reads.
            intent.putExtra("SubmitPostActivity.SUBMIT_POST_VIEW_MODEL", vm);
        }

        startActivityForResult(intent, NEW_POST_REQUEST_CODE);
        showSlideTransition();
    }

    @Override
    public void showPostDetailsScreen(long postId, EditPostViewModel viewModel) {
        // Started without a result. The reload in onResume refreshes any changes made on the
        // detail screen.
        Intent intent = PostDetailActivity.createIntent(getContext(), viewModel);
        intent.putExtra("PostId", postId);
        startActivity(intent);
    }

    @Override
    public void showTopicFeed(long topicId) {
        Intent intent = new Intent(getContext(), TopicFeedActivity.class);
        // A fully spelled-out key that TopicFeedActivity must read under exactly this name.
        intent.putExtra("com.pelviria.meseemsapp.modules.social.feed.topicfeed.TopicIdParam", topicId);
        startActivity(intent);
    }

    @Override
    public void showTopicSelection() {
        Intent intent = new Intent(getContext(), TopicSelectionSubscribedListActivity.class);
        intent.putExtra("SUBMIT_DIRECTION", "GO_TO_SUBMIT");
        startActivity(intent);
        showSlideTransition();
    }

    @Override
    public void showAllPostsLoaded() {
        // Stops the refresh spinner before telling the adapter that no more posts remain.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setAllPostsWereLoaded();
    }

    @Override
    public void showEditPostScreen(SubmitPostViewModel viewModel) {
        Intent intent = SubmitPostActivity.createIntent(getContext(), viewModel);
        startActivityForResult(intent, EDIT_POST_REQUEST_CODE);
        showSlideTransition();
    }

    @Override
    public void showAuthorScreen(long authorId, boolean isPrivate) {
        Intent intent = ProfileActivity.createIntent(getContext(), authorId, isPrivate);
        // Started through the Context rather than the fragment, so no result comes back to this
        // fragment.
        getContext().startActivity(intent);
    }

    @Override
    public void showCreateReplyScreen(EditPostViewModel viewModel, long requestId) {
        // Uses the same detail screen as showPostDetailsScreen, but started for result with
        // REPLY_REQUEST_CODE.
        Intent intent = PostDetailActivity.createIntent(getContext(), viewModel);
        intent.putExtra("PostId", requestId);
        startActivityForResult(intent, REPLY_REQUEST_CODE);
        showSlideTransition();
    }

    @Override
    public void showInAppBrowserScreen(String url) {
        Intent intent = InAppBrowserActivity.createIntent(getContext(), url);
        getContext().startActivity(intent);
        showSlideTransition();
    }

    @Override
    public void showEditReplyScreen(SubmitPostViewModel viewModel, long entityId) {
        Intent intent = SubmitPostActivity.createIntent(getContext(), viewModel);
        startActivityForResult(intent, EDIT_POST_REQUEST_CODE);
        showSlideTransition();
    }

    // endregion

    public void showSlideTransition() {
        Activity activity = getActivity();
        if (activity != null) {
            // Applies the slide animation to the activity that was just started. Each navigation
            // helper calls this right after starting a screen.
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    private void showTypeAheadActivity() {
        startActivity(new Intent(getContext(), TypeAheadSearchActivity.class));
    }

    /**
     * User Interface
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the fragment is attached. configureActionBar returns early
        // when there is no activity.
        super.setUserVisibleHint(isVisibleToUser);

        configureActionBar();
    }

    private void configureActionBar() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The action bar changes only when the fragment is both user-visible and resumed, and only
        // for the topic-list header. For any other header the host's action bar is left alone.
        if (isVisibleForUser()) {
            if (hasTopicListHeader()) {
                if (this.presenter.isSearchEnabled()) {
                    configureSearchBar(activity);
                } else {
                    setActionBarTitle(activity, getTitle());
                }
            }
        }
    }

    private void configureSearchBar(Activity activity) {
        try {
            // A host that is not an AppCompatActivity throws ClassCastException here. The catch
            // logs it and leaves the action bar unchanged.
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            androidx.appcompat.app.ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {

                // The search bar is not editable, so tapping it opens the type-ahead screen
                // instead of accepting text here.
                searchBar = new SearchBar(getContext());
                searchBar.setTextHint(R.string.search_hint);
                searchBar.setEditableText(false);
                searchBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("open_search_tppd", screenName));
                        showTypeAheadActivity();
                    }
                });

                // Clears the host title so the custom search view stands alone.
                setActionBarTitle(activity, "");

                androidx.appcompat.app.ActionBar.LayoutParams layoutParams = new androidx.appcompat.app.ActionBar.LayoutParams(
                        androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                        androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT
                );

                actionBar.setCustomView(searchBar.getSearchView(), layoutParams);
                // setDisplayOptions replaces all the flags, so only the custom view and home are
                // shown and the title flag is switched off.
                actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM | androidx.appcompat.app.ActionBar.DISPLAY_SHOW_HOME);
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(e);
        }
    }

    private void setActionBarTitle(Activity activity, String actionbarTitle) {
        // Only hosts that implement MainActivityCallback receive the title; other hosts are
        // skipped. The instanceof test also rules out a null activity.
        if (activity != null && activity instanceof MainActivityCallback) {
            MainActivityCallback mainActivityCallback = (MainActivityCallback) activity;
            mainActivityCallback.setActionBarTitle(actionbarTitle);
        }
    }

    private boolean isVisibleForUser() {
        // Both are required: a fragment in a pager can be resumed while its visibility hint is
        // false.
        return (getUserVisibleHint() && isResumed());
    }

    private String getTitle() {
        Bundle args = getArguments();
        if (args != null) {
            // Returns the title stored by the first factory. Fragments built by the filtered
            // factories store "", so they get an empty title.
            return args.getString(ACTION_BAR_TITLE_EXTRA, "");
        }

        return "";
    }

    //region OnFocusChangedListener implementation

    @Override
    public void onFocusChanged(boolean isOnFocus) {
        // Gaining focus opens the type-ahead screen; losing focus does nothing.
        if (isOnFocus) {
            showTypeAheadActivity();
        }
    }

    //endregion

}
