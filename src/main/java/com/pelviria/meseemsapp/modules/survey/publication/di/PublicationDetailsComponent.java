/*
 * Declares the activity-scoped component that takes its dependencies from AppComponent; its single
 * inject method fills a PublicationDetailsActivity's injected fields.
 */
package com.pelviria.meseemsapp.modules.survey.publication.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.survey.publication.PublicationDetailsActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class)
public interface PublicationDetailsComponent {

    void inject(PublicationDetailsActivity activity);
}
