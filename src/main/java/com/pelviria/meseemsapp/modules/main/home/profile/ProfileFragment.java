/*
 * Builds the "OwnProfile" screen. It shows a header with photo, name, level and cover image, a
 * followers/following/trophies strip, a two-tab pager, pull-to-refresh and an options menu.
 * onCreateView binds the views, builds the Dagger component with this fragment and the
 * FollowersAndTrophiesView as targets, then asks the presenter to load the profile and subscribe.
 * The presenter answers through the show* methods, which fill the views and create the pager on
 * showLoadedProfile. The app bar offset decides whether swipe refresh is enabled, and onRefresh
 * hands control back to the presenter. Taps on the header buttons, the menu and the strip log an
 * analytics event tagged with screenName, then open the matching activity.
 */
package com.pelviria.meseemsapp.modules.main.home.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.faq.FaqActivity;
import com.pelviria.meseemsapp.modules.account.notification.NotificationActivity;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivity;
import com.pelviria.meseemsapp.modules.account.profile.FollowersAndTrophiesView;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyActivity;
import com.pelviria.meseemsapp.modules.main.home.profile.di.DaggerProfileComponent;
import com.pelviria.meseemsapp.modules.main.home.profile.di.ProfileModule;
import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;
import com.pelviria.meseemsapp.modules.main.main.MainActivityCallback;
import com.pelviria.meseemsapp.modules.main.main.NavigationManager;
import com.pelviria.meseemsapp.modules.social.followers.FollowersActivity;
import com.pelviria.meseemsapp.modules.social.following.FollowingActivity;
import com.pelviria.meseemsapp.ui.listeners.OnFollowersClickListener;
import com.pelviria.meseemsapp.ui.listeners.OnFollowingClickListener;
import com.pelviria.meseemsapp.ui.listeners.OnTrophiesClickListener;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.ui.widget.Button;

import javax.inject.Inject;

