package com.pelviria;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.pelviria.alarms.AlarmReceiver;
import com.pelviria.main.HomeFragment;
import com.pelviria.main.NotificationListingFragment;
import com.pelviria.main.SurveyListingFragment;

/**
 * The main screen once the user is signed in: the action bar's tabs show the home dashboard, the
 * surveys and the notifications. Opening it sends what is still queued (answers, feedback, read
 * notifications) and starts the periodic refresh through AlarmReceiver, whose first run is at
 * once.
 */
public class MainActivity extends SherlockFragmentActivity {

	/**
	 * Time between two refreshes of surveys, notifications, ranking and trophies.
	 */
	private static final long REFRESH_INTERVAL = AlarmManager.INTERVAL_HALF_HOUR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		addTab(actionBar, "Início", "home", HomeFragment.class);
		addTab(actionBar, "Pesquisas", "surveys", SurveyListingFragment.class);
		addTab(actionBar, "Notificações", "notifications", NotificationListingFragment.class);

		((PelviRiaApplication) getApplication()).loadData();
		scheduleRefresh();
	}

	private void addTab(ActionBar actionBar, String title, String tag, Class<? extends Fragment> type) {
		actionBar.addTab(actionBar.newTab().setText(title).setTabListener(new TabListener(tag, type)));
	}

	private void scheduleRefresh() {
		Intent refresh = new Intent(this, AlarmReceiver.class);
		PendingIntent operation = PendingIntent.getBroadcast(this, 0, refresh,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
				REFRESH_INTERVAL, operation);
	}

	/**
	 * Shows a tab's fragment in the content area: it is added the first time the tab is chosen,
	 * then attached and detached as the tabs change.
	 */
	private class TabListener implements ActionBar.TabListener {

		private final String tag;
		private final Class<? extends Fragment> type;

		TabListener(String tag, Class<? extends Fragment> type) {
			this.tag = tag;
			this.type = type;
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
			if (fragment == null) {
				ft.add(android.R.id.content, Fragment.instantiate(MainActivity.this, type.getName()), tag);
			} else {
				ft.attach(fragment);
			}
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
			if (fragment != null) {
				ft.detach(fragment);
			}
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}
	}
}
