/*
 * Builds the activity-scoped component that injects the publication list screen. A Builder
 * collects the required AppComponent, and build() checks that it was supplied. inject() then
 * copies the app-level user actions logger into the activity.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPublicationListComponent implements PublicationListComponent {
    private final AppComponent appComponent;

    /**
     * build() has already checked appComponent for null, so injection can rely on it.
     */
    private DaggerPublicationListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PublicationListActivity activity) {
        injectPublicationListActivity(activity);
    }

    private PublicationListActivity injectPublicationListActivity(PublicationListActivity instance) {
        // A null logger from AppComponent fails here with this message instead of being injected
        // into the activity.
        PublicationListActivity_MembersInjector.injectUserActionsEventLogger(
                instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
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

        public PublicationListComponent build() {
            // Throws if appComponent(...) was never called, so no component can exist without its
            // dependency.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPublicationListComponent(this);
        }

    }
}
