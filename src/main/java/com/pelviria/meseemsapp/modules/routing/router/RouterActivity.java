package com.pelviria.meseemsapp.modules.routing.router;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.main.main.NavigationManager;
import com.pelviria.meseemsapp.modules.main.main.presenter.NavigationModuleType;
import com.pelviria.meseemsapp.modules.routing.router.di.DaggerRouterComponent;
import com.pelviria.meseemsapp.modules.routing.router.di.RouterModule;
import com.pelviria.meseemsapp.modules.routing.router.presenter.RouterContract;

import javax.inject.Inject;

/**
 * Screenless step between a notification and the screen its event code names: it hands the code
 * in NAVIGATION_VIEW_ID to the presenter, opens what the presenter picks and closes itself.
 */
public class RouterActivity extends AppCompatActivity implements RouterContract.View {

    /**
     * The event code; NotificationDetailsFragment puts it under this key.
     */
    private static final String NAVIGATION_VIEW_ID = "NavigationViewId";

    @Inject
    RouterContract.Actions presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerRouterComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .routerModule(new RouterModule(this))
                .build().inject(this);

        // A missing code is 0, which the presenter reports as an error.
        presenter.routeToCorrectView(getIntent().getIntExtra(NAVIGATION_VIEW_ID, 0));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void showUnexpectedErrorMessage() {
        Toast.makeText(getApplicationContext(), R.string.router_unexpected_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToProfilePreferencesScreen() {
        Intent intent = new Intent(this, MainPreferenceActivity.class);
        intent.putExtras(NavigationManager.createNavigationBundle(R.id.nav_profile));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void showProductListScreen() {
        showMainScreenAt(NavigationModuleType.LOYALTY_TYPE);
    }

    @Override
    public void showFeedListScreen() {
        showMainScreenAt(NavigationModuleType.FEED_TYPE);
    }

    @Override
    public void showSurveyListScreen() {
        showMainScreenAt(NavigationModuleType.SURVEY_TYPE);
    }

    /**
     * Brings the main screen back to the top of the task, opened at the tab.
     */
    private void showMainScreenAt(@NavigationModuleType int tab) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.OPEN_AT, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
