/*
 * Supplies the points screen's presenter to a Dagger graph as a Factory of PointsContract.Actions.
 * The constructor stores the module and three providers. Each get() pulls a value from each
 * provider, in the order points-flow use case, user use case, dispatcher. It hands them to the
 * static providePointsPresenter, which calls PointsModule.providePointsPresenter and rejects a
 * null result. The static create method is a plain shortcut for the constructor.
 */
package com.pelviria.meseemsapp.modules.main.home.points.di;

import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsModule_ProvidePointsPresenterFactory implements Factory<PointsContract.Actions> {
  private final PointsModule module;

  private final Provider<GetUserPointsFlowUseCase> getUserPointsFlowUseCaseProvider;

  private final Provider<RetrieveUserUseCase> retrieveUserUseCaseProvider;

  private final Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider;

  public PointsModule_ProvidePointsPresenterFactory(PointsModule module,
      Provider<GetUserPointsFlowUseCase> getUserPointsFlowUseCaseProvider,
      Provider<RetrieveUserUseCase> retrieveUserUseCaseProvider,
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider) {
    this.module = module;
    this.getUserPointsFlowUseCaseProvider = getUserPointsFlowUseCaseProvider;
    this.retrieveUserUseCaseProvider = retrieveUserUseCaseProvider;
    this.refreshableViewDispatcherProvider = refreshableViewDispatcherProvider;
  }

  @Override
  public PointsContract.Actions get() {
    // Nothing is cached in this factory: every get() asks all three providers again and invokes
    // the module method again.
    return providePointsPresenter(module, getUserPointsFlowUseCaseProvider.get(), retrieveUserUseCaseProvider.get(), refreshableViewDispatcherProvider.get());
  }

  public static PointsModule_ProvidePointsPresenterFactory create(PointsModule module,
      Provider<GetUserPointsFlowUseCase> getUserPointsFlowUseCaseProvider,
      Provider<RetrieveUserUseCase> retrieveUserUseCaseProvider,
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider) {
    // Callers that already hold the module and providers can use this in place of the constructor,
    // with no extra work done.
    return new PointsModule_ProvidePointsPresenterFactory(module, getUserPointsFlowUseCaseProvider, retrieveUserUseCaseProvider, refreshableViewDispatcherProvider);
  }

  public static PointsContract.Actions providePointsPresenter(PointsModule instance,
      GetUserPointsFlowUseCase getUserPointsFlowUseCase,
      RetrieveUserUseCase retrieveUserUseCase,
      RefreshableViewDispatcher refreshableViewDispatcher) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.providePointsPresenter(getUserPointsFlowUseCase, retrieveUserUseCase, refreshableViewDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
