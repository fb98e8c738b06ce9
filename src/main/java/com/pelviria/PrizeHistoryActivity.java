/*
 * Lists the user's past prize orders, fetched with "GetOrders" from the "Loyalty" service using
 * the stored token. A single response carries both orders and products. The products go to the
 * adapter through setProducts, while the orders go in through notifyDataChanged, which replaces
 * the adapter's list on the UI thread. A server error or exception finishes the screen.
 */
package com.pelviria;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.pelviria.core.datamodel.AppOrder;
import com.pelviria.core.datamodel.AppProduct;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.shop.PrizeHistoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PrizeHistoryActivity extends SherlockFragmentActivity
{
	private static final String TAG = "PRIZE_HISTORY";

	/**
	 * Set only by the response; orders are the listed rows and products are handed to the adapter
	 * alongside them.
	 */
	private AppOrder[] orders;
	private AppProduct[] products;
	private PrizeHistoryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_prize_history);

        final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

        adapter = new PrizeHistoryAdapter(this, R.layout.fragment_prize_history_row, new ArrayList<AppOrder>());

        SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
        ListView listView = (ListView) findViewById(R.id.fragment_prize_history_listview);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);

        View loading = findViewById(R.id.activity_loading);
        loading.setVisibility(View.GONE);
        listView.setEmptyView(loading);
        
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(0, true);

        if (this.orders == null)
		{
			// Make request
			WebApiClient webAPI = new WebApiClient("https://api.service.example/", new WebApiClientListener()
			{
				@Override
				public void onResponse(JsonReader response)
				{
					orders = response.getObject("Orders", AppOrder[].class);
					products = response.getObject("Products", AppProduct[].class);
                    // Called on the callback's own thread before notifyDataChanged queues the
                    // redraw, so the products are in place when the orders are shown.
                    adapter.setProducts(products);

					notifyDataChanged();
				}

				@Override
				public void onServerError(JsonReader response)
				{
					// A server error or an exception closes the screen.
					finish();
				}

				@Override
				public void onException(Exception exc)
				{
					Log.e(TAG, "GetOrders failed", exc);
					finish();
				}
			});

			// Requests orders starting from offset order id 0 with a Length of 15; this screen
			// makes no further requests for more.
			webAPI.accumulate("Token", ((PelviRiaApplication) getApplication()).getStorage().getUserProfile().getToken())
					.accumulate("OffsetOrderId", 0).accumulate("Length", 15)
					.execute("GetOrders", "Loyalty");
		}
		else		// remote data were already loaded
			notifyDataChanged();
	}

	/**
	 * The adapter null check covers calls made before onCreate builds it; the list replacement and
	 * redraw run on the UI thread.
	 */
	public void notifyDataChanged()
	{
		if (adapter != null)
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					adapter.setOrders(Arrays.asList(orders));
					adapter.notifyDataSetChanged();
					Log.d(TAG, "Notify");
				}
			});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}
}
