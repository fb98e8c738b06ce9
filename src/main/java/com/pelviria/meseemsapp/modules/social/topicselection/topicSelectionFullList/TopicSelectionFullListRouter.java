/*
 * Builds the pieces of the full topic-list screen with static methods: a presenter wired to a
 * LoadTopicListUseCase, an AnalyticsEventLoggerFirebaseImpl as the user-action logger, and the
 * Intent that opens TopicSelectionFullListActivity.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;
import com.pelviria.library.threading.DefaultUseCaseSchedulersRx2;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanRouter;

public class TopicSelectionFullListRouter implements CleanRouter {

    /**
     * The bundle argument is not read. Each call creates new schedulers, a new use case and a new
     * presenter, while the repository comes from the application injector, so its lifetime is set
     * there.
     */
    public static TopicSelectionFullListPresenter createPresenter(Bundle bundle) {

        DefaultUseCaseSchedulersRx2 schedulersRx2 = new DefaultUseCaseSchedulersRx2();

        TopicRepositoryRx2 topicRepository = PelviRiaApplication.getInjector().getDependency(TopicRepositoryRx2.class);

        LoadTopicListUseCase loadTopicListUseCase = new LoadTopicListUseCase(schedulersRx2, topicRepository);

        TopicSelectionFullListPresenter presenter = new TopicSelectionFullListPresenter(loadTopicListUseCase);

        return presenter;
    }

    public static AnalyticsEventLogger createUserActionLogger(Context context) {
        return new AnalyticsEventLoggerFirebaseImpl(context);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TopicSelectionFullListActivity.class);
    }

}
