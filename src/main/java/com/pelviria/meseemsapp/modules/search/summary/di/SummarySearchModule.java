/*
 * Tells the component how to build the summary search presenter and its two search use cases. The
 * presenter is bound to the view that is passed to the constructor, so each screen needs its own
 * module instance. Both use cases take the same schedulers and social API service from the
 * component's graph, and the presenter takes both use cases. Every binding is @PerActivity, so
 * within one component each is built once.
 */
package com.pelviria.meseemsapp.modules.search.summary.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.PostSearchUseCase;
import com.pelviria.domain.usecases.search.PostSearchUseCaseRxImpl;
import com.pelviria.domain.usecases.search.SummarySearchUseCase;
import com.pelviria.domain.usecases.search.SummarySearchUseCaseRxImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SummarySearchModule {

    /**
     * Not checked for null; whatever is passed in goes straight to the presenter.
     */
    private final SummarySearchContract.View view;

    public SummarySearchModule(SummarySearchContract.View view) {
        this.view = view;
    }

    /**
     * Returns the presenter by its Actions interface, so a fragment depends only on the contract.
     */
    @PerActivity
    @Provides
    SummarySearchContract.Actions providesPresenter(SummarySearchUseCase summarySearchUseCase,
                                                    PostSearchUseCase postSearchUseCase) {
        return new SummarySearchPresenter(summarySearchUseCase, postSearchUseCase, view);
    }

    /**
     * Each use case gets its own pair of dependencies as the component resolves them; here the two
     * are not shared.
     */
    @PerActivity
    @Provides
    SummarySearchUseCase providesSummarySearchUseCase(ExecutionSchedulersRx2 executionSchedulersRx2,
                                                      SocialApiService socialApiService) {
        return new SummarySearchUseCaseRxImpl(executionSchedulersRx2, socialApiService);
    }

    @PerActivity
    @Provides
    PostSearchUseCase providesPostSearchUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, SocialApiService socialApiService) {
        return new PostSearchUseCaseRxImpl(executionSchedulersRx2, socialApiService);
    }
}
