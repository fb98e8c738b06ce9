package com.pelviria.meseemsapp.modules.search.summary;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.global.SearchResultsActivity;

/**
 * Shows the profiles, topics and posts found for the searched terms.
 */
public class SummarySearchActivity extends SearchResultsActivity {

    public SummarySearchActivity() {
        super(R.layout.activity_summary_search, SummarySearchFragment.TAG, SummarySearchFragment::newInstance);
    }
}
