/*
 * Lists prize products from the list given to the constructor, one freshly inflated row per
 * product showing name, category and price, with the photo requested through a LoadImageTask that
 * reports back to this adapter's onTaskCompleted. setProducts refills that same list in place.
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
import com.pelviria.core.datamodel.AppProduct;
import com.pelviria.core.storage.Storage;
import com.pelviria.tasks.LoadImageTask;
import com.pelviria.tasks.OnImageLoadedListener;

import java.util.List;

public class PrizeListingAdapter extends ArrayAdapter<AppProduct> implements OnImageLoadedListener
{
	Context context;
	int layoutResourceId;
	List<AppProduct> data = null;
	
	public PrizeListingAdapter(Context context, int layoutResourceId, List<AppProduct> data)
	{
		super(context, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View row = inflater.inflate(layoutResourceId, parent, false);
		
		ImageView imgIcon = (ImageView) row.findViewById(R.id.fragment_prize_listing_imgIcon);
		imgIcon.setTag(position);
		
		TextView title = (TextView) row.findViewById(R.id.fragment_prize_listing_title);
		TextView category = (TextView) row.findViewById(R.id.fragment_prize_listing_category);
		TextView price = (TextView) row.findViewById(R.id.fragment_prize_listing_price);
		
		AppProduct itemProduct = data.get(position);
		title.setText(itemProduct.getName());
		category.setText(itemProduct.getCategory());
		
        // The task gets the prize storage tag and the product's photo URL along with the icon
        // view.
        new LoadImageTask(this.getContext(), imgIcon, this).execute(Storage.TAG_PRIZE, itemProduct.getPhotoUrl());
		
		// Price is shown in thousands: a quotient of exactly 1, e.g. 1000, reads 1 MegaSeem, and
		// any other quotient takes the plural form.
		String priceTag = itemProduct.getPrice() / 1000 == 1 ? "1 MegaSeem" : String.valueOf(itemProduct.getPrice() / 1000) + " MegaSeems";
		price.setText(priceTag);
		
		return row;
	}
	
	public void setProducts(List<AppProduct> products)
	{
		// Cleared first so the new products replace, not extend, the old ones.
		data.clear();
		data.addAll(products);
	}

	public void onTaskCompleted(Object view, Bitmap image)
	{
		// Assumes the view handed back is an ImageView.
		ImageView itemPhoto = (ImageView) view;
        itemPhoto.setImageBitmap(image);
	}
}
