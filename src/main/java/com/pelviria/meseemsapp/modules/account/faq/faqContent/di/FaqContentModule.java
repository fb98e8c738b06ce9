/*
 * Supplies the FAQ content screen's bindings: the presenter and the four use cases it needs, each
 * built from dependencies the component resolves. The module carries the view passed to its
 * constructor and hands it to the presenter. As a result, a module, and the component built from
 * it, serves exactly one view.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentUseCaseRxImpl;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentUseCase;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentUseCaseRxImpl;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentUseCase;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentUseCaseRxImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentContract;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.presenter.FaqContentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FaqContentModule {

    /**
     * Only the presenter receives this; it is not offered as a binding of its own.
     */
    private final FaqContentContract.View view;

    public FaqContentModule(FaqContentContract.View view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    public FaqContentContract.Actions providesFaqContentPresenter(RetrieveFaqContentUseCase retrieveAndLoadFaqContentUseCase, CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase, VoteFaqContentUseCase voteFaqContentUseCase, UnvoteFaqContentUseCase unvoteFaqContentUseCase) {
        return new FaqContentPresenter(view, retrieveAndLoadFaqContentUseCase, checkSendFeedbackTimeUseCase, voteFaqContentUseCase, unvoteFaqContentUseCase);
    }

    @Provides
    @PerActivity
    public RetrieveFaqContentUseCase providesRetrieveFaqContentUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, FaqContentDataStore faqContentDataStore) {
        return new RetrieveFaqContentUseCaseRxImpl(executionSchedulersRx2, faqContentDataStore);
    }

    /**
     * Vote and unvote take the same three dependency types; each call here makes a new use case,
     * and only the component's scoping limits it to one per component.
     */
    @Provides
    @PerActivity
    public VoteFaqContentUseCase providesVoteFaqContentUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, FaqApiService faqApiService, FaqContentRepository faqContentRepository) {
        return new VoteFaqContentUseCaseRxImpl(executionSchedulersRx2, faqApiService, faqContentRepository);
    }

    @Provides
    @PerActivity
    public UnvoteFaqContentUseCase providesUnvoteFaqContentUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, FaqApiService faqApiService, FaqContentRepository faqContentRepository) {
        return new UnvoteFaqContentUseCaseRxImpl(executionSchedulersRx2, faqApiService, faqContentRepository);
    }

    /**
     * Unlike the other use cases, this one depends on the session repository rather than on FAQ
     * data sources.
     */
    @Provides
    @PerActivity
    public CheckSendFeedbackTimeUseCase providesCheckSendFeedbackUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 sessionRepository2) {
        return new CheckSendFeedbackTimeUseCase(executionSchedulersRx2, sessionRepository2);
    }
}
