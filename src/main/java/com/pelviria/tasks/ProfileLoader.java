package com.pelviria.tasks;

import android.content.Context;

import com.pelviria.core.storage.Storage;
import com.pelviria.profile.UserProfile;

/**
 * Loads the stored user profile, again after each change in Storage.
 */
public class ProfileLoader extends StorageLoader<UserProfile> {

	public ProfileLoader(Context context) {
		super(context);
	}

	@Override
	protected UserProfile load(Storage storage) {
		return storage.getUserProfile();
	}
}
