/*
 * Produces the presenter by resolving the context, both video use cases and the session
 * repository, then calling SelvoVioModule's presenter method through a static proxy that rejects
 * null. Caching is left to the component's DoubleCheck wrapper; a direct get() on this factory
 * constructs a new presenter each time.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import android.content.Context;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCase;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelvoVioModule_ProvidePresenterFactory
    implements Factory<SelvoVioContract.Actions> {
  private final SelvoVioModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetVideosPendingSubmissionUseCase> getVideosPendingSubmissionUseCaseProvider;

  private final Provider<SubmitVideoUseCase> submitVideoUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Keeps only provider references, so the order in which they were built does not matter here, as
   * long as none is null when get() runs.
   */
  public SelvoVioModule_ProvidePresenterFactory(
      SelvoVioModule module,
      Provider<Context> contextProvider,
      Provider<GetVideosPendingSubmissionUseCase> getVideosPendingSubmissionUseCaseProvider,
      Provider<SubmitVideoUseCase> submitVideoUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getVideosPendingSubmissionUseCaseProvider = getVideosPendingSubmissionUseCaseProvider;
    this.submitVideoUseCaseProvider = submitVideoUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SelvoVioContract.Actions get() {
    // Resolving the two use-case providers may construct them on first use, and through the submit
    // use case also the submitter job.
    return providePresenter(
        module,
        contextProvider.get(),
        getVideosPendingSubmissionUseCaseProvider.get(),
        submitVideoUseCaseProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static SelvoVioModule_ProvidePresenterFactory create(
      SelvoVioModule module,
      Provider<Context> contextProvider,
      Provider<GetVideosPendingSubmissionUseCase> getVideosPendingSubmissionUseCaseProvider,
      Provider<SubmitVideoUseCase> submitVideoUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SelvoVioModule_ProvidePresenterFactory(
        module,
        contextProvider,
        getVideosPendingSubmissionUseCaseProvider,
        submitVideoUseCaseProvider,
        sessionRepositoryProvider);
  }

  public static SelvoVioContract.Actions providePresenter(
      SelvoVioModule instance,
      Context ctx,
      GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase,
      SubmitVideoUseCase submitVideoUseCase,
      SessionRepository sessionRepository) {
    // Returns what the module builds, failing with a NullPointerException if that is null. No view
    // argument is passed because the module supplies it from its own field.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            ctx, getVideosPendingSubmissionUseCase, submitVideoUseCase, sessionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
