package com.pelviria.ui;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

/**
 * An implementation of an Accordion layout.
 */
public class Accordion {
	
	/**
	 * The activity must already have its content view set, because all button and view lookups go
	 * through it.
	 */
	private Activity activity; //	Activity holding all views
	/**
	 * Adding the same button ID again replaces its earlier view ID.
	 */
	private SparseIntArray views;	//	Maps each Button ID to its respective View ID
		
	/**
	 * Constructor
	 * 
	 * @param activity  Activity holding all views
	 */
	public Accordion(Activity activity) {
		this.activity = activity;
		this.views = new SparseIntArray();
	}
	
	/**
	 * Adds a view to be "accordionated"
	 * 
	 * @param buttonId  The View's Button ID
	 * @param layoutId  The View's ID
	 * 
	 * @return  This Accordion. Used as a builder pattern.
	 */
	public Accordion addView(int buttonId, int layoutId) {
		views.put(buttonId, layoutId);
		return this;
	}
	
	/**
	 * Adds the listeners to each Button to turn the visualization on/off
	 */
	public void build() {
		// Only buttons registered before this call get listeners. Each key must be the ID of a
		// Button in the activity's layout.
		for(int i = 0; i < views.size(); i++) {
			final int key = views.keyAt(i);
			((Button)activity.findViewById(key)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Integer viewToShow = views.get(key);
					// The chosen view is skipped while hiding, so it is never set to GONE before
					// being shown.
					hideOtherViews(viewToShow);
					showView(viewToShow);
				}
			});
		}
	}
	
	/**
	 *	Hides all registered views but the one to be visualized
	 *	@param viewToShow  The view ID to be visualized
	 */
	private void hideOtherViews(int viewToShow) {
		for(int i = 0; i < views.size(); i++) {
			int key = views.keyAt(i);
			Integer viewToHide = views.get(key);
			
			// viewToHide is unboxed here, so the IDs are compared by value.
			if(viewToHide != viewToShow) {
				activity.findViewById(viewToHide).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 *	Shows a view based on his ID
	 *	@param viewToShow  The view ID to be visualized
	 */
	private void showView(Integer viewToShow) {
		activity.findViewById(viewToShow).setVisibility(View.VISIBLE);
	}
	
	
}
