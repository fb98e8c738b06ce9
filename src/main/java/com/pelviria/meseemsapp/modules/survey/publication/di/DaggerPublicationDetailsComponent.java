/*
 * Builds a per-activity injector that fills PublicationDetailsActivity's analytics logger from a
 * parent AppComponent. A caller gets a Builder from builder(), passes a non-null AppComponent,
 * then calls build(). After that, each inject() call reads the logger from that AppComponent and
 * rejects a null result.
 */
package com.pelviria.meseemsapp.modules.survey.publication.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.survey.publication.PublicationDetailsActivity;
import com.pelviria.meseemsapp.modules.survey.publication.PublicationDetailsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPublicationDetailsComponent implements PublicationDetailsComponent {
    /**
     * Parent component that supplies the logger; build() sets it once and it cannot be null after
     * the builder's check.
     */
    private final AppComponent appComponent;

    private DaggerPublicationDetailsComponent(AppComponent appComponentBuilder) {
        this.appComponent = appComponentBuilder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PublicationDetailsActivity activity) {
        injectPublicationDetailsActivity(activity);
    }

    private PublicationDetailsActivity injectPublicationDetailsActivity(PublicationDetailsActivity instance) {
        // The logger is fetched from the parent at every injection, so a null from
        // AnalyticsUserActionsLogger() fails here rather than leaving the field empty.
        PublicationDetailsActivity_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponentBuilder) {
            this.appComponent = Preconditions.checkNotNull(appComponentBuilder);
            return this;
        }

        public PublicationDetailsComponent build() {
            // Fails if appComponent(...) was never called, so a component is never built without
            // its parent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPublicationDetailsComponent(appComponent);
        }
    }
}
