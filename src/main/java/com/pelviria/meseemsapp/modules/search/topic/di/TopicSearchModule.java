/*
 * Supplies the topic search presenter and its use case, binding the presenter to the view given
 * when the module is constructed, so a new module is needed for each view instance.
 */
package com.pelviria.meseemsapp.modules.search.topic.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TopicSearchUseCase;
import com.pelviria.domain.usecases.search.TopicSearchUseCaseRxImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchContract;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicSearchModule {

    /**
     * Held only so the presenter created later receives this view; the module stores nothing else.
     */
    private final TopicSearchContract.View mTopicSearchFragment;

    public TopicSearchModule(TopicSearchContract.View topicSearchFragment) {
        mTopicSearchFragment = topicSearchFragment;
    }

    /**
     * Under the activity scope one presenter exists per component, so repeated injections share it
     * and its view.
     */
    @PerActivity
    @Provides
    TopicSearchContract.Actions providesPresenter(TopicSearchUseCase topicSearchUseCase) {
        return new TopicSearchPresenter(topicSearchUseCase, mTopicSearchFragment);
    }

    /**
     * Combines the schedulers and API service taken from the AppComponent into the Rx
     * implementation of the use case.
     */
    @PerActivity
    @Provides
    TopicSearchUseCase providesTopicSearchUseCase(final ExecutionSchedulersRx2 executionSchedulersRx2, final SocialApiService socialApiService) {
        return new TopicSearchUseCaseRxImpl(executionSchedulersRx2, socialApiService);
    }
}
