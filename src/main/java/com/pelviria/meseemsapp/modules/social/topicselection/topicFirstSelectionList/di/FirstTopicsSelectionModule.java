/*
 * Supplies the first topic selection screen's presenter and the four topic use cases it needs,
 * each scoped to the activity. The only state is the view passed to the constructor, and every
 * presenter this module builds receives that same view. The use cases take schedulers, the topic
 * repository and the social API service from the enclosing graph. The subscribe-list use case is
 * built on the single subscribe-topic use case rather than on those services directly.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FirstTopicsSelectionModule {

    /**
     * Set once at construction and passed unchanged to the presenter, so a different view needs a
     * new module and therefore a new component.
     */
    private FirstInterestTopicSelectionContract.View view;

    public FirstTopicsSelectionModule(FirstInterestTopicSelectionContract.View view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    FirstInterestTopicSelectionContract.Actions providesFirstInterestTopicSelectionPresenter(
            LoadTopicListUseCase loadTopicListUseCase,
            UpdateTopicListUseCase updateTopicListUseCase,
            SubscribeToTopicUseCase subscribeToTopicUseCase,
            SubscribeToTopicListUseCase subscribeToTopicListUseCase) {
        return new FirstInterestTopicSelectionPresenter(loadTopicListUseCase, updateTopicListUseCase,
                subscribeToTopicUseCase, subscribeToTopicListUseCase, view);
    }

    @Provides
    @PerActivity
    LoadTopicListUseCase providesLoadTopicListUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            TopicRepositoryRx2 topicRepositoryRx2) {
        return new LoadTopicListUseCase(schedulersRx2, topicRepositoryRx2);
    }

    @Provides
    @PerActivity
    UpdateTopicListUseCase providesUpdateTopicListUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            TopicRepositoryRx2 topicRepositoryRx2,
            SocialApiService socialApiService) {
        return new UpdateTopicListUseCase(schedulersRx2, topicRepositoryRx2, socialApiService);
    }

    @Provides
    @PerActivity
    SubscribeToTopicUseCase providesSubscribeToTopicUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            SocialApiService socialApiService,
            TopicRepositoryRx2 topicRepositoryRx2) {
        return new SubscribeToTopicUseCase(schedulersRx2, socialApiService, topicRepositoryRx2);
    }

    /**
     * Depends on SubscribeToTopicUseCase, so that use case is built first, and this one wraps the
     * same scoped instance the presenter gets.
     */
    @Provides
    @PerActivity
    SubscribeToTopicListUseCase providesSubscribeToTopicListUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            SubscribeToTopicUseCase subscribeToTopicUseCase) {
        return new SubscribeToTopicListUseCase(schedulersRx2, subscribeToTopicUseCase);
    }
}
