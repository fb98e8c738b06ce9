package com.pelviria.meseemsapp.modules.search.global;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;

/**
 * Hosts one search results fragment under a toolbar titled with the searched terms. The terms come
 * in the launch intent under "searchTerms", the key the search routers write.
 */
public abstract class SearchResultsActivity extends AppCompatActivity {

    public static final String SEARCH_TERMS = "searchTerms";

    /**
     * Public because the subclasses' view bindings, in other packages, set it.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private final int layoutId;
    private final String fragmentTag;
    private final Function<String, Fragment> fragmentFactory;

    /**
     * @param fragmentFactory builds the results fragment from the searched terms
     */
    protected SearchResultsActivity(int layoutId, String fragmentTag, Function<String, Fragment> fragmentFactory) {
        this.layoutId = layoutId;
        this.fragmentTag = fragmentTag;
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ButterKnife.bind(this);

        String searchTerms = getIntent().getStringExtra(SEARCH_TERMS);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(searchTerms);

        // After recreation the fragment manager already holds the fragment under its tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment, fragmentFactory.apply(searchTerms), fragmentTag)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
}
