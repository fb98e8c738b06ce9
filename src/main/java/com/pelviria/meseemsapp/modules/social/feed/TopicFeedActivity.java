/*
 * Shows the feed of posts for one topic inside a single fragment container. The topic id comes
 * from the launching intent's extras on first creation and from the saved state after that, and
 * onSaveInstanceState writes it back under the same key. onCreate inflates the layout, sets up the
 * toolbar, then adds a FeedFragment filtered to that topic with the topic header, unless the
 * fragment manager already holds one under its tag.
 */
package com.pelviria.meseemsapp.modules.social.feed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.feed.data.PostFiltersWrapper;

public class TopicFeedActivity extends AppCompatActivity {

    /**
     * Key for the topic id, used both as the intent extra and as the saved-state entry.
     */
    public static final String TOPICFEED_TopicId = "com.pelviria.meseemsapp.modules.social.feed.topicfeed.TopicIdParam";

    private static final String Fragment_FEED = "com.pelviria.meseemsapp.modules.social.feed.FeedFragment";

    private long topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the saved state first means a recreated activity keeps the id it last stored; a
        // missing key in either bundle yields 0.
        if (savedInstanceState != null) {
            topicId = savedInstanceState.getLong(TOPICFEED_TopicId);
        } else {
            Bundle args = getIntent().getExtras();
            topicId = args.getLong(TOPICFEED_TopicId);
        }

        setContentView(R.layout.activity_with_fragment_layout);

        // Must follow setContentView, because the toolbar is looked up in the inflated layout.
        configureActionBar();

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // After recreation the fragment manager restores the fragment under this tag, so this
        // lookup avoids adding a second copy on top of it.
        Fragment feedFragment = fragmentManager.findFragmentByTag(Fragment_FEED);
        if (feedFragment == null) {
            // header type 2: topic header
            feedFragment = FeedFragment.createInstance(PostFiltersWrapper.createFilterForTopic(topicId), FeedHeaderAdapterDelegate.HeaderType.TOPIC_DETAIL_HEADER, true);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment, feedFragment, Fragment_FEED).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(TOPICFEED_TopicId, topicId);
    }

    private void configureActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
