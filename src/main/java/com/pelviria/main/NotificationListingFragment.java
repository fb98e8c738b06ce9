/*
 * Shows the user's notifications in a list that starts empty and is filled when a loader delivers
 * its results. The loader callbacks pass the loaded list to the adapter and then ask the list to
 * redraw on the UI thread. Tapping a row either expands the list past its limit or opens the
 * chosen notification in its own activity. The loader is started in onActivityCreated, which the
 * fragment lifecycle runs after onCreateView, so the adapter already exists when results arrive.
 */
package com.pelviria.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelviria.NotificationActivity;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.notifications.NotificationListingAdapter;
import com.pelviria.tasks.NotificationLoader;

import java.util.ArrayList;
import java.util.List;

public class NotificationListingFragment extends Fragment
{
	/**
	 * Set in onCreateView and shared by the click listener and the loader callbacks; it is null
	 * until the view has been created, which updateNotificationListing checks.
	 */
	private NotificationListingAdapter adapter;

	public NotificationListingFragment()
	{}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Loader id 0 with no arguments; if a loader with this id already exists, the manager
		// reuses it and redelivers its data instead of creating a new one.
		getLoaderManager().initLoader(0, null, new NotificationLoaderManager());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Starts empty, so the empty view is shown until the loader's results reach the adapter.
		List<AppUserNotification> notifications = new ArrayList<AppUserNotification>();

		View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
		ListView listview = (ListView)rootView.findViewById(R.id.fragment_notifications_listview);

		adapter = new NotificationListingAdapter(getActivity(), R.layout.fragment_notifications_listview_row, notifications);

		listview.setAdapter(adapter);
		listview.setEmptyView(rootView.findViewById(R.id.fragment_notifications_empty));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			// While load-all is off, the row at index MAX is treated as the "More Notifications"
			// row; for example, if MAX were 5, tapping position 5 expands the list and positions 0
			// to 4 open notifications.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Check if 'More Notifications' button was clicked
				if(!adapter.isLoadAll() && NotificationListingAdapter.MAX == position)
				{
					/*
					 * If the load all wasn't enabled yet it will enable it and
					 * ask for the listing to update
					 */

					adapter.enableLoadAll();
					updateNotificationListing();
				}
				else
				{
					/*
					 * A normal notification was clicked
					 */
					startNotificationActivity(adapter.getItem(position).NotificationId);
				}
			}
		});

		return rootView;
	}

	private void startNotificationActivity(int notificationId)
	{
		Intent i = new Intent(getActivity().getApplicationContext(), NotificationActivity.class);
		// The opened activity reads this id under ARG_NOTIFICATION_ID to know which notification
		// to show.
		i.putExtra(NotificationActivity.ARG_NOTIFICATION_ID, notificationId);
		startActivity(i);
	}

	public void updateNotificationListing()
	{
		if(null != adapter)
		{
			// Posting to the UI thread lets this be called from any thread, but the fragment must
			// still be attached, since getActivity supplies the thread.
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	private class NotificationLoaderManager implements LoaderManager.LoaderCallbacks<List<AppUserNotification>>
	{
		@Override
		public Loader<List<AppUserNotification>> onCreateLoader(int arg0, Bundle arg1)
		{
			return new NotificationLoader(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<List<AppUserNotification>> loader, List<AppUserNotification> notifications)
		{
			// Replaces the adapter's data before the redraw, so the list shows the new
			// notifications.
			adapter.setNotifications(notifications);
			updateNotificationListing();
		}

		@Override
		public void onLoaderReset(Loader<List<AppUserNotification>> loader)
		{}
	}
}
