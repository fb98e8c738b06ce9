package com.pelviria.meseemsapp.modules.account.notification;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.NotificationListFragment;

/**
 * Messages screen: hosts the notification list, and the detail of a notification, which the list
 * puts on the back stack in the same container.
 */
public class NotificationActivity extends AppCompatActivity {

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
        setTitle(R.string.title_activity_notification);

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, NotificationListFragment.newInstance())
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
        // Leaving the screen (not going back from a detail to the list) plays the slide-back pair.
        boolean leaving = getSupportFragmentManager().getBackStackEntryCount() == 0;
        super.onBackPressed();
        if (leaving) {
            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        }
    }
}
