package com.pelviria.meseemsapp.modules.account.faq;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.faq.faqContent.FaqContentFragment;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListFragment;
import com.pelviria.meseemsapp.modules.ui.TextView;

/**
 * Help screen: hosts the FAQ tree, starting at its main page. FaqRouter calls navigateToNextItem
 * and navigateToContent, which put the next list or the chosen answer on the back stack, so back
 * returns to the list it came from.
 */
public class FaqActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        setupToolbar();

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, FaqItemListFragment.newInstance())
                    .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbarTitle.setText(R.string.faq_itemlist_title);
    }

    /**
     * Opens the items under the one tapped; the arguments go to the list in the order given.
     */
    public void navigateToNextItem(String section, String id) {
        showOnTop(FaqItemListFragment.newInstance(section, id));
    }

    /**
     * Opens the answer of the item tapped.
     */
    public void navigateToContent(String section, String id) {
        showOnTop(FaqContentFragment.newInstance(section, id));
    }

    private void showOnTop(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back);
        transaction.replace(R.id.fragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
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
        // Leaving the screen (not going back inside it) plays the slide-back pair the caller's
        // slide-in started.
        boolean leaving = getSupportFragmentManager().getBackStackEntryCount() == 0;
        super.onBackPressed();
        if (leaving) {
            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        }
    }
}
