package com.pelviria.tasks;

import android.content.Context;

import com.pelviria.core.storage.Storage;
import com.pelviria.profile.UserRanking;

/**
 * Loads the stored ranking of the user, again after each change in Storage.
 */
public class UserRankingLoader extends StorageLoader<UserRanking> {

	public UserRankingLoader(Context context) {
		super(context);
	}

	@Override
	protected UserRanking load(Storage storage) {
		return storage.getUserRanking();
	}
}
