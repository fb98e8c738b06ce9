/*
 * Declares the activity-scoped graph for the first topic selection screen: the repository,
 * schedulers, API service and logger come from AppComponent, and everything else comes from
 * FirstTopicsSelectionModule.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = FirstTopicsSelectionModule.class)
public interface FirstTopicsSelectionComponent {
    void inject(FirstInterestTopicSelectionActivity firstInterestTopicSelectionActivity);
}
