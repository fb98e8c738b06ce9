package com.pelviria.meseemsapp.modules.search.profile;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.global.SearchResultsActivity;

/**
 * Shows every profile found for the searched terms, page by page.
 */
public class ProfileSearchActivity extends SearchResultsActivity {

    public ProfileSearchActivity() {
        super(R.layout.activity_profile_search, ProfileSearchFragment.TAG, ProfileSearchFragment::newInstance);
    }
}
