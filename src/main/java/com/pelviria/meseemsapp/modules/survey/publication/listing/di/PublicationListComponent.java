/*
 * Declares an activity-scoped component that takes its bindings from AppComponent and has one
 * method, which injects the fields of PublicationListActivity.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = { AppComponent.class }
)
public interface PublicationListComponent {
    void inject(PublicationListActivity targetInstance);
}
