/*
 * Shows a user's past prize orders, joining each order to its product through a map keyed by
 * product id that setProducts fills. For each row getView shows product name, order date, order
 * code, price and status, then starts a LoadImageTask for the product photo with this adapter
 * passed as its listener, whose onTaskCompleted puts the bitmap into the given view. setProducts
 * must have covered every order's product id before rows are drawn.
 */
package com.pelviria.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.core.datamodel.AppOrder;
import com.pelviria.core.datamodel.AppProduct;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.tasks.LoadImageTask;
import com.pelviria.tasks.OnImageLoadedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrizeHistoryAdapter extends ArrayAdapter<AppOrder> implements OnImageLoadedListener
{
	Context context;
	int layoutResourceId;
	List<AppOrder> data = null;
	
	/**
	 * Entries are only added or replaced by id, never removed.
	 */
	Map<Long, AppProduct> products;
	
	public PrizeHistoryAdapter(Context context, int layoutResourceId, List<AppOrder> data)
	{
		super(context, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		
		this.products = new HashMap<Long, AppProduct>();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View row = inflater.inflate(layoutResourceId, parent, false);
		
		ImageView imgIcon = (ImageView) row.findViewById(R.id.fragment_prize_history_imgIcon);
		imgIcon.setTag(position);
		
		TextView title = (TextView) row.findViewById(R.id.fragment_prize_history_title);
		TextView code = (TextView) row.findViewById(R.id.fragment_prize_history_code);
		TextView date = (TextView) row.findViewById(R.id.fragment_prize_history_date);
		TextView status = (TextView) row.findViewById(R.id.fragment_prize_history_status);
		TextView price = (TextView) row.findViewById(R.id.fragment_prize_history_price);
		
		AppOrder itemOrder = data.get(position);
		
		AppProduct itemProduct = this.products.get(itemOrder.getProductId());
		title.setText(itemProduct.getName());
		date.setText(JsonReader.parseDate(itemOrder.getCreationDate()));
		
		code.setText("Código: " + itemOrder.getId());
		
		// The price is divided by 1000; a quotient of exactly 1 gives the singular label, e.g.
		// 1000 shows 1 MegaSeem, and any other quotient takes the plural.
		String priceTag = itemOrder.getPrice() / 1000 == 1 ? "1 MegaSeem" : String.valueOf(itemOrder.getPrice() / 1000) + " MegaSeems";
		price.setText(priceTag);
		
		status.setText(itemOrder.getStatusString());
		
        new LoadImageTask(this.getContext(), imgIcon, this).execute(Storage.TAG_PRIZE, itemProduct.getPhotoUrl());
		
		return row;
	}
	
	public void setOrders(List<AppOrder> orders)
	{
		// Refills the list given to the constructor rather than replacing it, so the adapter keeps
		// the same backing list.
		data.clear();
		data.addAll(orders);
	}
	
	public void setProducts(AppProduct[] products)
	{
		for (AppProduct product : products)
		{
			this.products.put(product.getId(), product);
		}
	}

	public void onTaskCompleted(Object view, Bitmap image)
	{
		// The view object must be an ImageView, as the ones passed to LoadImageTask are.
		ImageView itemPhoto = (ImageView) view;
        itemPhoto.setImageBitmap(image);
	}
}
