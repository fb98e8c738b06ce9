/*
 * Shows the queue of SelvoVioRequest items in a RecyclerView and lets the user refresh the list or
 * upload pending requests from the toolbar. onCreate builds the views and then injects the
 * presenter, and onResume asks it to load requests. The presenter answers through the SelvoVioView
 * callbacks, which switch between the list, the error text and the awaiting-wifi container. The
 * refreshEnabled and playEnabled flags hold the intended menu state, because the menu items are
 * null until onCreateOptionsMenu and onPrepareOptionsMenu reapplies the flags whenever the menu is
 * shown.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selvovio.SelvoVioAdapter;
import app.selvovio.SelvoVioPresenterView;
import app.selvovio.SelvoVioView;
import app.selvovio.di.DaggerSelvoVioComponent;
import app.selvovio.di.SelvoVioModule;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.ui.widget.Button;

import base.BaseActivity;

import java.util.ArrayList;

public class SelvoVioActivity extends BaseActivity implements SelvoVioView {

	public SelvoVioPresenterView presenter;

	public LinearLayout awaitingWifiContainer;
	public TextView errorTextView;
	public Button goToSettingsButton;
	public RecyclerView recyclerView;
	public RecyclerView.LayoutManager layoutManager;
	public Toolbar toolbar;

	public SelvoVioAdapter adapter;

	/**
	 * Both flags start true in onCreate and change together with the icon tints, so
	 * onPrepareOptionsMenu can restore the right state after the menu is rebuilt.
	 */
	public boolean refreshEnabled;
	public boolean playEnabled;

	public MenuItem refreshMenuItem;
	public MenuItem playMenuItem;

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	public final void initErrorViews() {
		errorTextView = (TextView) findViewById(R.id.video_submission_error_text_view);
		awaitingWifiContainer = (LinearLayout) findViewById(R.id.awaiting_wifi_message_container);

		goToSettingsButton = (Button) findViewById(R.id.goToSettingsButton);

		goToSettingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	public final void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.video_submission_recycler_view);
		recyclerView.setHasFixedSize(true);

		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new SelvoVioAdapter(getApplicationContext());
		recyclerView.setAdapter(adapter);
	}

	public final void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle(R.string.answer_submission_video_upload_queue);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	/**
	 * Greys out an item by tinting its icon orange_dark and disabling it; an item with no icon
	 * returns early, so its enabled state is not changed either.
	 */
	public final void disableMenuItem(MenuItem menuItem) {
		if (menuItem == null) {
			return;
		}

		Drawable drawable = menuItem.getIcon();

		if (drawable == null) {
			return;
		}

		// mutate() gives this item its own drawable state, so the colour filter does not spread to
		// other drawables loaded from the same resource.
		drawable.mutate();
		drawable.setColorFilter(getResources().getColor(R.color.orange_dark), PorterDuff.Mode.SRC_ATOP);
		menuItem.setEnabled(false);
	}

	public final void enableMenuItem(MenuItem menuItem) {
		if (menuItem == null) {
			return;
		}

		Drawable drawable = menuItem.getIcon();

		if (drawable == null) {
			return;
		}

		drawable.mutate();
		drawable.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
		menuItem.setEnabled(true);
	}

	/**
	 * Builds the Dagger component from the application's service component and a module holding
	 * this activity as the view, filling presenter before onResume first uses it.
	 */
	public final void injectDependencies() {
		DaggerSelvoVioComponent.builder()
				.setDependencies(PelviRiaApplication.getServiceComponent())
				.setModule(new SelvoVioModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void showLoadError() {
		errorTextView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		awaitingWifiContainer.setVisibility(View.GONE);

		// hideLoading re-enables both items and sets both flags true, so play has to be disabled
		// after it; swapping these steps would leave play enabled in the error state.
		hideLoading();
		disableMenuItem(playMenuItem);
		this.playEnabled = false;
	}

	@Override
	public void showEmptyState() {
		errorTextView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		awaitingWifiContainer.setVisibility(View.VISIBLE);


		hideLoading();
		disableMenuItem(playMenuItem);
		this.playEnabled = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.playEnabled = true;
		this.refreshEnabled = true;

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_video_submission);

		initToolbar();
		initRecyclerView();
		initErrorViews();

		injectDependencies();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_video_submission, menu);

		// Stored for the presenter callbacks; findItem returns null for a missing id, which the
		// enable/disable helpers tolerate.
		this.playMenuItem = menu.findItem(R.id.playMenuItem);
		this.refreshMenuItem = menu.findItem(R.id.refreshMenuItem);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();

		// Both handled ids return true to consume the event; any other item falls through to
		// super.
		switch (id) {
			case R.id.playMenuItem: {
				presenter.uploadPendingRequests();

				return true;
			}
			case R.id.refreshMenuItem: {
				presenter.loadRequests();

				return true;
			}
		}

		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onPause() {
		super.onPause();

		// detach() also runs in onStop, so a normal pause followed by stop calls it twice; the
		// presenter has to tolerate repeated calls.
		presenter.detach();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Runs each time the menu is prepared and rebuilds the tints from the flags, so after
		// showLoading set both false the items come back disabled even if the menu was
		// invalidated.
		if (this.refreshEnabled) {
			enableMenuItem(refreshMenuItem);
		} else {
			disableMenuItem(refreshMenuItem);
		}

		if (this.playEnabled) {
			enableMenuItem(playMenuItem);
		} else {
			disableMenuItem(playMenuItem);
		}

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

		presenter.loadRequests();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();

		presenter.detach();
	}

	@Override
	public void showLoading() {
		disableMenuItem(refreshMenuItem);
		disableMenuItem(playMenuItem);

		this.playEnabled = false;
		this.refreshEnabled = false;
	}

	@Override
	public void hideLoading() {
		enableMenuItem(refreshMenuItem);
		enableMenuItem(playMenuItem);

		this.refreshEnabled = true;
		this.playEnabled = true;
	}

	@Override
	public void showRequests(ArrayList<SelvoVioRequest> requests) {
		// Makes the list the only visible one of the three views; unlike the other two states it
		// leaves the menu state unchanged.
		adapter.setRequests(requests);

		errorTextView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		awaitingWifiContainer.setVisibility(View.GONE);
	}
}
