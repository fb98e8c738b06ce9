/*
 * Shows one prize passed in through intent extras and lets the user redeem it after a confirmation
 * dialog. onCreate reads the extras, fills the text views and starts an image load that reports
 * back through onTaskCompleted. It also prepares a dialog whose "Sim" button calls purchasePrize.
 * purchasePrize swaps in a loading layout and sends "PurchaseProduct" to the "Loyalty" service.
 * Each outcome fills a fresh builder and shows its dialog on the UI thread, so the builder and
 * dialog fields serve first the confirmation and then the result.
 */
package com.pelviria;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.tasks.LoadImageTask;
import com.pelviria.tasks.OnImageLoadedListener;

public class PrizeDetailsActivity extends SherlockActivity implements
		OnImageLoadedListener
{
	// Arguments to receive
	public static String ARG_ID = "arg_prize_id";
	/**
	 * Keys for the extras the starting intent must carry; PrizeActivity fills all six.
	 */
	public static String ARG_NAME = "arg_prize_name";
	public static String ARG_CATEGORY = "arg_prize_category";
	public static String ARG_DESCRIPTION = "arg_prize_description";
	public static String ARG_PRICE = "arg_prize_price";
	public static String ARG_PHOTOURL = "arg_prize_photourl";

	/**
	 * Holds the confirmation dialog until purchasePrize replaces the builder, after which a
	 * listener callback rebuilds the dialog from it to show the result.
	 */
	private AlertDialog.Builder builder;
	private AlertDialog dialog;

	/**
	 * id is sent as ProductId in the purchase request; price is shown divided by 1000.
	 */
	private long id, price;
	private String name, category, description, photourl;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"Não será possível estornar a operação. "
						+ "Deseja continuar?")
				.setTitle("Atenção");

		// Add the buttons
		builder.setPositiveButton("Sim", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				purchasePrize();
			}
		});
		// Declining closes the dialog and also leaves the screen.
		builder.setNegativeButton("Não", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
				onBackPressed();
			}
		});

		dialog = builder.create();

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		Bundle args = getIntent().getExtras();
		// Bundle.getLong yields 0 for a missing or non-long extra, so callers must put id and
		// price as long values.
		id = args.getLong(ARG_ID);
		name = args.getString(ARG_NAME);
		category = args.getString(ARG_CATEGORY);
		description = args.getString(ARG_DESCRIPTION);
		price = args.getLong(ARG_PRICE);
		photourl = args.getString(ARG_PHOTOURL);

		setContentView(R.layout.fragment_prize_information);

		TextView title = (TextView) findViewById(R.id.fragment_prize_information_title);
		title.setText(name);
		title.setTypeface(title.getTypeface(), Typeface.BOLD);
		TextView category_tv = (TextView) findViewById(R.id.fragment_prize_information_category);
		category_tv.setText(category);
		TextView description_tv = (TextView) findViewById(R.id.fragment_prize_information_description);
		description_tv.setText(description);
		TextView price_tv = (TextView) findViewById(R.id.fragment_prize_information_price);
		// Integer division: a price of 25500 shows as "25 MegaSeems", with the remainder dropped.
		price_tv.setText(price / 1000 + " MegaSeems");

		ImageView imgIcon = (ImageView) findViewById(R.id.fragment_prize_information_imgIcon);
		imgIcon.setTag(0);
		// The image view is handed to LoadImageTask and comes back as the cookie in
		// onTaskCompleted, which sets the loaded bitmap on it.
		new LoadImageTask(this.getApplicationContext(), imgIcon, this).execute(Storage.TAG_PRIZE, photourl);

		// Listen to clicks on 'Convert' label
		TextView convert = (TextView) findViewById(R.id.fragment_prize_information_convert);
		// Convert only shows the prepared dialog; the purchase itself starts from its positive
		// button.
		convert.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.show();
			}
		});
		TextView cancel = (TextView) findViewById(R.id.fragment_prize_information_cancel);
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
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

	/**
	 * Runs from the confirmation dialog. Replacing the content with the loading layout removes the
	 * detail views, and each outcome then ends in a dialog whose OK button goes back.
	 */
	private void purchasePrize()
	{
		// Load
		setContentView(R.layout.activity_loading);

		// Prepare for possible exception
		builder = new AlertDialog.Builder(this);

		// Get storage
		PelviRiaApplication app = ((PelviRiaApplication) getApplication());
		// Final so the success callback can write the new point balance through it.
		final Storage storage = app.getStorage();

		// Try to purchase
		WebApiClient webAPI = new WebApiClient("https://api.service.example/",
				new WebApiClientListener()
				{
					// Error in the server
					@Override
					public void onServerError(JsonReader response)
					{

						// Fail to purchase -- not enough points
						if (response
								.get("ExceptionType")
								.getAsString()
								.equals("PelviRia.Business.LoyaltyProgram.Exceptions.UnaffordableOrderException"))
						{
							// Only this exact ExceptionType string selects the
							// insufficient-balance message; any other server error gets the
							// generic message below.
							builder.setMessage(
									"Você não possui saldo suficiente para completar essa operação!")
									.setTitle("Erro");
						}
						else
						// Fail to purchase -- another type of exception
						{
							builder.setMessage(
									"Houve um erro na operação. Tente novamente mais tarde.")
									.setTitle("Erro");
						}

						// Create the "ok" button, only, to return
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										dialog.dismiss();
										onBackPressed();
									}
								});

						// Show
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								// The dialog field is overwritten here, so it now refers to the
								// result dialog rather than the confirmation.
								dialog = builder.create();
								dialog.show();
							}
						});
					}

					// Purchase finished successfully
					@Override
					public void onResponse(JsonReader response)
					{
						// Update points
						int points = response.get("UpdatedUserPoints").getAsInt();

						// Storage gets the balance from UpdatedUserPoints before the success
						// message is shown.
						storage.updatePoints(points);

						// Eventual changes at UI
						builder.setMessage(
								"Operação finalizada com sucesso!\n"
										+ "Em breve você receberá um notificação com mais instruções.")
								.setTitle("Confirmação");

						// Create the "ok" button, only, to return
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										dialog.dismiss();
										onBackPressed();
									}
								});

						// Show
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								dialog = builder.create();
								dialog.show();
							}
						});
					}

					// Exception thrown
					@Override
					public void onException(Exception exc)
					{
						// A client-side failure gets the same generic message as an unrecognized
						// server error.
						builder.setMessage(
								"Houve um erro na operação. Tente novamente mais tarde.")
								.setTitle("Erro");

						// Create the "ok" button, only, to return
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										dialog.dismiss();
										onBackPressed();
									}
								});

						// Show
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								dialog = builder.create();
								dialog.show();
							}
						});
					}
				});

		// Quantity is fixed at 1, and ProductId is the id read from the extras.
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
				.accumulate("ProductId", id).accumulate("Quantity", 1)
				.execute("PurchaseProduct", "Loyalty");
	}


	@Override
    public void onTaskCompleted(Object cookie, Bitmap bmp) {
        // The cookie is the ImageView passed to LoadImageTask in onCreate.
        ImageView v = (ImageView) cookie;
        v.setImageBitmap(bmp);
    }
}
