/*
 * Wires a FollowersAndTrophiesView to a view tree. The constructor looks up the three count
 * TextViews and the three tappable containers, stores the containers, and routes their clicks to
 * the target's handler methods. unbind undoes all of this and may run once; the stored container
 * references are there so it can remove the listeners.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class FollowersAndTrophiesView_ViewBinding implements Unbinder {
    private FollowersAndTrophiesView target;

    private View followingView;
    private View followersView;
    private View trophiesView;

    public FollowersAndTrophiesView_ViewBinding(final FollowersAndTrophiesView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all six ids. The quoted text names the field or method in that error.
        target.textViewTrophyCount = Utils.findRequiredViewAsType(source, R.id.textViewTrophies, "field 'textViewTrophyCount'", TextView.class);
        target.textViewFollowers = Utils.findRequiredViewAsType(source, R.id.textViewFollowers, "field 'textViewFollowers'", TextView.class);
        target.textViewFollowing = Utils.findRequiredViewAsType(source, R.id.textViewFollowing, "field 'textViewFollowing'", TextView.class);
        // The same local is reused for all three containers. Each value is copied to its own field
        // before the next lookup overwrites it.
        View followViewVariable = Utils.findRequiredView(source, R.id.view_profileinfo_following, "method 'followingClickListener'");
        followingView = followViewVariable;
        followViewVariable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.followingClickListener();
            }
        });
        followViewVariable = Utils.findRequiredView(source, R.id.view_profileinfo_followers, "method 'followersClickListener'");
        followersView = followViewVariable;
        followViewVariable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.followersClickListener();
            }
        });
        followViewVariable = Utils.findRequiredView(source, R.id.view_profileinfo_trophies, "method 'trophiesClicklistener'");
        trophiesView = followViewVariable;
        followViewVariable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.trophiesClicklistener();
            }
        });
    }

    @Override
    public void unbind() {
        FollowersAndTrophiesView target = this.target;
        // A second unbind throws, because target is nulled here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTrophyCount = null;
        target.textViewFollowers = null;
        target.textViewFollowing = null;

        // Removing the listeners drops the anonymous handlers that hold the target.
        followingView.setOnClickListener(null);
        followingView = null;
        followersView.setOnClickListener(null);
        followersView = null;
        trophiesView.setOnClickListener(null);
        trophiesView = null;
    }
}
