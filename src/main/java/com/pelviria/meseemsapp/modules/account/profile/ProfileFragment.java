/*
 * Shows one user's profile: the fragment reads the user id from its arguments, asks the injected
 * presenter to load that profile, and the presenter calls back through the View methods to fill in
 * name, level, pictures, counts and follow state. Follow and unfollow clicks put the matching
 * button into its loading state and hand the id to the presenter, with unfollow first passing
 * through a confirmation dialog that is built when the user name arrives. The presenter is
 * subscribed in onResume and unsubscribed in onPause. Pull-to-refresh works only while the app bar
 * is fully expanded, and taps on follower, following and trophy counts go to the hosting activity
 * when it acts as router.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.profile.di.AppUserProfileModule;
import com.pelviria.meseemsapp.modules.account.profile.di.DaggerAppUserProfileComponent;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.meseemsapp.modules.account.profile.presenter.BaseProfileContract;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListFragment;
import com.pelviria.meseemsapp.ui.listeners.OnFollowersClickListener;
import com.pelviria.meseemsapp.ui.listeners.OnFollowingClickListener;
import com.pelviria.meseemsapp.ui.listeners.OnTrophiesClickListener;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.ui.widget.SpinnerButton;

import javax.inject.Inject;

public class ProfileFragment extends Fragment implements AppUserProfileContract.View, OnFollowingClickListener, OnFollowersClickListener, OnTrophiesClickListener {

    public static final String TAG = "profileFragment";
    /**
     * Bundle key under which newInstance stores the profile id and onCreateView reads it back.
     */
    private static final String USER_ID = "userId";
    /**
     * Screen name passed to every PostListFragment page created by the pager adapter.
     */
    private static final String currentScreenName = "ThirdPartyProfile";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_home_profile_photo)
    ImageView profPic;
    @BindView(R.id.activity_home_profile_name)
    TextView textViewProfileName;
    @BindView(R.id.activity_home_profile_level)
    TextView textViewLevel;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.view16)
    TabLayout tabLayout;
    @BindView(R.id.imageView_background)
    ImageView imageView;
    @BindView(R.id.spinnerbutton_profile_follow)
    SpinnerButton followButton;
    @BindView(R.id.spinnerbutton_profile_following)
    SpinnerButton followingButton;
    @BindView(R.id.profileAppBarLayout)
    View profileAppBarLayout;
    @BindView(R.id.info_view)
    LinearLayout infoView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Inject
    AppUserProfileContract.Actions presenter;

    /**
     * Created in onActivityCreated from the bound infoView, so it is null before that callback.
     */
    private FollowersAndTrophiesView followersAndTrophiesView;
    /**
     * Set in onCreateView from the arguments and reused by refresh, follow and the unfollow
     * confirm listener.
     */
    private long profileId;
    /**
     * Rebuilt on each showUserName call and null until the first one.
     */
    private SweetAlertDialog unfollowConfirmationDialog;
    /**
     * Assigned only when the hosting activity implements the router interface, otherwise it stays
     * null.
     */
    private BaseProfileContract.Router router;
    /**
     * Resolved once in onAttach and applied to the name view in showUserName.
     */
    private int transparentColor, greyDarkColor;

    /**
     * Confirming leaves the following button in its loading state and asks the presenter to
     * unfollow the current profileId.
     */
    private SweetAlertDialog.OnSweetClickListener confirmClickListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sDialog) {
            presenter.unfollow(profileId);
            sDialog.dismiss();
        }
    };

    /**
     * Cancelling undoes the loading state that followingButtonClick set, since no unfollow request
     * is made.
     */
    private SweetAlertDialog.OnSweetClickListener cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sDialog) {
            followingButton.setLoading(false, false);
            sDialog.dismiss();
        }
    };

    /**
     * Putting the id in the arguments bundle lets it survive the fragment being recreated by the
     * system.
     */
    public static ProfileFragment newInstance(long appUserId) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(USER_ID, appUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so the presenter exists before onCreateView calls loadProfileInfo;
        // the module receives this fragment as the presenter's View.
        DaggerAppUserProfileComponent.builder().appComponent(PelviRiaApplication.getAppComponent())
                .appUserProfileModule(new AppUserProfileModule(this))
                .build()
                .inject(this);

        transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
        greyDarkColor = ContextCompat.getColor(context, R.color.grey_dark);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run, so infoView is bound by the time it is wrapped here.
        followersAndTrophiesView = new FollowersAndTrophiesView(infoView);

        if (getActivity() instanceof BaseProfileContract.Router)
            router = (BaseProfileContract.Router) getActivity();

        followersAndTrophiesView.setOnFollowersClickListener(this);
        followersAndTrophiesView.setOnFollowingClickListener(this);
        followersAndTrophiesView.setOnTrophyClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_layout, container, false);
        // Binding must come first because both setup methods and the presenter callbacks use the
        // bound views.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(false);
        setupSwipeRefreshLayout();
        setupAppBarLayout();

        // The id is read before loadProfileInfo so that call and later refresh or follow actions
        // use the same value.
        profileId = getArguments().getLong(USER_ID);

        presenter.loadProfileInfo(profileId);
        return view;
    }

    private void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(profileId);
            }
        });
    }

    private void setupAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is enabled only at offset 0, when the bar is fully expanded; at an
                // offset such as -40 it is disabled, so a downward swipe scrolls the bar back
                // instead of starting a refresh.
                if (verticalOffset == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showLoadedProfile(long appUserId) {
        // The pager is populated only after the profile loads; setupWithViewPager then takes tab
        // titles from the adapter's getPageTitle.
        viewPager.setAdapter(getPageAdapter(appUserId));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showUserName(String userName) {
        textViewProfileName.setBackgroundColor(transparentColor);
        textViewProfileName.setTextColor(greyDarkColor);
        textViewProfileName.setText(userName);
        // Rebuilding the dialog here keeps its content text in step with the latest user name.
        buildUnfollowConfirmationDialog(getContext(), userName);
    }

    @Override
    public void showTrophiesCount(int totalTrophiesNumber) {
        followersAndTrophiesView.showTrophiesCount(totalTrophiesNumber);
    }

    @Override
    public void showFacebookProfilePicture(String url) {

        // A null or empty url falls back to loading the placeholder drawable itself, so both
        // branches end with a circle-cropped image in profPic.
        if (!StringUtils.isNullOrEmpty(url)) {
            Glide.with(getActivity()).load(url).placeholder(R.drawable.placeholder_imgprofile).circleCrop().into(profPic);
        } else {
            Glide.with(getActivity()).load(R.drawable.placeholder_imgprofile).placeholder(R.drawable.placeholder_imgprofile).circleCrop().into(profPic);
        }
    }

    @Override
    public void showLevelName(String levelName) {
        textViewLevel.setText(levelName);
    }

    @Override
    public void showFacebookCover(String urlCover) {
        Glide.with(this).load(urlCover).centerCrop().into(imageView);
    }

    @Override
    public void showFollowersInfo(int followers, int following, boolean isFollowing) {
        followersAndTrophiesView.showFollowersInfo(followers, following, isFollowing);
    }

    @Override
    public void showProfileScrollEnabled(boolean scrollEnabled) {
        // The flags are changed only when the view is bound and carries AppBarLayout params; true
        // sets SCROLL_FLAG_SCROLL, false sets 0, which clears every scroll flag so the header no
        // longer scrolls away.
        if (profileAppBarLayout != null && profileAppBarLayout.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) profileAppBarLayout.getLayoutParams())
                    .setScrollFlags(scrollEnabled ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
        }
    }

    @Override
    public void showNonInteractiveMessage(@StringRes int resId) {
        // The Snackbar is anchored to the profile app bar view.
        Snackbar.make(profileAppBarLayout, resId, Snackbar.LENGTH_LONG).show();
    }

    public FragmentPagerAdapter getPageAdapter(long appUserId) {
        // Child fragment manager keeps the pages nested in this fragment's lifecycle; getCount
        // returns 1, so only position 0 is used and getPageTitle yields the home_tab1 string for
        // it.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            int currentPos;

            public Fragment getItem(int position) {
                return PostListFragment.createInstance(appUserId, false, currentScreenName);
            }

            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 1)
                    return getString(R.string.home_tab2);

                return getString(R.string.home_tab1);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // Records the page the pager last made primary.
                this.currentPos = position;
            }
        };

        return pagerAdapter;
    }

    @Override
    public void showFollowing() {
        // The follow and following buttons are shown one at a time: this method shows following,
        // showFollow shows follow.
        followButton.setVisibility(View.GONE);
        followingButton.setVisibility(View.VISIBLE);
        followersAndTrophiesView.showFollowed(true);
    }

    @Override
    public void showFollow() {
        followButton.setVisibility(View.VISIBLE);
        followingButton.setVisibility(View.GONE);
        followersAndTrophiesView.showFollowed(false);
    }

    @Override
    public void stopFollowButtonSpinner() {
        followButton.setLoading(false, true);
    }

    @Override
    public void stopFollowingButtonSpinner() {
        followingButton.setLoading(false, true);
    }

    @Override
    public void showIsRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @OnClick(R.id.spinnerbutton_profile_follow)
    public void followButtonClick() {
        // The spinner starts before the request so the button shows progress until the presenter
        // calls stopFollowButtonSpinner.
        followButton.setLoading(true, true);
        presenter.follow(profileId);
    }

    @OnClick(R.id.spinnerbutton_profile_following)
    public void followingButtonClick() {
        followingButton.setLoading(true, true);
        // The spinner starts here and is reset either by the cancel listener or, after confirming,
        // by the presenter's response.
        unfollowConfirmationDialog.show();
    }

    private void buildUnfollowConfirmationDialog(Context context, String userName) {
        unfollowConfirmationDialog = new DynamicalSweetAlertDialog(context);
        // Non-cancelable so the dialog can close only through its confirm or cancel listener, each
        // of which settles the following button's loading state.
        unfollowConfirmationDialog.setCancelable(false);
        unfollowConfirmationDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        unfollowConfirmationDialog.setConfirmText(context.getString(R.string.yes));
        unfollowConfirmationDialog.setCancelText(context.getString(R.string.no));
        unfollowConfirmationDialog.setTitleText(context.getString(R.string.unfollow));
        // The confirm_unfollow string is formatted with the user name as its argument.
        unfollowConfirmationDialog.setContentText(String.format(context.getString(R.string.confirm_unfollow), userName));
        unfollowConfirmationDialog.setConfirmClickListener(confirmClickListener);
        unfollowConfirmationDialog.setCancelClickListener(cancelClickListener);
    }

    @Override
    public void onFollowingClick() {
        // Each count tap is forwarded to the router for the matching screen.
        router.navigateToFollowingScreen();
    }

    @Override
    public void onFollowersClick() {
        router.navigateToFollowersScreen();
    }

    @Override
    public void OnTrophiesClick() {
        router.navigateToTrophiesScreen();
    }
}
