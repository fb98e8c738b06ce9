package com.pelviria.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelviria.media.SoundPlayer;

/**
 * The conventional ViewPager paging cannot be disabled with the parameters. A workaround was used. 
 */ 
public class QuestionViewPager extends ViewPager {
    private boolean enabled;
    private SoundPlayer swipeBackSound, swipeNextSound, finishedSound;

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging starts disabled, so setCurrentItem ignores calls until it is enabled.
        this.enabled = false;
        this.swipeBackSound = new SoundPlayer(context, SoundPlayer.SOUND.SWIPE_LEFT);
        this.swipeNextSound = new SoundPlayer(context, SoundPlayer.SOUND.SWIPE_RIGHT);
        this.finishedSound = new SoundPlayer(context, SoundPlayer.SOUND.TA_DA);
        // The finished sound plays at a fifth of its relative volume.
        this.finishedSound.setRelativeVolume(.2f);
    }

    @Override 
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false from both touch handlers means swipes never page. Pages change only
        // through setCurrentItem.
        return false;
    }

    @Override 
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * isEnabled and setEnabled use the paging flag, so setEnabled and setPagingEnabled are
     * equivalent.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setCurrentItem(int item) {
    	if(this.enabled) {
    		// When final question is reached, plays finished Sound.
    		if(item == this.getAdapter().getCount()-1){
    			this.finishedSound.play();
    		}
    		// When the user swipes back, plays the sound for swiping backwards.
    		else if(this.getCurrentItem() > item){
    			this.swipeBackSound.play();
    		}
    		// When the user swipes next, plays the sound for swiping forward
    		else{
    			this.swipeNextSound.play();
    		}
    		
    		super.setCurrentItem(item, true);
    	}
    }
    
    /**
     * Enables or Disables paging
     * @param enabled  true to enable paging
     */
    public void setPagingEnabled(boolean enabled){
    	this.enabled = enabled;
    }
}
