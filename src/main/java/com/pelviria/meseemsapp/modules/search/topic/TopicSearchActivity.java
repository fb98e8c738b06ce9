package com.pelviria.meseemsapp.modules.search.topic;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.global.SearchResultsActivity;

/**
 * Shows every topic found for the searched terms, page by page.
 */
public class TopicSearchActivity extends SearchResultsActivity {

    public TopicSearchActivity() {
        super(R.layout.activity_topic_search, TopicSearchFragment.TAG, TopicSearchFragment::newInstance);
    }
}
