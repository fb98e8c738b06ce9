/*
 * Immutable event describing one change to a post, made of an integer type code, the post id, the
 * post's position in a list and an optional payload. The shorter constructor leaves the payload
 * null, so observers must allow for a missing payload.
 */
package com.pelviria.domain.usecases.social;

public class PostChangesAction {
    // Edition actions
    public static final int POSTCHANGES_ACTION_EDIT_POST = 1000;
    public static final int POSTCHANGES_ACTION_CREATE_POST = 2000;
    public static final int POSTCHANGES_ACTION_DELETE_POST = 4000;

    // Vote up related changes
    public static final int POSTCHANGES_ACTION_UPVOTE = 10;
    /**
     * Each removal code is its action's code plus one; for example upvote is 10 and remove upvote
     * is 11.
     */
    public static final int POSTCHANGES_ACTION_REMOVE_UPVOTE = 11;

    // Vote down related changes
    public static final int POSTCHANGES_ACTION_DOWNVOTE = 20;
    public static final int POSTCHANGES_ACTION_REMOVE_DOWNVOTE = 21;

    // Favorite post related changes
    public static final int POSTCHANGES_ACTION_FAVORITE = 30;
    public static final int POSTCHANGES_ACTION_REMOVE_FAVORITE = 31;

    // Report post related changes
    public static final int POSTCHANGES_ACTION_REPORT = 40;
    public static final int POSTCHANGES_ACTION_REMOVE_REPORT = 41;

    /**
     * Not checked against the constants above; any int is accepted.
     */
    public final int type;
    public final long postId;
    public final int postPositionInList;
    public final PostChangesActionPayload payload;

    public PostChangesAction(int type, long postId, int postPositionInList) {
        this(type, postId, postPositionInList, null);
    }

    public PostChangesAction(int type, long postId, int postPositionInList, PostChangesActionPayload payload) {
        this.type = type;
        this.postId = postId;
        this.postPositionInList = postPositionInList;
        this.payload = payload;
    }
}
