/*
 * Shows a set of images full screen in a swipeable pager. The image links come from the
 * "mediaLinks" string-array extra, and the start position comes from the "mediaIndex" int extra.
 * The adapter builds one FullImageFragment for each link, passing its position and the total
 * count. The pager jumps to the start position without a scroll animation.
 */
package com.pelviria.meseemsapp.modules.survey.galleryviewer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fullscreen.FullImageFragment;

import com.pelviria.R;

public class QuestionGalleryActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_gallery);

        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.fragment_question_media_pager);
        pager.setAdapter(adapter);
        // Passing false skips the smooth-scroll animation, so the chosen image appears at once.
        pager.setCurrentItem(getIntent().getExtras().getInt("mediaIndex"), false);
}

    /**
     * An inner (non-static) class, so its field initializer can read the enclosing activity's
     * intent. That initializer runs when the adapter is constructed in onCreate.
     */
    public class QuestionPagerAdapter extends FragmentPagerAdapter {
        public String[] mediaLinks = getIntent().getExtras().getStringArray("mediaLinks");

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With three links, position 1 gives newInstance(1, 3, mediaLinks[1]).
            return FullImageFragment.newInstance(position, getCount(), mediaLinks[position]);
        }

        @Override
        public int getCount() {
            return mediaLinks.length;
        }
    }
}
