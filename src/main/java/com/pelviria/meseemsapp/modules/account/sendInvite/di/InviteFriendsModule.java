/*
 * Declares how the invite-friends presenter and its account use cases are built from shared
 * services, all in the activity scope. The module is constructed with the screen's View and passes
 * that View into the presenter, so each View needs a new module. The presenter depends on the
 * invitation-code and profile-info use cases. The invitation-code use case in turn depends on
 * UpdateUserUseCase.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.account.RetrieveInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsPresenter;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;

import dagger.Provides;

@dagger.Module
public class InviteFriendsModule
{

	/**
	 * Captured at construction and handed to every presenter this module creates; it is not
	 * null-checked here.
	 */
	private final InviteFriendsContract.View view;

	public InviteFriendsModule(InviteFriendsContract.View view)
	{
		this.view = view;
	}

	@PerActivity
	@Provides
	InviteFriendsContract.Actions providesInviteFriendsPresenter(RetrieveInvitationCodeUseCase retrieveInvitationCodeUseCase, RetrieveProfileInfoUseCase retrieveProfileInfoUseCase)
	{
		return new InviteFriendsPresenter(retrieveInvitationCodeUseCase, retrieveProfileInfoUseCase, view);
	}

	/**
	 * Takes UpdateUserUseCase as a dependency, so the graph must be able to resolve that binding
	 * before it can build this one.
	 */
	@PerActivity
	@Provides
	RetrieveInvitationCodeUseCase providesRetrieveInvitationCodeUseCase(ExecutionSchedulersRx2 executionSchedulers, UpdateUserUseCase updateUserUseCase, SessionRepository2 sessionRepository)
	{
		return new RetrieveInvitationCodeUseCase(executionSchedulers, updateUserUseCase, sessionRepository);
	}

	@PerActivity
	@Provides
	RetrieveProfileInfoUseCase providesRetrieveProfileInfoUseCase(ExecutionSchedulersRx2 executionSchedulers, SessionRepository2 sessionRepository, SocialApiService socialApiService, FacebookServiceRx2 facebookServiceRx2)
	{
		return new RetrieveProfileInfoUseCase(executionSchedulers, sessionRepository, socialApiService, facebookServiceRx2);
	}

	/**
	 * Unlike the other bindings it takes the non-Rx2 ExecutionSchedulers and SessionRepository
	 * types, so the graph must supply those separately.
	 */
	@PerActivity
	@Provides
	LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository)
	{
		return new LoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository);
	}

	/**
	 * Combines the Rx2 schedulers, the session repository and the account API service; the result
	 * is what RetrieveInvitationCodeUseCase receives.
	 */
	@PerActivity
	@Provides
	UpdateUserUseCase providesUpdateUserUseCase(ExecutionSchedulersRx2 executionSchedulers, SessionRepository2 sessionRepository, AccountApiService accountApiService)
	{
		return new UpdateUserUseCase(executionSchedulers, sessionRepository, accountApiService);
	}
}
