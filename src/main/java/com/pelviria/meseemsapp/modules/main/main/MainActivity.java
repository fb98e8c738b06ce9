/*
 * Hosts the main screen: a bottom navigation bar whose tabs drive a view pager of module fragments
 * that cannot be swiped, with the tab set supplied by the presenter through showNavigationModules.
 * onCreate injects the presenter, binds views and processes any push payload on the launching
 * intent. It then asks the presenter for version, rating, notification and pending-bundle checks,
 * and the presenter answers through the View callbacks. The intent's OPEN_AT extra links pushes to
 * navigation: handleIncomingMessage writes it, and updateAdapter consumes it through openAt once
 * the pages exist. The presenter subscription follows onResume and onPause.
 */
package com.pelviria.meseemsapp.modules.main.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.flutter.FlutterBridge;
import com.pelviria.meseemsapp.flutter.FlutterSimpleActivity;
import com.pelviria.meseemsapp.modules.account.alertlist.AlertListFragment;
import com.pelviria.meseemsapp.modules.account.alertlist.EventCode;
import com.pelviria.meseemsapp.modules.account.notification.NotificationActivity;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.UseInviteActivity;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListFragment;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.TransactionListActivity;
import com.pelviria.meseemsapp.modules.main.home.profile.ProfileFragment;
import com.pelviria.meseemsapp.modules.main.main.di.DaggerMainActivityComponent;
import com.pelviria.meseemsapp.modules.main.main.di.MainActivityModule;
import com.pelviria.meseemsapp.modules.main.main.model.ModuleItem;
import com.pelviria.meseemsapp.modules.main.main.model.NavigationModuleViewModel;
import com.pelviria.meseemsapp.modules.main.main.presenter.BottomNavigationAdapter;
import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.modules.main.main.presenter.NavigationModuleType;
import com.pelviria.meseemsapp.modules.social.feed.adapter.delegates.contracts.FeedHeaderAdapterDelegate;
import com.pelviria.meseemsapp.modules.social.feed.FeedFragment;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment;
import com.pelviria.meseemsapp.modules.system.unavailableService.UnavailableServiceFragment;
import com.pelviria.meseemsapp.modules.ui.CustomViewPager;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.services.messaging.NotificationFactory;
import com.pelviria.ui.fonts.AppFonts;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements MainActivityCallback, MainActivityContract.View {
    /**
     * Intent extra key for an openAt target, which is either a tab position or an event code or
     * navigation id; it is also read from the intents NotificationFactory builds.
     */
    public static final String OPEN_AT = "openAt";
    /**
     * Boolean keys read from the Flutter shared-preferences store; the validation-screen key is
     * also passed as an extra to UseInviteActivity.
     */
    private static final String OPEN_AT_VALIDATION_CODE = "openAtValidationCode";
    private static final String OPEN_AT_VALIDATION_CODE_VALIDATION_SCREEN = "openAtValidationCode_validationScreen";
    /**
     * Saved-state key for askToUpdate, so the update dialog is not offered again after the
     * activity is recreated.
     */
    private static final String ASK_TO_UPDATE = "askToUpdate";
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;
    /**
     * Assigned by the Dagger component in onCreate, and must not be used before inject runs.
     */
    @Inject
    MainActivityContract.Actions presenter;
    /**
     * Built in onCreate; the badge methods and openAt ask it for module state, page count and
     * positions, and updateAdapter adds a ModuleItem for each navigation module it receives.
     */
    private BottomNavigationAdapter adapter;
    /**
     * True once the update dialog has shown in this activity, or when restored as true from saved
     * state.
     */
    private boolean askToUpdate;
    private SharedPreferences preferences;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ASK_TO_UPDATE, askToUpdate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // Injection must precede every presenter call below, and ButterKnife.bind must run before
        // bindToolBar, bindBottomNavigation and bindViewPager touch the bound views.
        DaggerMainActivityComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .mainActivityModule(new MainActivityModule(this))
                .build().inject(this);
        ButterKnife.bind(this);
        // A push payload on the launching intent is handled before any tab exists; it only stores
        // OPEN_AT for updateAdapter and starts the message's own screen.
        handleIncomingMessage();
        adapter = new BottomNavigationAdapter(getSupportFragmentManager());
        bindToolBar();
        bindBottomNavigation();
        bindViewPager();

        // Restored before the presenter checks run, so a showSystemVersion callback sees the saved
        // flag and does not prompt again.
        if (savedInstanceState != null) {
            askToUpdate = savedInstanceState.getBoolean(ASK_TO_UPDATE, false);
        }
        presenter.verifySystemVersion();
        // verifyPromptToEvaluate runs here and again in onResume, which follows onCreate, so a
        // first start triggers it twice.
        presenter.verifyPromptToEvaluate();
        presenter.registerDeviceIdForNotifications();
        presenter.verifyFirebaseAuthentication();
        presenter.verifyPendingBundle();
        redirectToSMSScreenIfNeeded();
    }

    /**
     * Opens the validation-code flow when a flag in the Flutter preferences store asks for it. The
     * validation-screen flag wins when both are true, and with neither set (both default to false)
     * nothing happens. It runs last in onCreate, so the new screen opens over the main one.
     */
    private void redirectToSMSScreenIfNeeded() {
        preferences = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        if (preferences.getBoolean(OPEN_AT_VALIDATION_CODE_VALIDATION_SCREEN, false)) {
            navigateToEnterWithValidationCodeInValidationScreen();
        } else if (preferences.getBoolean(OPEN_AT_VALIDATION_CODE, false)) {
            navigateToEnterWithValidationCode();
        }
    }

    /**
     * The navigation bundle names R.id.nav_profile as its POSITION, with the backstack and
     * addToArguments flags both false.
     */
    private void navigateToEnterWithValidationCode() {
        Intent intent = new Intent(this, MainPreferenceActivity.class);
        intent.putExtras(NavigationManager.createNavigationBundle(R.id.nav_profile));
        startActivity(intent);
        overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
    }

    private void navigateToEnterWithValidationCodeInValidationScreen() {
        Intent intent = new Intent(this, UseInviteActivity.class);
        intent.putExtra(OPEN_AT_VALIDATION_CODE_VALIDATION_SCREEN, true);
        startActivity(intent);
        overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void putPendingBundle(Bundle bundle) {
        getIntent().putExtras(bundle);
        handleIncomingMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push tapped while this screen runs arrives here (SINGLE_TOP | CLEAR_TOP). It becomes
        // this activity's intent so that the updateAdapter of the next resume sees its OPEN_AT.
        setIntent(intent);
        handleIncomingMessage();
    }

    /**
     * Only intents whose extras contain an EventCode key count as a message, and
     * NotificationFactory turns those extras into the message's destination intent. An OPEN_AT of
     * -1 means no target, so a stored target is overwritten only when the message names one. The
     * EventCode extra stays on the intent, so later calls, such as from putPendingBundle, find it
     * again.
     */
    private void handleIncomingMessage() {
        Intent intent = getIntent();
        if (hasMessagingEvent(intent)) {
            NotificationFactory notificationFactory = new NotificationFactory(getBaseContext());
            Intent messageIntent = notificationFactory.createPushNotification(intent.getExtras()).intent(getBaseContext());
            int openAt = messageIntent.getIntExtra(OPEN_AT, -1);
            if (openAt != -1) {
                intent.putExtra(OPEN_AT, openAt);
            }
            startActivity(messageIntent);
        }
    }

    private boolean hasMessagingEvent(Intent intent) {
        return intent != null && intent.getExtras() != null && intent.getExtras().containsKey("EventCode");
    }

    private void bindToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    /**
     * Swiping is disabled, so only the bottom bar changes pages. An offscreen limit of 5 keeps
     * pages within five positions of the current one alive when tabs change.
     */
    private void bindViewPager() {
        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(5);
    }

    public void bindBottomNavigation() {
        bottomNavigation.setNotificationBackgroundColorResource(R.color.design_red);
        bottomNavigation.setNotificationTypeface(AppFonts.getDefault(this));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.navigation_bottom_color));
        bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.orange_light));
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setTitleTypeface(AppFonts.getDefault(this));
        bottomNavigation.setBehaviorTranslationEnabled(true);
        // Tab and pager positions match because both the items and the adapter follow the module
        // list order; returning true accepts the selection.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            mViewPager.setCurrentItem(position);
            return true;
        });
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
    }

    @Override
    public void openAt(int target, Bundle arguments) {
        if (target < adapter.getCount()) {
            bottomNavigation.setCurrentItem(target);
        } else {
            // Targets beyond the tab count are event codes or navigation ids
            Intent intent;
            switch (target) {
                case EventCode.NewAppUserSurvey:
                case EventCode.ExtendAppUserSurvey:
                    // Survey events select position 1 directly rather than looking it up with
                    // adapter.getPosition.
                    bottomNavigation.setCurrentItem(1);
                    return;
                case EventCode.NewAppUserTrophy:
                case R.id.nav_trophies:
                    startActivity(new Intent(this, TrophyActivity.class));
                    return;
                case EventCode.NewReward:
                    intent = new Intent(this, TransactionListActivity.class);
                    // arguments become the new screen's extras, carrying the push or navigation
                    // data it reads.
                    intent.putExtras(arguments);
                    startActivity(intent);
                    overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
                    return;
                case EventCode.NewPublication:
                case R.id.nav_publications:
                    intent = new Intent(this, PublicationListActivity.class);
                    intent.putExtras(arguments);
                    startActivity(intent);
                    overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
                    return;
                case EventCode.NewPostComment:
                case EventCode.NewPostReply:
                case EventCode.NewPostUpvote:
                case EventCode.NewFollowedPost:
                case R.id.nav_post:
                    intent = new Intent(this, PostDetailActivity.class);
                    intent.putExtras(arguments);
                    startActivity(intent);
                    overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
                    return;
                case EventCode.NewFollower:
                    // The follower id arrives as a string, and Long.parseLong throws on a
                    // non-numeric value; without the key nothing opens. arguments must not be null
                    // here.
                    if (arguments.containsKey("FollowerAppUserId")) {
                        long appUserId = Long.parseLong(arguments.getString("FollowerAppUserId"));
                        startActivity(ProfileActivity.createIntent(this, appUserId, false));
                        overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
                    }
                    break;
                case R.id.nav_notifications: {
                    Intent i = new Intent(this, NotificationActivity.class);
                    // The target itself, R.id.nav_notifications, travels as the POSITION of a
                    // navigation bundle.
                    i.putExtras(NavigationManager.createNavigationBundle(target));
                    startActivity(i);
                    overridePendingTransition(com.pelviria.R.anim.slide_in, R.anim.slide_out);
                    break;
                }
                default:
                    return;
            }
        }
    }

    @Override
    public void showNewAlertCount(int count) {
        if (adapter.isModuleInitialized(3)) {
            bottomNavigation.setNotification(Integer.toString(count), adapter.getPosition(3));
        }
    }

    @Override
    public void hideNewAlertBadge() {
        // An empty string replaces the count on the same tab; like the count, it is skipped until
        // the module is initialized.
        if (adapter.isModuleInitialized(3)) {
            bottomNavigation.setNotification("", adapter.getPosition(3));
        }
    }

    @Override
    public void showNewSurveyCount(int count) {
        // Same pattern as showNewAlertCount, with module type 1.
        if (adapter.isModuleInitialized(1)) {
            bottomNavigation.setNotification(Integer.toString(count), adapter.getPosition(1));
        }
    }

    @Override
    public void hideNewSurveyBadge() {
        if (adapter.isModuleInitialized(1)) {
            bottomNavigation.setNotification("", adapter.getPosition(1));
        }
    }

    @Override
    public void showNewNotificationCount(int count) {
        // Same pattern as showNewAlertCount, with module type 4.
        if (adapter.isModuleInitialized(4)) {
            bottomNavigation.setNotification(Integer.toString(count), adapter.getPosition(4));
        }
    }

    @Override
    public void hideNewNotificationBadge() {
        if (adapter.isModuleInitialized(4)) {
            bottomNavigation.setNotification("", adapter.getPosition(4));
        }
    }

    @Override
    public void showNewOrderNotificationCount(long count) {
        // Takes a long, formatted with Long.toString, for module type 2.
        if (adapter.isModuleInitialized(2)) {
            bottomNavigation.setNotification(Long.toString(count), adapter.getPosition(2));
        }
    }

    @Override
    public void hideNewOrderNotificationBadge() {
        if (adapter.isModuleInitialized(2)) {
            bottomNavigation.setNotification("", adapter.getPosition(2));
        }
    }

    @Override
    public void showSystemVersion(int newVersion, String versionName) {
        if (askToUpdate)
            return;
        if (newVersion > 134) {
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(getString(R.string.update_available_title))
                    .setContentText(String.format(getString(R.string.update_available_message), versionName))
                    .setConfirmText(getString(R.string.playstore))
                    .setCancelText(getString(R.string.remember_later))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        openPlaystore();
                    })
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                    })
                    .show();
            askToUpdate = true;
        }
    }

    private void openPlaystore() {
        // The market: scheme needs a store app to handle it. When none does, startActivity throws
        // ActivityNotFoundException and a short error snackbar appears over the bottom bar
        // instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(bottomNavigation, R.string.error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showHasToPromptUserToEvaluate() {
        // The prompt flag is cleared before the rating screen starts, because onResume calls
        // verifyPromptToEvaluate again once this activity returns. The Flutter screen has a
        // transparent background, so it fades in over this one.
        presenter.setPromptUser(false);
        startActivity(
                FlutterBridge.run(
                        getApplicationContext(),
                        FlutterBridge.ratingRoute,
                        FlutterSimpleActivity.BackgroundMode.transparent));
        overridePendingTransition(com.pelviria.R.anim.fade_in, com.pelviria.R.anim.fade_out);
    }

    @Override
    public void showInvalidTokenError() {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setContentText(getString(R.string.invalid_token_error_message))
                .setTitleText(getString(R.string.invalid_token_error_title))
                .setConfirmText(getString(R.string.dialog_ok))
                .setConfirmClickListener(sweetAlertDialog -> {
                    // The only button logs the user out and then dismisses the dialog.
                    PelviRiaApplication.logout(this);
                    sweetAlertDialog.dismiss();
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subscribe and unsubscribe pair with resume and pause, so the presenter subscription
        // lasts only while the activity is resumed.
        presenter.subscribe();
        presenter.verifyPromptToEvaluate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showNavigationModules(List<NavigationModuleViewModel> modulesList) {
        // The items are rebuilt before the adapter is updated, so a pending target can select its
        // item; both follow the same list order.
        recreateBottomNavigationItems(modulesList);

        updateAdapter(modulesList);
    }

    /**
     * Adds one ModuleItem per module in list order, then handles any pending OPEN_AT now that the
     * pages exist.
     */
    private void updateAdapter(List<NavigationModuleViewModel> modulesList) {
        for (NavigationModuleViewModel navigationModuleViewModel : modulesList) {
            Fragment fragment = null;
            // A fragment is built only for types the adapter does not yet report as initialized;
            // otherwise the ModuleItem below carries a null fragment.
            if (!adapter.isModuleInitialized(navigationModuleViewModel.getType())) {
                switch (navigationModuleViewModel.getType()) {
                    case NavigationModuleType.FEED_TYPE:
                        fragment = FeedFragment.createInstance(FeedHeaderAdapterDelegate.HeaderType.TOPIC_LIST_HEADER, true, getString(R.string.bottom_navigation_groups));
                        break;
                    case NavigationModuleType.SURVEY_TYPE:
                        fragment = SurveyListFragment.createFragment(getString(R.string.bottom_navigation_interactions));
                        break;
                    case NavigationModuleType.LOYALTY_TYPE:
                        fragment = ProductListFragment.newInstance(getString(R.string.bottom_navigation_prizes));
                        break;
                    case NavigationModuleType.NOTIFICATIONS_TYPE:
                        fragment = AlertListFragment.newInstance(getString(R.string.bottom_navigation_alerts));
                        break;
                    case NavigationModuleType.PROFILE_TYPE:
                        fragment = ProfileFragment.newInstance(getString(R.string.bottom_navigation_profile));
                        break;
                    case NavigationModuleType.UNAVAILABLE:
                        fragment = UnavailableServiceFragment.newInstance(getString(R.string.app_name));
                        break;
                    default:
                        // Unknown types get an empty Fragment, so every module still contributes a
                        // page.
                        fragment = new Fragment();
                }
            }
            ModuleItem moduleItem = new ModuleItem(fragment, navigationModuleViewModel.getType());
            adapter.addModule(moduleItem);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        int openAt = getIntent().getIntExtra(OPEN_AT, -1);
        if (openAt != -1) {
            Bundle extras = getIntent().getExtras();
            // Removed before openAt runs so the target fires once, even if showNavigationModules
            // is called again. For example, OPEN_AT 2 with five modules selects the third tab,
            // while R.id.nav_post opens PostDetailActivity with these extras.
            getIntent().removeExtra(OPEN_AT);
            openAt(openAt, extras);
        }
    }

    /**
     * Rebuilds the bar from scratch. A list holding only the UNAVAILABLE module hides the bar and
     * adds no items, leaving that module's page alone. Otherwise each module gets one item in list
     * order, and a type not matched below, such as UNAVAILABLE alongside other modules, keeps the
     * default groups title with the interactions icon.
     */
    private void recreateBottomNavigationItems(List<NavigationModuleViewModel> navigationModules) {
        bottomNavigation.removeAllItems();
        if (navigationModules.size() == 1 && navigationModules.get(0).getType() == NavigationModuleType.UNAVAILABLE) {
            bottomNavigation.setVisibility(View.GONE);
        } else {
            for (NavigationModuleViewModel navigationModuleViewModel : navigationModules) {
                int title = R.string.bottom_navigation_groups, icon = R.drawable.ic_interactions;
                switch (navigationModuleViewModel.getType()) {
                    case NavigationModuleType.FEED_TYPE:
                        title = R.string.bottom_navigation_groups;
                        icon = R.drawable.ic_groups;
                        break;
                    case NavigationModuleType.SURVEY_TYPE:
                        title = R.string.bottom_navigation_interactions;
                        icon = R.drawable.ic_interactions;
                        break;
                    case NavigationModuleType.LOYALTY_TYPE:
                        title = R.string.bottom_navigation_prizes;
                        icon = R.drawable.ic_prize;
                        break;
                    case NavigationModuleType.NOTIFICATIONS_TYPE:
                        title = R.string.bottom_navigation_alerts;
                        icon = R.drawable.ic_alerts;
                        break;
                    case NavigationModuleType.PROFILE_TYPE:
                        title = R.string.bottom_navigation_profile;
                        icon = R.drawable.ic_profile;
                        break;
                }
                AHBottomNavigationItem item = new AHBottomNavigationItem(title, icon, R.color.orange_light);
                bottomNavigation.addItem(item);
            }
        }

    }

    @Override
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            toolbarTitle.setText(title);
        }
    }
}