public class ProfileFragment extends Fragment
        implements ProfileContract.View,
        AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnFollowingClickListener,
        OnFollowersClickListener,
        OnTrophiesClickListener {

    /**
     * Argument key under which newInstance stores the action bar title and from which getTitle
     * reads it back.
     */
    private static final String ACTION_BAR_TITLE_EXTRA = "title";

    /**
     * Set by the Dagger injection in onCreateView, so it is null before the first onCreateView;
     * that is why onCreateView checks it before unsubscribing.
     */
    @Inject
    ProfileContract.Actions presenter;

    @BindView(R.id.activity_home_profile_photo)
    ImageView profPic;
    @BindView(R.id.activity_home_profile_name)
    TextView textViewProfileName;
    @BindView(R.id.activity_home_profile_level)
    TextView textViewLevel;
    @BindView(R.id.imageView_background)
    ImageView imageView;
    @BindView(R.id.faq_button)
    ImageView faqButton;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.view16)
    TabLayout tabLayout;

    @BindView(R.id.button_profile_edit)
    Button editProfileButton;

    @BindView(R.id.profileAppBarLayout)
    View profileAppBarLayout;

    @BindView(R.id.info_view)
    LinearLayout infoView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Created on the first showLoadedProfile and then reused, so later loads keep the same child
     * pages and only the first userId is passed to them.
     */
    private ProfileFragmentPagerAdapter pagerAdapter;

    /**
     * Wraps infoView and is handed to ProfileModule as well, so the presenter side and this
     * fragment share one instance; it gets its click listeners in onActivityCreated and is set to
     * null in onDestroy.
     */
    private FollowersAndTrophiesView followersAndTrophiesView;


    /**
     * Cached here because the menu is rebuilt later: showHasUnreadNotifications sets it,
     * invalidates the menu, and onPrepareOptionsMenu reads it to choose the icon.
     */
    private boolean hasUnreadNotifications;


    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * Screen label passed with every analytics event logged by this fragment.
     */
    public final String screenName;
    public static final String TAG = "profileCurrentUserFragment";
    public static final int POS = 4;
    public ProfileFragment() {
        screenName = "OwnProfile";
    }

    /**
     * The title goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment; getTitle returns "" when it is absent.
     */
    public static ProfileFragment newInstance(String title)
    {
        ProfileFragment f = new ProfileFragment();
        Bundle b = new Bundle();
        b.putString(ACTION_BAR_TITLE_EXTRA, title);
        f.setArguments(b);

        return f;
    }

    /**
     * Resolved once in onAttach, before any view work, so showUserName can apply them without
     * looking up a Context.
     */
    private int transparentColor;
    private int greyDarkColor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
        greyDarkColor = ContextCompat.getColor(context, R.color.grey_dark);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // followersAndTrophiesView is created in onCreateView, so it is already set here.
        followersAndTrophiesView.setOnFollowersClickListener(this);
        followersAndTrophiesView.setOnFollowingClickListener(this);
        followersAndTrophiesView.setOnTrophyClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming is one of the two moments when the title may become applicable;
        // setUserVisibleHint covers the other.
        configureActionBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_layout, container, false);
       ButterKnife.bind(this,view);

        // Must follow ButterKnife.bind because it needs the bound infoView, and must precede the
        // Dagger build because ProfileModule takes it.
        followersAndTrophiesView = new FollowersAndTrophiesView(infoView);

        // When the view is recreated, the presenter from the earlier injection is unsubscribed
        // before injection replaces it, so two presenters never stay subscribed.
        if (presenter != null) {
            presenter.unsubscribe();
        }

        DaggerProfileComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .profileModule(new ProfileModule(this, followersAndTrophiesView))
                .build().inject(this);

        setupAppBarLayout();
        setupSwipeRefreshLayout();
        setupEditProfileButton();
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not run for this
        // fragment.
        setHasOptionsMenu(true);

        // Loading starts only after injection and the listener setup, so any callback already
        // finds the views bound and the listeners in place.
        presenter.loadProfileInfo(null);
        presenter.subscribe();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        setupFAQButton();

    }

    private void setupFAQButton(){
        faqButton.setVisibility(View.VISIBLE);
        faqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_faq_tppd", screenName));
                // getActivity() returns null if the fragment is detached when the click arrives;
                // in that case the tap is logged but nothing is started.
                Activity activity = getActivity();
                if(activity != null) {
                    Intent intent = new Intent(activity, FaqActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
    }

    private void setupAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Unsubscribes the presenter so no more show* calls arrive, and detaches the two listeners
     * added by setupAppBarLayout and setupSwipeRefreshLayout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        followersAndTrophiesView = null;
        swipeRefreshLayout.setOnRefreshListener(null);
        appBarLayout.removeOnOffsetChangedListener(this);
    }


    @Override
    public void showLoadedProfile(long userId) {
        if(pagerAdapter == null)
        {
            pagerAdapter = ProfileFragmentPagerAdapter.newInstance(getContext(), getChildFragmentManager(), userId);
        }
        // Runs on every load, so each call resets the adapter on the pager and relinks the tabs.
        viewPager.setAdapter(pagerAdapter);
        // getCount is 2, so a limit of 2 keeps both pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // Removing the old listeners first keeps repeated showLoadedProfile calls from stacking
        // analytics listeners; setupWithViewPager then adds its own tab listener again.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Initial value covers positions beyond 1; for example, position 1 logs
                // "prfl_pts_tab_tppd" and position 0 logs "prfl_feed_tab_tppd".
                String eventName = "prfl_feed_tab_tppd";
                switch(tab.getPosition())
                {
                    case 0:
                        eventName = "prfl_feed_tab_tppd";
                        break;
                    case 1:
                        eventName = "prfl_pts_tab_tppd";
                        break;
                }
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent(eventName,screenName));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void setupEditProfileButton()
    {
        editProfileButton.setVisibility(View.VISIBLE);

        editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_edit_profile_scrn_tppd",screenName));

                // The navigation bundle built for nav_profile travels with the intent into
                // MainPreferenceActivity.
                Intent intent = new Intent(getActivity().getApplicationContext(), MainPreferenceActivity.class);
                intent.putExtras(NavigationManager.createNavigationBundle(R.id.nav_profile));
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void showUserName(String userName) {

        // Applies the colors cached in onAttach each time a name arrives, together with the text.
        textViewProfileName.setBackgroundColor(transparentColor);
        textViewProfileName.setTextColor(greyDarkColor);
        textViewProfileName.setText(userName);
    }

    @Override
    public void showTrophiesCount(int trophiesCount) {
        followersAndTrophiesView.showTrophiesCount(trophiesCount);
    }

    @Override
    public void showFacebookProfilePicture(String faceBookProfPicPath) {
        // A null or empty path loads the placeholder drawable itself, so any earlier picture is
        // replaced by the circle-cropped placeholder rather than left in place.
        if(!StringUtils.isNullOrEmpty(faceBookProfPicPath))
            Glide.with(getActivity())
                    .load(faceBookProfPicPath)
                    .placeholder(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(profPic);
        else
            Glide.with(getActivity())
                    .load(R.drawable.placeholder_imgprofile)
                    .placeholder(R.drawable.placeholder_imgprofile)
                    .circleCrop()
                    .into(profPic);
    }

    @Override
    public void showLevelName(String levelName) {
        textViewLevel.setText(levelName);
    }

    @Override
    public void showFacebookCover(String cover) {
        // Glide is tied to the fragment here, so the request follows the fragment's lifecycle.
        Glide.with(this)
                .load(cover)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void showFollowersInfo(int followers, int following, boolean followedByMe) {
        followersAndTrophiesView.showFollowersInfo(followers, following, followedByMe);
    }

    @Override
    public void showHasUnreadNotifications(boolean value) {
        hasUnreadNotifications = value;
        // Invalidating the menu makes the framework call onPrepareOptionsMenu again, which swaps
        // the icon according to the stored flag.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showIsRefreshing(boolean value) {
        swipeRefreshLayout.setRefreshing(value);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The guard means a menu without the notifications item just keeps its icons unchanged.
        MenuItem action_notifications = menu.findItem(R.id.action_notifications);
        if (action_notifications != null) {
            if (hasUnreadNotifications) {
                action_notifications.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_messages_badget));
            } else {
                action_notifications.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_messages));
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Handled items still fall through to super, so the returned value is whatever the
        // superclass decides even after an activity was started.
        switch (item.getItemId()) {
            case R.id.action_notifications:
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_msgs_scrn_tppd",screenName));

                Intent intent = new Intent(getContext(), NotificationActivity.class);
                intent.putExtra("openAt", 4);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.nav_settings:
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_sttngs_scrn_tppd",screenName));

                Intent intent2 = new Intent(getActivity(), PreferencesActivity.class);
                intent2.putExtra("openAt", 4);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProfileScrollEnabled(boolean value) {
        // Only touches the flags when the layout params are AppBarLayout ones. true lets the
        // header scroll away, and false sets the flags to 0, which pins it.
        if (profileAppBarLayout != null && profileAppBarLayout.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) profileAppBarLayout.getLayoutParams();
            params.setScrollFlags(
                    value ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
        }
    }

    @Override
    public void showNonInteractiveMessage(int messageId) {
        // The message is a string resource id shown as a long Snackbar anchored to the profile app
        // bar view.
        Snackbar
                .make(profileAppBarLayout, messageId, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onFollowersClick() {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_followers_scrn_tppd",screenName));
        Intent intent = new Intent(getActivity(), FollowersActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onFollowingClick() {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_fllwng_scrn_tppd",screenName));
        Intent intent = new Intent(getActivity(), FollowingActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void OnTrophiesClick() {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_trophies_scrn_tppd",screenName));
        Intent intent = new Intent(getActivity(), TrophyActivity.class);
        intent.putExtra("openAt", 4);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // For example, an offset of -40 after a short scroll already disables refresh, and it
        // comes back only when the offset returns to exactly 0.
        if(verticalOffset == 0){
            swipeRefreshLayout.setEnabled(true);
        }
        else {

            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // The presenter performs the reload; the spinner changes only through showIsRefreshing.
        presenter.refresh(null);
    }

    /**
     * The action bar title is shared with the host activity, so only a fragment that is both
     * visible and resumed sets it. That keeps an off-screen page from overwriting the title of the
     * shown one.
     */
    public void configureActionBar() {
        if (getUserVisibleHint() && isResumed()) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivityCallback) {
                ((MainActivityCallback) activity).setActionBarTitle(getTitle());
            }
        }
    }

    /**
     * Returns the title saved by newInstance, or "" when there are no arguments or no such key.
     */
    private String getTitle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(ACTION_BAR_TITLE_EXTRA, "");
        } else {
            return "";
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            configureActionBar();
        }
    }
}
