/*
 * A LinearLayout subclass whose constructors only pass their arguments to the superclass; flip and
 * unflip have empty bodies, so calling them changes nothing.
 */
package com.pelviria.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FlipCardView extends LinearLayout {

	private View first;
	private View second;
	
	public FlipCardView(Context context) {
		super(context);
	}
	
	/**
	 * Layout inflation from XML calls this two-argument constructor.
	 */
	public FlipCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void flip() {
        
    }
	
	 public void unflip() {
      
     }
}
