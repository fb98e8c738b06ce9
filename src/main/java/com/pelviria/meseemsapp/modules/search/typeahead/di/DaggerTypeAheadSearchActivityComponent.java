/*
 * Builds the activity-level injector. The Builder must be given an AppComponent before build, and
 * inject copies the user-actions analytics logger from that AppComponent into the activity.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchActivity;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTypeAheadSearchActivityComponent implements TypeAheadSearchActivityComponent {
  private final AppComponent appComponent;

  private DaggerTypeAheadSearchActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TypeAheadSearchActivity activity) {
    injectTypeAheadSearchActivity(activity);
  }

  private TypeAheadSearchActivity injectTypeAheadSearchActivity(TypeAheadSearchActivity instance) {
    // Fetched from AppComponent on every inject; a null return throws NullPointerException with
    // the message below.
    TypeAheadSearchActivity_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, not later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TypeAheadSearchActivityComponent build() {
      // Throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTypeAheadSearchActivityComponent(appComponent);
    }
  }
}
