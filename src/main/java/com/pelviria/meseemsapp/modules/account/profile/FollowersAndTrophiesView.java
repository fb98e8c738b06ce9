/*
 * Shows a profile's trophy, followers and following counts in three bound TextViews, and forwards
 * taps on their containers to listeners set from outside. showFollowersInfo sets the base counts
 * and must come before showFollowed, showFollowingNewUser or showUnfollowedUser, which adjust the
 * shown numbers from the state it stored. Every count is drawn through showCountTextView, which
 * also resets the text and background colours.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.ui.listeners.OnFollowersClickListener;
import com.pelviria.meseemsapp.ui.listeners.OnFollowingClickListener;
import com.pelviria.meseemsapp.ui.listeners.OnTrophiesClickListener;

public class FollowersAndTrophiesView {

    @BindView(R.id.textViewTrophies)
    TextView textViewTrophyCount;
    @BindView(R.id.textViewFollowers)
    TextView textViewFollowers;
    @BindView(R.id.textViewFollowing)
    TextView textViewFollowing;

    private OnFollowersClickListener followersClickListener;
    private OnTrophiesClickListener trophiesClickListener;
    private OnFollowingClickListener followingClickListener;

    /**
     * Follower total with the viewer's own follow taken out, so the shown number can be rebuilt
     * when the follow state flips.
     */
    private int totalFollowersNotCountingMe;
    private int totalFollowing;

    private int transparentColor;
    private int greyDarkColor;

    private boolean followed;

    /**
     * Each click handler does nothing while its listener is unset.
     */
    @OnClick(R.id.view_profileinfo_following)
    public void followingClickListener() {
        if (followingClickListener != null)
            followingClickListener.onFollowingClick();
    }

    @OnClick(R.id.view_profileinfo_followers)
    public void followersClickListener() {
        if (followersClickListener != null)
            followersClickListener.onFollowersClick();
    }

    @OnClick(R.id.view_profileinfo_trophies)
    public void trophiesClicklistener() {
        if (trophiesClickListener != null)
            trophiesClickListener.OnTrophiesClick();
    }

    public FollowersAndTrophiesView(ViewGroup viewGroup) {
        // Colours are resolved once from the container's context. Binding then fills the three
        // TextViews and attaches the click handlers.
        transparentColor = ContextCompat.getColor(viewGroup.getContext(), android.R.color.transparent);
        greyDarkColor = ContextCompat.getColor(viewGroup.getContext(), R.color.grey_dark);
        ButterKnife.bind(this, viewGroup);
    }

    /**
     * Example: 10 followers with followed true stores 9 as the base and still shows 10.
     */
    public void showFollowersInfo(int totalFollowers, int totalFollowing, boolean followed) {
        if (followed)
            totalFollowersNotCountingMe = totalFollowers - 1;
        else
            totalFollowersNotCountingMe = totalFollowers;

        showCountTextView(totalFollowers, textViewFollowers);
        showCountTextView(totalFollowing, textViewFollowing);
        this.totalFollowing = totalFollowing;
        this.followed = followed;
    }

    public void showFollowed(boolean followed) {
        // Redraws only on a real change. From a base of 9, following again shows 10 and
        // unfollowing shows 9.
        if (this.followed != followed) {
            int temp = totalFollowersNotCountingMe;
            showCountTextView(followed ? ++temp : temp, textViewFollowers);
        }
        this.followed = followed;
    }

    public void showTrophiesCount(int value) {
        showCountTextView(value, textViewTrophyCount);
    }

    public void showFollowingNewUser() {
        // The pre-increment updates the stored total before it is shown, so repeated calls keep
        // counting from the last value.
        showCountTextView(++totalFollowing, textViewFollowing);
    }

    public void showUnfollowedUser() {
        showCountTextView(--totalFollowing, textViewFollowing);
    }

    public void setOnFollowersClickListener(OnFollowersClickListener followersClickListener) {
        this.followersClickListener = followersClickListener;
    }

    public void setOnFollowingClickListener(OnFollowingClickListener followingClickListener) {
        this.followingClickListener = followingClickListener;
    }

    public void setOnTrophyClickListener(OnTrophiesClickListener trophiesClickListener) {
        this.trophiesClickListener = trophiesClickListener;
    }

    private void showCountTextView(int count, TextView textView) {
        // Background and text colour are set on every update, so any other styling put on these
        // TextViews is overwritten.
        textView.setBackgroundColor(transparentColor);
        textView.setTextColor(greyDarkColor);
        textView.setText(String.valueOf(count));
    }

}
