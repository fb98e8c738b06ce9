/*
 * Injects a PostListFragment with two objects taken from AppComponent: a refreshable-view
 * dispatcher and a user-actions event logger. No module is involved and nothing is cached. Each
 * inject call therefore asks AppComponent afresh and receives whatever it returns.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListFragment;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPostListFragmentComponent implements PostListFragmentComponent {
  private final AppComponent appComponent;

  private DaggerPostListFragmentComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PostListFragment fragment) {
    injectPostListFragment(fragment);
  }

  /**
   * Each value is null-checked before it is set. A null from AppComponent fails here with a
   * NullPointerException instead of leaving a fragment field unset.
   */
  private PostListFragment injectPostListFragment(PostListFragment instance) {
    PostListFragment_MembersInjector.injectRefreshableViewDispatcher(instance, Preconditions.checkNotNull(appComponent.profileRefreshableViewDispatcher(), "Cannot return null from a non-@Nullable component method"));
    PostListFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException if appComponent was never set.
     */
    public PostListFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostListFragmentComponent(appComponent);
    }
  }
}
