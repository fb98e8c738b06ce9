/*
 * Lists users of a ranking, one freshly inflated row each with full name, position and points for
 * the period chosen by rankingType, and the user's own row highlighted. The profile picture comes
 * from the Facebook Graph picture URL for the user's FacebookId, sized 128 by 128, and is shown
 * through the application's image loader. Both setUserInfo overloads refill the constructor's list
 * in place.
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

import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppUserInfo;
import com.pelviria.domain.networking.ServerUrl;
import com.pelviria.tasks.OnImageLoadedListener;

import java.util.Arrays;
import java.util.List;

public class RankingListingAdapter extends ArrayAdapter<AppUserInfo> implements OnImageLoadedListener
{
	Context context;
	int layoutResourceId;
	List<AppUserInfo> data = null;
	
	/**
	 * 0 selects monthly figures; any other value selects all-time figures.
	 */
	int rankingType;
	
	public RankingListingAdapter(Context context, int layoutResourceId, List<AppUserInfo> data, int rankingType)
	{
		super(context, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		this.rankingType = rankingType;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View row = inflater.inflate(layoutResourceId, parent, false);
		
		ImageView imgIcon = (ImageView) row.findViewById(R.id.dialog_ranking_listing_imgIcon);
		imgIcon.setTag(position);
		
		TextView title = (TextView) row.findViewById(R.id.dialog_ranking_listing_title);
		TextView pos = (TextView) row.findViewById(R.id.dialog_ranking_listing_position);
		TextView seems = (TextView) row.findViewById(R.id.dialog_ranking_listing_seems);
		
		AppUserInfo itemUser = data.get(position);
		
		if (itemUser.IsSelf)
		{
			// Only the user's own row changes background; the others keep the layout's because
			// each row is new.
			row.setBackgroundResource(R.color.background_light_secondary);
		}
		
		String positionTag = "";
		String seemsTag = "";
		
		if (rankingType == 0)
		{
			// E.g. MonthlyRank 3 and MonthlyPoints 120 give "3ª posição" and "120 Seems".
			positionTag = String.valueOf(itemUser.rank.MonthlyRank) + "ª posição";
			seemsTag = String.valueOf(itemUser.rank.MonthlyPoints) + " Seems";
		}
		else
		{
			positionTag = String.valueOf(itemUser.rank.AllTimeRank) + "ª posição";
			seemsTag = String.valueOf(itemUser.rank.AllTimePoints) + " Seems";
		}
		
		title.setText(itemUser.FirstName + " " + itemUser.LastName);
		pos.setText(positionTag);
		seems.setText(seemsTag);
		
        ((PelviRiaApplication)context.getApplicationContext()).getImageLoader().DisplayImage(ServerUrl.of("https://graph.facebook.com/" + itemUser.FacebookId + "/picture?width=128&height=128"), imgIcon);
		
		return row;
	}
	
	public void setUserInfo(List<AppUserInfo> info)
	{
		data.clear();
		data.addAll(info);
	}
	
	public void setUserInfo(AppUserInfo[] info)
	{
		data.clear();
		// The array is wrapped as a list and its elements copied into the backing list.
		data.addAll(Arrays.asList(info));
	}

	public void onTaskCompleted(Object view, Bitmap image)
	{
		// Assumes the view passed back is an ImageView.
		ImageView itemPhoto = (ImageView) view;
        itemPhoto.setImageBitmap(image);
	}
}
