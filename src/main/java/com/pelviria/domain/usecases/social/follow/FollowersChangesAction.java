/*
 * An immutable value holding one follower-change code. The constants define three codes, but the
 * constructor accepts any int unchecked.
 */
package com.pelviria.domain.usecases.social.follow;

public class FollowersChangesAction {

    public static final int FOLLOWED_USER = 1;
    public static final int UNFOLLOWED_USER = 2;
    public static final int NEW_FOLLOWER = 3;


    private final int action;


    public FollowersChangesAction(int action) {
        this.action = action;
    }


    public int getAction() {
        return action;
    }


}
