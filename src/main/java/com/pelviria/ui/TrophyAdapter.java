package com.pelviria.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelviria.R;
import com.pelviria.core.datamodel.AppTrophy;
import com.pelviria.tasks.LoadImageTask;
import com.pelviria.tasks.OnImageLoadedListener;

public class TrophyAdapter extends BaseAdapter implements OnImageLoadedListener {
	
	private static final String TAG = "TROPHY_ADAPTER";	//	Debugging TAG
	
	private Context mContext;
	private AppTrophy[] trophies;
	
	public TrophyAdapter(Context context, AppTrophy[] trophies) {
		this.mContext = context;
		this.trophies = trophies;
	}

	//	Every trophy on the collection
	@Override
	public int getCount() {
		return this.trophies.length;
	}

	@Override
	public Object getItem(int position) {
		return this.trophies[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports ID 0, so IDs do not distinguish trophies.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null) {
			// Inflating with a null parent means the XML root's layout params are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_trophy_element, null);
		}
		
		//	Reference all Trophy Views on a ViewHolder
		ViewHolder v = new ViewHolder();
		// A new holder is made on every call, even for recycled views, and replaces the previous
		// tag.
		v.trophy = trophies[position];
		
		//	All the views get a reference for a possible background alternation
		v.layout = convertView.findViewById(R.id.activity_trophy_element_layout);
				
		//	First image element
		v.face = (ImageView) v.layout.findViewById(R.id.activity_trophy_element_image_primary);
		// Visibility is reset because convertView may come from another row.
		v.face.setVisibility(View.VISIBLE);
		
		//	Second image element
		v.back = (ImageView) v.layout.findViewById(R.id.activity_trophy_element_image_secondary);
		v.back.setVisibility(View.GONE);
		// The holder tag lets onTaskCompleted tell whether this view still belongs to the same
		// holder.
		v.back.setTag(v); //	For now, let's set a tag for this element
		
		//	Title of the trophy
		v.text = (TextView) convertView.findViewById(R.id.activity_trophy_element_text);
		v.text.setText(v.trophy.getName());
		
		convertView.setTag(v);
		
		//	If it's been awarded, shows the primary element and loads the trophy image on the second
		if(v.trophy.Awarded) {
			
			// A new trophy keeps its face showing once and clears the flag, so the flip plays only
			// on that display. Later displays show the back directly.
			if(v.trophy.isIsNew()) {
				v.trophy.setIsNew(false);
			}
			else {
				v.face.setVisibility(View.GONE);
				v.back.setVisibility(View.VISIBLE);
			}
			
			new LoadImageTask(mContext, v, this).execute("TROPHY", v.trophy.getIconUrl());
			
		}
		
		return convertView;
	}
	
	//	After an image is loaded, this method is called and allows the iteration over all the Views
	@Override
	public void onTaskCompleted(Object tag, Bitmap bmp) {
		
		// Searches the Trophy and assigns the fetched Bitmap to it
		ViewHolder holder = (ViewHolder) tag;
		
		// If the row was recycled, back carries a newer holder, so the stale bitmap is dropped.
		if(tag.equals(holder.back.getTag())) {
			holder.back.setImageBitmap(bmp);
			
			FlipAnimation flipAnimation = new FlipAnimation(holder.face, holder.back, 2000);

			// The flip runs only while the face is showing, that is, for newly awarded trophies.
			if (holder.face.getVisibility() != View.GONE)
				holder.layout.startAnimation(flipAnimation);
		}
	}
	
    static class ViewHolder {
        View layout;
        ImageView face, back;
        /**
         * This is com.pelviria.ui.TextView, so the trophy layout must use that class for the cast
         * in getView to succeed.
         */
        TextView text; 
        AppTrophy trophy;
    }
}
