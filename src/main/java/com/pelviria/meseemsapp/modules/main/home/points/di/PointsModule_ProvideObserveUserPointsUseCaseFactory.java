/*
 * Factory for the points flow use case binding. get pulls a scheduler bundle and a session
 * repository from their providers at call time. It passes them, with the module, to the static
 * method, which calls the module and rejects a null result with a NullPointerException. The
 * providers are stored rather than resolved in the constructor, so nothing is fetched until get
 * runs. In DaggerPointsComponent this factory sits behind DoubleCheck, so get runs when the use
 * case is first needed and the result is then reused.
 */
package com.pelviria.meseemsapp.modules.main.home.points.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsModule_ProvideObserveUserPointsUseCaseFactory implements Factory<GetUserPointsFlowUseCase> {
  private final PointsModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public PointsModule_ProvideObserveUserPointsUseCaseFactory(PointsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetUserPointsFlowUseCase get() {
    return provideObserveUserPointsUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Static creator used by the component's initialize. It only stores the three references and
   * fetches nothing.
   */
  public static PointsModule_ProvideObserveUserPointsUseCaseFactory create(PointsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new PointsModule_ProvideObserveUserPointsUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static GetUserPointsFlowUseCase provideObserveUserPointsUseCase(PointsModule instance,
      ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
    return Preconditions.checkNotNull(instance.provideObserveUserPointsUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
