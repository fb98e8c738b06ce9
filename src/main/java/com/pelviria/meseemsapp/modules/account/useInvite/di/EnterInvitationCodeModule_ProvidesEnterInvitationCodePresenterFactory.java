/*
 * Adapts the module's presenter method to the Provider interface the component chains together.
 * Calling get resolves both use-case providers at that moment and passes their values to the
 * module. The factory caches nothing, so reuse comes only from the DoubleCheck wrapper the
 * component puts around it. The static method makes the same call without a factory instance.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.usecases.account.EnterInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterInvitationCodeModule_ProvidesEnterInvitationCodePresenterFactory
    implements Factory<EnterInvitationCodeContract.Actions> {
  private final EnterInvitationCodeModule module;

  /**
   * Providers are stored rather than values, so use cases are resolved only when get runs.
   */
  private final Provider<EnterInvitationCodeUseCase> enterInvitationCodeUseCaseProvider;

  private final Provider<RetrieveUsedInvitationCodeUseCase> retrieveUsedInvitationCodeUseCaseProvider;

  public EnterInvitationCodeModule_ProvidesEnterInvitationCodePresenterFactory(
      EnterInvitationCodeModule module,
      Provider<EnterInvitationCodeUseCase> enterInvitationCodeUseCaseProvider,
      Provider<RetrieveUsedInvitationCodeUseCase> retrieveUsedInvitationCodeUseCaseProvider
  ) {
    this.module = module;
    this.enterInvitationCodeUseCaseProvider = enterInvitationCodeUseCaseProvider;
    this.retrieveUsedInvitationCodeUseCaseProvider = retrieveUsedInvitationCodeUseCaseProvider;
  }

  /**
   * Asks both providers anew on each call; with the component's memoized providers that yields the
   * same use cases each time.
   */
  @Override
  public EnterInvitationCodeContract.Actions get() {
    return providesEnterInvitationCodePresenter(
        module,
        enterInvitationCodeUseCaseProvider.get(),
        retrieveUsedInvitationCodeUseCaseProvider.get());
  }

  /**
   * Only stores its arguments; nothing is resolved yet.
   */
  public static EnterInvitationCodeModule_ProvidesEnterInvitationCodePresenterFactory create(
      EnterInvitationCodeModule module,
      Provider<EnterInvitationCodeUseCase> enterInvitationCodeUseCaseProvider,
      Provider<RetrieveUsedInvitationCodeUseCase> retrieveUsedInvitationCodeUseCaseProvider
  ) {
    return new EnterInvitationCodeModule_ProvidesEnterInvitationCodePresenterFactory(
        module,
        enterInvitationCodeUseCaseProvider,
        retrieveUsedInvitationCodeUseCaseProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null for the presenter.
   */
  public static EnterInvitationCodeContract.Actions providesEnterInvitationCodePresenter(
      EnterInvitationCodeModule instance,
      EnterInvitationCodeUseCase enterInvitationCodeUseCase,
      RetrieveUsedInvitationCodeUseCase retrieveUsedInvitationCodeUseCase
  ) {
    return Preconditions.checkNotNull(
        instance.providesEnterInvitationCodePresenter(
            enterInvitationCodeUseCase, retrieveUsedInvitationCodeUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
