/*
 * Declares the activity-scoped component that combines AppComponent bindings with
 * TopicSearchModule to fill a TopicSearchFragment's injected members.
 */
package com.pelviria.meseemsapp.modules.search.topic.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = TopicSearchModule.class)
public interface TopicSearchComponent {
    void inject(TopicSearchFragment topicSearchFragment);
}
