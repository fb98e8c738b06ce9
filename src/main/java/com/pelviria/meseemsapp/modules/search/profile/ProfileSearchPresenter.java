/*
 * Runs paged profile searches. Each search builds an input from the user token, the term, a fixed
 * page size and the page number. Results go to a subscriber that reports to the view. Starting a
 * search cancels the previous one, so only the latest delivers results.
 */
package com.pelviria.meseemsapp.modules.search.profile;

import com.pelviria.domain.usecases.search.ProfileSearchInput;
import com.pelviria.domain.usecases.search.ProfileSearchUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.search.profile.subscribers.ProfileSearchSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class ProfileSearchPresenter implements ProfileSearchContract.Actions {

	/**
	 * Page size; the subscriber receives the same value.
	 */
	private static final int LENGTH = 10;
	private ProfileSearchContract.View view;

	private Subscription searchSubscription;
	private ProfileSearchUseCase profileSearchUseCase;

	public ProfileSearchPresenter(ProfileSearchUseCase profileSearchUseCase, ProfileSearchContract.View view) {
		this.profileSearchUseCase = profileSearchUseCase;
		this.view = view;
	}

	@Override
	public void subscribe() {
	}

	@Override
	public void performSearch(String searchedTerm, int page) {
		ProfileSearchInput input = new ProfileSearchInput(PelviRiaAccountSDK.getUserToken(), searchedTerm, LENGTH, page);

		// Cancelling the earlier subscription stops an older search from delivering results after
		// a newer one starts.
		if (searchSubscription != null) {
			searchSubscription.cancel();
		}

		searchSubscription = profileSearchUseCase.execute(input)
				.subscribe(new ProfileSearchSubscriber(view, LENGTH));
	}

	@Override
	public void unsubscribe() {
		// The reference is kept after cancelling, and unsubscribe() before any search does
		// nothing.
		if (searchSubscription != null) {
			searchSubscription.cancel();
		}
	}
}
