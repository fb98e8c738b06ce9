/*
 * Supplies the invitation-code presenter and its two use cases, all scoped per activity. The
 * module's one piece of state is the view passed to its constructor, and only the presenter is
 * built with it. The use cases are built only from services Dagger hands in.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.EnterInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.EnterInvitationCodePresenter;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterInvitationCodeModule {

  /**
   * Captured once and reused for every presenter this module creates.
   */
  private final EnterInvitationCodeContract.View view;

  public EnterInvitationCodeModule(EnterInvitationCodeContract.View view) {
    this.view = view;
  }

  /**
   * Dagger passes the scoped use cases, so the presenter shares the instances the component
   * caches.
   */
  @PerActivity
  @Provides
  EnterInvitationCodeContract.Actions providesEnterInvitationCodePresenter(
      EnterInvitationCodeUseCase enterInvitationCodeUseCase,
      RetrieveUsedInvitationCodeUseCase getUsedInvitationCodeUseCase) {
    return new EnterInvitationCodePresenter(enterInvitationCodeUseCase, getUsedInvitationCodeUseCase, view);
  }

  @PerActivity
  @Provides
  EnterInvitationCodeUseCase providesEnterInvitationCodeUseCase(
      ExecutionSchedulersRx2 executionSchedulersRx2,
      AccountApiService accountApiService) {
    return new EnterInvitationCodeUseCase(executionSchedulersRx2, accountApiService);
  }

  /**
   * Unlike the enter-code use case, this one also takes the session repository.
   */
  @PerActivity
  @Provides
  RetrieveUsedInvitationCodeUseCase providesGetUsedInvitationCodeUseCase(
      ExecutionSchedulersRx2 executionSchedulersRx2,
      SessionRepository2 sessionRepository,
      AccountApiService accountApiService) {
    return new RetrieveUsedInvitationCodeUseCase(
        executionSchedulersRx2, sessionRepository, accountApiService);
  }
}
