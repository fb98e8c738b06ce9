/*
 * Shows the prizes the user can redeem and opens a details screen for the one tapped. onCreate
 * sets up an empty list adapter wrapped in an animation adapter. It then asks the "Loyalty"
 * service for "GetAvailableProducts" with the stored user token, or only refreshes if products is
 * already set. The response listener stores the array in products and calls notifyDataChanged,
 * which pushes it into the adapter on the UI thread. The click listener reads that same array by
 * position.
 */
package com.pelviria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.pelviria.core.datamodel.AppProduct;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.shop.PrizeListingAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PrizeActivity extends SherlockFragmentActivity
{
	private static final String TAG = "PRIZE_LISTING";

	/**
	 * Set only by the remote response; the click handler indexes it by list position, so it must
	 * hold the rows in the order the adapter shows them.
	 */
	private AppProduct[] products;
	private PrizeListingAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_prize_listing);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		adapter = new PrizeListingAdapter(this, R.layout.fragment_prize_listing_row, new ArrayList<AppProduct>());

		SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
		ListView listView = (ListView) findViewById(R.id.fragment_prize_listing_listview);
		// The loading view is hidden and then made the list's empty view, so the list shows it
		// while the adapter has no rows and hides it once products arrive.
		View loading = findViewById(R.id.activity_loading);
		loading.setVisibility(View.GONE);
		listView.setEmptyView(loading);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setItemChecked(0, true);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Each product field goes into an extra keyed by PrizeDetailsActivity's argument
				// names, which that screen reads back in its onCreate; id and price are read there
				// with getLong.
				Intent i = new Intent(getApplicationContext(), PrizeDetailsActivity.class);
				i.putExtra(PrizeDetailsActivity.ARG_ID, products[position].getId());
				i.putExtra(PrizeDetailsActivity.ARG_NAME, products[position].getName());
				i.putExtra(PrizeDetailsActivity.ARG_CATEGORY, products[position].getCategory());
				i.putExtra(PrizeDetailsActivity.ARG_DESCRIPTION, products[position].getDescription());
				i.putExtra(PrizeDetailsActivity.ARG_PRICE, products[position].getPrice());
				i.putExtra(PrizeDetailsActivity.ARG_PHOTOURL, products[position].getPhotoUrl());

				startActivity(i);
			}
		});

		// On a fresh creation products is still null, so the request branch is the one taken at
		// startup.
		if (products == null)
		{
			WebApiClient webAPI = new WebApiClient("https://api.service.example/",
					new WebApiClientListener()
					{
						@Override
						public void onResponse(JsonReader response)
						{
							products = response.getObject("Products", AppProduct[].class);
							// notifyDataChanged posts its adapter work with runOnUiThread, so the
							// update is applied on the UI thread whichever thread delivers this
							// callback.
							notifyDataChanged();
						}

						@Override
						public void onServerError(JsonReader response)
						{
							// A server error closes the screen, as does a client-side failure in
							// onException below.
							finish();
						}

						@Override
						public void onException(Exception exc)
						{
							finish();
						}
					});

			// execute takes the method name followed by the service name.
			webAPI.accumulate("Token", ((PelviRiaApplication) getApplication()).getStorage().getUserProfile().getToken())
					.execute("GetAvailableProducts", "Loyalty");
		}
		else		// remote data were already loaded
			notifyDataChanged();
	}

	/**
	 * Replaces the adapter's rows with the whole products array and redraws; the null check covers
	 * calls made before onCreate has built the adapter.
	 */
	public void notifyDataChanged()
	{
		if (adapter != null)
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					adapter.setProducts(Arrays.asList(products));
					adapter.notifyDataSetChanged();
				}
			});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home behaves like Back and the cart item opens the order history; every item is reported
		// as handled.
		switch (item.getItemId())
		{
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.action_cart:
			Intent i = new Intent(this, PrizeHistoryActivity.class);
			startActivity(i);
			break;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.prize, menu);

		return true;
	}
}
