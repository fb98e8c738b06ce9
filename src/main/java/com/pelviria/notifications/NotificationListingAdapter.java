/*
 * Lists user notifications, showing at most MAX of them followed by a load-more row until
 * enableLoadAll lifts the cap. getCount and getView both test loadAll and MAX, so they must stay
 * in step. setNotifications swaps the contents of the list passed to the constructor in place.
 */
package com.pelviria.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelviria.R;
import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.ui.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class NotificationListingAdapter extends ArrayAdapter<AppUserNotification>
{
	Context context;
	int layoutResourceId;
	List<AppUserNotification> data = null;
	
	boolean loadAll;
	
	public static final int MAX = 10;
	
	public NotificationListingAdapter(Context context, int layoutResourceId, List<AppUserNotification> data)
	{
		super(context, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		
		loadAll = false;
	}
	
    @Override
    public int getCount()
    {
    	// E.g. 15 notifications give 11 rows, the last being load-more; 8 notifications give 8
    	// rows with no load-more.
    	return (!loadAll && data.size() > MAX) ? MAX + 1 : data.size();
    }
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View row;
		
		// The load-more row only exists when the count is MAX + 1.
		if (!loadAll && position == MAX)
		{
            // Every row is inflated anew; convertView is not reused.
            row = ((Activity) context).getLayoutInflater().inflate(R.layout.listview_loadmore, parent, false);
		}
		else
		{
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			TextView txtTitle = (TextView) row.findViewById(R.id.fragment_notifications_listview_row_title);
			TextView txtDetails = (TextView) row.findViewById(R.id.fragment_notifications_listview_row_info);
			
			AppUserNotification itemNotification = data.get(position);
			txtTitle.setText(itemNotification.Title);
			
			// Unread titles get fake bold; read rows keep the layout's normal weight because each
			// row is freshly inflated.
			if (!itemNotification.Read)
			{
				txtTitle.getPaint().setFakeBoldText(true);
			}
			
			// The date shows as day/month/two-digit year.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
	    	txtDetails.setText("Enviado em: " + sdf.format(itemNotification.CreationDate));
		}
		
		return row;
	}
	
	public void setNotifications(List<AppUserNotification> notifications)
	{
		data.clear();
		data.addAll(notifications);
	}
	
	/**
	 * No call resets the flag, so once set every notification is listed.
	 */
	public void enableLoadAll()
	{
		loadAll = true;
	}
	
	public boolean isLoadAll()
	{
		return loadAll;
	}
}
