/*
 * Injects a ProfileActivity with a user-action event logger taken from AppComponent. The builder
 * must receive a non-null AppComponent before build. The component keeps that AppComponent and
 * queries it on each injection.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerProfileRouterComponent implements ProfileRouterComponent {
  private final AppComponent appComponent;

  /**
   * Private; reached only through Builder.build.
   */
  private DaggerProfileRouterComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    // The logger is fetched from AppComponent on every injection and is not memoized here. A null
    // return throws NullPointerException with the message rather than leaving the field unset.
    ProfileActivity_MembersInjector.injectUserActionEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    @Deprecated
    public Builder profileRouterModule(ProfileRouterModule profileRouterModule) {
      Preconditions.checkNotNull(profileRouterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set.
     */
    public ProfileRouterComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileRouterComponent(appComponent);
    }
  }
}
