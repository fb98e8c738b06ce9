/*
 * Sets the three injected fields of PostListView: the refresh observer and the list and post
 * action objects. injectMembers asks each stored provider for a value once per call, in that
 * order. The static inject methods assign the package-visible fields directly, which requires this
 * class to be in the same package, and they can also be called on their own with an already
 * obtained value.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist;

import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListView_MembersInjector implements MembersInjector<PostListView> {
  private final Provider<RefreshableViewObserver> refreshableViewObserverProvider;

  private final Provider<PostListContract.PostListActions> postListActionsProvider;

  private final Provider<PostListContract.PostActions> postActionsProvider;

  public PostListView_MembersInjector(
      Provider<RefreshableViewObserver> refreshableViewObserverProvider,
      Provider<PostListContract.PostListActions> postListActionsProvider,
      Provider<PostListContract.PostActions> postActionsProvider) {
    this.refreshableViewObserverProvider = refreshableViewObserverProvider;
    this.postListActionsProvider = postListActionsProvider;
    this.postActionsProvider = postActionsProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PostListView> create(
      Provider<RefreshableViewObserver> refreshableViewObserverProvider,
      Provider<PostListContract.PostListActions> postListActionsProvider,
      Provider<PostListContract.PostActions> postActionsProvider) {
    return new PostListView_MembersInjector(
        refreshableViewObserverProvider, postListActionsProvider, postActionsProvider);
  }

  /**
   * These are the fields attachToParentViewGroup uses right after injection: both action objects
   * for the adapter and subscriptions, and the observer for the dispatcher. A new value is
   * requested from each provider on every call.
   */
  @Override
  public void injectMembers(PostListView instance) {
    injectRefreshableViewObserver(instance, refreshableViewObserverProvider.get());
    injectPostListActions(instance, postListActionsProvider.get());
    injectPostActions(instance, postActionsProvider.get());
  }

  public static void injectRefreshableViewObserver(
      PostListView instance, RefreshableViewObserver refreshableViewObserver) {
    instance.refreshableViewObserver = refreshableViewObserver;
  }

  public static void injectPostListActions(
      PostListView instance, PostListContract.PostListActions postListActions) {
    instance.postListActions = postListActions;
  }

  public static void injectPostActions(
      PostListView instance, PostListContract.PostActions postActions) {
    instance.postActions = postActions;
  }
}
