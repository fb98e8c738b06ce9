package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.library.threading.DefaultUseCaseSchedulersRx2;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanRouter;

public class TopicSelectionSubscribedListRouter implements CleanRouter {

    /**
     * Builds the presenter by hand, as the full list's router does; only the repository comes from
     * the application injector.
     */
    public static TopicSelectionSubscribedListPresenter createPresenter(Bundle bundle) {
        TopicRepositoryRx2 topicRepository = PelviRiaApplication.getInjector().getDependency(TopicRepositoryRx2.class);

        LoadTopicListUseCase loadTopicListUseCase = new LoadTopicListUseCase(new DefaultUseCaseSchedulersRx2(), topicRepository);

        return new TopicSelectionSubscribedListPresenter(loadTopicListUseCase);
    }

    /**
     * The caller adds "SUBMIT_DIRECTION": "GO_TO_SUBMIT" to open the post screen with the chosen
     * topic, or "RETURN_TO_SUBMIT" to get the topic id back as a result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TopicSelectionSubscribedListActivity.class);
    }
}
