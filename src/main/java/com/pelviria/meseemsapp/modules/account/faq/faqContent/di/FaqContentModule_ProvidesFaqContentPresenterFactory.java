/*
 * Produces the FAQ content presenter by resolving four use-case providers and passing the results
 * to FaqContentModule.providesFaqContentPresenter. Construction only stores the module and the
 * providers. The work happens in get(), which calls each provider in the order retrieve,
 * check-feedback, vote, unvote, then delegates to the static method that null-checks the module's
 * result. Caching is left to the caller: the component wraps this factory in DoubleCheck, so get()
 * runs once per component.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentUseCase;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentUseCase;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentUseCase;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqContentModule_ProvidesFaqContentPresenterFactory implements Factory<FaqContentContract.Actions> {
    private final FaqContentModule module;

    private final Provider<RetrieveFaqContentUseCase> retrieveAndLoadFaqContentUseCaseProvider;

    private final Provider<CheckSendFeedbackTimeUseCase> checkSendFeedbackTimeUseCaseProvider;

    private final Provider<VoteFaqContentUseCase> voteFaqContentUseCaseProvider;

    private final Provider<UnvoteFaqContentUseCase> unvoteFaqContentUseCaseProvider;

    public FaqContentModule_ProvidesFaqContentPresenterFactory(FaqContentModule module, Provider<RetrieveFaqContentUseCase> retrieveAndLoadFaqContentUseCaseProvider, Provider<CheckSendFeedbackTimeUseCase> checkSendFeedbackTimeUseCaseProvider, Provider<VoteFaqContentUseCase> voteFaqContentUseCaseProvider, Provider<UnvoteFaqContentUseCase> unvoteFaqContentUseCaseProvider) {
        this.module = module;
        this.retrieveAndLoadFaqContentUseCaseProvider = retrieveAndLoadFaqContentUseCaseProvider;
        this.checkSendFeedbackTimeUseCaseProvider = checkSendFeedbackTimeUseCaseProvider;
        this.voteFaqContentUseCaseProvider = voteFaqContentUseCaseProvider;
        this.unvoteFaqContentUseCaseProvider = unvoteFaqContentUseCaseProvider;
    }

    @Override
    public FaqContentContract.Actions get() {
        // Example: with the component's cached providers, the first call here builds any of the
        // four use cases not yet created, then the presenter. Calling get() directly again would
        // build a second presenter around the same cached use cases.
        return providesFaqContentPresenter(module, retrieveAndLoadFaqContentUseCaseProvider.get(), checkSendFeedbackTimeUseCaseProvider.get(), voteFaqContentUseCaseProvider.get(), unvoteFaqContentUseCaseProvider.get());
    }

    /**
     * Equivalent to the constructor; the component uses this entry point.
     */
    public static FaqContentModule_ProvidesFaqContentPresenterFactory create(FaqContentModule module, Provider<RetrieveFaqContentUseCase> retrieveAndLoadFaqContentUseCaseProvider, Provider<CheckSendFeedbackTimeUseCase> checkSendFeedbackTimeUseCaseProvider, Provider<VoteFaqContentUseCase> voteFaqContentUseCaseProvider, Provider<UnvoteFaqContentUseCase> unvoteFaqContentUseCaseProvider) {
        return new FaqContentModule_ProvidesFaqContentPresenterFactory(module, retrieveAndLoadFaqContentUseCaseProvider, checkSendFeedbackTimeUseCaseProvider, voteFaqContentUseCaseProvider, unvoteFaqContentUseCaseProvider);
    }

    public static FaqContentContract.Actions providesFaqContentPresenter(FaqContentModule module, RetrieveFaqContentUseCase retrieveAndLoadFaqContentUseCase, CheckSendFeedbackTimeUseCase checkSendFeedbackTimeUseCase, VoteFaqContentUseCase voteFaqContentUseCase, UnvoteFaqContentUseCase unvoteFaqContentUseCase) {
        return Preconditions.checkNotNull(module.providesFaqContentPresenter(retrieveAndLoadFaqContentUseCase, checkSendFeedbackTimeUseCase, voteFaqContentUseCase, unvoteFaqContentUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
