/*
 * Routes the result of a single-value invitation code request to the invite-friends view: a code
 * is shown as-is, and any error becomes a fixed non-interactive message.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.subscribers;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RetrieveInvitationCodeSubscriber implements SingleSubscriber<String>
{
	private final InviteFriendsContract.View view;

	public RetrieveInvitationCodeSubscriber(InviteFriendsContract.View view)
	{
		this.view = view;
	}

	@Override
	public void onSuccess(String code)
	{
		this.view.showInvitationCode(code);
	}

	@Override
	public void onError(Throwable error)
	{
		// The error is dropped; every failure maps to the same string resource.
		this.view.showNonInteractiveMessage(R.string.unable_to_retrieve_invite_code);
	}

	/**
	 * The subscription is not kept, so this subscriber cannot cancel the request.
	 */
	@Override
	public void onSubscribe(Subscription s)
	{

	}
}
