/*
 * Callback for the loader tasks: LoadNotificationsTask passes the new-notification count, and
 * LoadSurveysTask passes 0.
 */
package com.pelviria.tasks;

public interface OnTaskCompletedListener {
	void onTaskCompleted(int newNotificationCount);
}
