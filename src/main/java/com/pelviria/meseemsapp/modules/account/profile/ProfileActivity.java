/*
 * Hosts a user's profile and the followers and following lists in one fragment container, and
 * opens the trophy screen as a separate activity. The user id and a current-user flag come from
 * the intent built by createIntent. onCreate injects the analytics logger, then shows whichever
 * screen activeFragment names; that value is restored from saved state or defaults to the profile.
 * The navigate methods double as router callbacks and record the shown screen, which
 * onSaveInstanceState stores for recreation. A missing user id produces an analytics event, a
 * logged exception and an error dialog instead of a profile.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.profile.UserIdNotFoundException;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.profile.di.DaggerProfileRouterComponent;
import com.pelviria.meseemsapp.modules.account.profile.di.ProfileRouterModule;
import com.pelviria.meseemsapp.modules.account.profile.presenter.BaseProfileContract;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyActivity;
import com.pelviria.meseemsapp.modules.social.followers.FollowersFragment;
import com.pelviria.meseemsapp.modules.social.following.FollowingFragment;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;

import javax.inject.Inject;

public class ProfileActivity extends AppCompatActivity implements BaseProfileContract.Router {

    /**
     * Intent extra keys, reused as attribute names on the analytics event built in log.
     */
    public static final String USER_ID = "userId";
    public static final String IS_CURRENT_APP_USER_ID = "isCurrentAppUserId";

    /**
     * Bundle key for activeFragment. The other three are both values of activeFragment and
     * fragment-manager tags, though getFragmentTag tags the current-user profile differently.
     */
    private static final String ACTIVE_FRAGMENT = "activeFragment";
    private static final String PROFILE_FRAGMENT = "profileFragment";
    private static final String FOLLOWERS_FRAGMENT = "followersFragment";
    private static final String FOLLOWED_FRAGMENT = "followedFragment";

    /**
     * 0 is both the extra's default and the value that sends navigateToProfileScreen to its error
     * path.
     */
    private long userId;
    private String activeFragment;

    @Inject
    AnalyticsEventLogger userActionEventLogger;

    public static Intent createIntent(Context context, long userId, boolean isCurrentAppUserId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(IS_CURRENT_APP_USER_ID, isCurrentAppUserId);
        // NO_HISTORY keeps this activity out of the history stack once the user leaves it, so
        // opening TrophyActivity finishes it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_layout);
        setupActionBar();

        // Injection runs before any navigation because the missing-id path in
        // navigateToProfileScreen calls log, which uses the injected logger.
        DaggerProfileRouterComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .profileRouterModule(new ProfileRouterModule(this))
                .build()
                .inject(this);

        if (savedInstanceState != null) {
            // A bundle without the key falls back to the profile screen.
            activeFragment = savedInstanceState.getString(ACTIVE_FRAGMENT, PROFILE_FRAGMENT);
        } else {
            activeFragment = PROFILE_FRAGMENT;
        }
        userId = getUserIdFromIntent();
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Once every followers or following entry has been popped, the profile is showing
                // again, so activeFragment is reset for the next save.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    activeFragment = PROFILE_FRAGMENT;
                }
            }
        });
        // Unknown values and PROFILE_FRAGMENT both reach the profile screen. On recreation the
        // list screens look up their tag first, so a fragment already restored under it is reused
        // rather than rebuilt.
        switch (activeFragment) {
            case FOLLOWERS_FRAGMENT:
                navigateToFollowersScreen();
                break;

            case FOLLOWED_FRAGMENT:
                navigateToFollowingScreen();
                break;

            default:
                navigateToProfileScreen();
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Records the missing-id case with the currently active screen and the two intent values as
     * attributes.
     */
    public void log(long userId, boolean isCurrentAppUserId) {
        userActionEventLogger.log(UserActionAnalyticsEvent.createEvent(
                "rcv_mpty_usr_id",
                activeFragment
        ).addAttribute(USER_ID, userId)
         .addAttribute(IS_CURRENT_APP_USER_ID, isCurrentAppUserId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The list screens set their own title and nothing restores it on pop, so Up and Back
            // reset it here.
            setTitle("PelviRia");
            // Up pops one followers or following entry when there is one; otherwise it behaves
            // like Back.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                onBackPressed();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTitle("PelviRia");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(ACTIVE_FRAGMENT, activeFragment);
        super.onSaveInstanceState(outState);
    }

    private void navigateToProfileScreen() {
        // The profile is never added to the back stack, so it stays the base that the list screens
        // pop back to.
        activeFragment = PROFILE_FRAGMENT;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean currentAppUser = getIsCurrentAppUser();
        userId = getUserIdFromIntent();
        // With no intent or no USER_ID extra the id is 0. The error is then logged and a warning
        // dialog is shown, whose confirm button dismisses it and goes back.
        if (userId != 0) {
            String fragmentTag = getFragmentTag(currentAppUser);
            // A fragment already held under the tag is reused instead of creating a second one.
            fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = getFragment(currentAppUser);
            }
            transaction.replace(R.id.fragment, fragment, fragmentTag);
            transaction.commit();
        } else {
            log(userId, currentAppUser);
            ExceptionLogger.getInstance().logException(new UserIdNotFoundException());
            DynamicalSweetAlertDialog alert = new DynamicalSweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            alert.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            alert.setTitleText(getString(R.string.error));
            alert.setContentText(getString(R.string.unable_to_access_profile_screen_null_userId));
            alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    ProfileActivity.this.onBackPressed();
                }
            });
            alert.show();
        }
    }

    private long getUserIdFromIntent() {
        Intent intent = getIntent();
        // Returns 0 when the activity has no intent or the extra is absent.
        return intent != null ? intent.getLongExtra(USER_ID, 0L) : 0;
    }

    private boolean getIsCurrentAppUser() {
        Intent intent = getIntent();
        // Unlike the id, a missing intent throws here. An absent flag reads as false, which
        // selects another user's profile.
        if (intent == null) throw new IllegalArgumentException("IsCurrentAppUserId must be set");
        return intent.getBooleanExtra(IS_CURRENT_APP_USER_ID, false);
    }

    private Fragment getFragment(boolean isCurrentAppUser) {
        // Two different ProfileFragment classes. The current user's comes from the home module and
        // takes a title string; any other user's takes userId.
        if (isCurrentAppUser) {
            return com.pelviria.meseemsapp.modules.main.home.profile.ProfileFragment.newInstance(getString(R.string.bottom_navigation_profile));
        } else {
            return ProfileFragment.newInstance(userId);
        }
    }

    @Override
    public void navigateToFollowersScreen() {
        setTitle(R.string.followers);
        activeFragment = FOLLOWERS_FRAGMENT;
        Fragment followersFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses the fragment held under this tag. A new one is built from userId, which is read
        // from the intent.
        followersFragment = fragmentManager.findFragmentByTag(FOLLOWERS_FRAGMENT);
        if (followersFragment == null)
            followersFragment = FollowersFragment.newInstance(userId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations cover enter and exit, plus the reverse pair used when the entry is
        // popped.
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back,
                R.anim.slide_out_back);
        transaction.replace(R.id.fragment, followersFragment, FOLLOWERS_FRAGMENT);
        // An entry is pushed only for a fragment not already in the manager. Reopening the visible
        // list, or restoring it after recreation, therefore adds no duplicate back-stack entry.
        if (!followersFragment.isAdded()) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void navigateToFollowingScreen() {
        setTitle(R.string.following);
        activeFragment = FOLLOWED_FRAGMENT;
        Fragment followingFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        followingFragment = fragmentManager.findFragmentByTag(FOLLOWED_FRAGMENT);
        if (followingFragment == null)
            followingFragment = FollowingFragment.newInstance(userId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back,
                R.anim.slide_out_back);
        transaction.replace(R.id.fragment, followingFragment, FOLLOWED_FRAGMENT);
        if (!followingFragment.isAdded()) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void navigateToTrophiesScreen() {
        Intent intent = new Intent(this, TrophyActivity.class);
        intent.putExtra("profileId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Separate tags keep the two profile fragment classes apart, so a lookup by tag finds the
     * fragment built for the same flag value.
     */
    private String getFragmentTag(boolean currentUserFragment) {
        if (currentUserFragment)
            return "profileCurrentUserFragment";
        else
            return PROFILE_FRAGMENT;
    }
}
