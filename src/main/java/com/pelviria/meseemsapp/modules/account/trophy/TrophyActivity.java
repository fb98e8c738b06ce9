/*
 * Hosts one TrophyFragment in the shared single-fragment layout. The only input is the optional
 * profileId extra, which is turned into a nullable Long for the fragment. Up and back both leave
 * through onBackPressed and play the same backward slide.
 */
package com.pelviria.meseemsapp.modules.account.trophy;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelviria.R;

/**
 * Hosts the trophy list under a toolbar. The extra profileId shows that profile's trophies; without
 * it the list is the logged user's own.
 */
public class TrophyActivity extends AppCompatActivity {

    /**
     * The intent extra key. Its value must be a long, because it is read with getLongExtra.
     */
    public static final String PROFILE_ID = "profileId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.title_activity_trophy);

        // After recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // hasExtra is checked first so that a missing extra gives null instead of
            // getLongExtra's default. With the extra set to 42 the fragment receives 42L; with no
            // extra it receives null. The default 0 is never used.
            Long profileId = getIntent().hasExtra(PROFILE_ID) ? getIntent().getLongExtra(PROFILE_ID, 0) : null;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, TrophyFragment.newInstance(profileId))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed, so leaving the screen slides
        // backward instead of using the default animation.
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing the up arrow through onBackPressed gives it the same backward slide as the
            // system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
