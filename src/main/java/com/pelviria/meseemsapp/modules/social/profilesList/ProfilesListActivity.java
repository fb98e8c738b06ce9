/*
 * Shared host for a single profile-list fragment. A subclass passes a title resource and a
 * fragment tag to the constructor and supplies the fragment through createFragment. onCreate calls
 * createFragment only when no fragment with that tag is attached yet. Back and the toolbar's up
 * arrow both leave through onBackPressed.
 */
package com.pelviria.meseemsapp.modules.social.profilesList;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelviria.R;

/**
 * Hosts one of the signed-in user's profile lists (followers or following) under a titled
 * toolbar.
 */
public abstract class ProfilesListActivity extends AppCompatActivity {

    /**
     * String resource id, given to setTitle in onCreate.
     */
    private final int titleId;
    /**
     * Tag under which the list fragment is added and later looked up; subclasses pass their
     * fragment's TAG, so two subclasses sharing a tag would find each other's fragment.
     */
    private final String fragmentTag;

    protected ProfilesListActivity(int titleId, String fragmentTag) {
        this.titleId = titleId;
        this.fragmentTag = fragmentTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(titleId);

        // After recreation the fragment manager already holds the list under its tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // createFragment runs only on this branch, so a subclass must not rely on it being called
        // on every onCreate.
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment, createFragment(), fragmentTag)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed to onBackPressed so both exits play the same slide animation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }

    /**
     * The list fragment, built for the signed-in user (no profile id).
     */
    protected abstract Fragment createFragment();
}
