package com.pelviria.tasks;

import android.content.Context;

import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.core.storage.Storage;

import java.util.List;

/**
 * Loads the stored notifications, newest first, again after each change in Storage.
 */
public class NotificationLoader extends StorageLoader<List<AppUserNotification>> {

	public NotificationLoader(Context context) {
		super(context);
	}

	@Override
	protected List<AppUserNotification> load(Storage storage) {
		return storage.getNotifications();
	}
}
