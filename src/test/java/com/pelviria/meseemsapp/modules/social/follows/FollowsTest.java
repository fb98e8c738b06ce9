/*
 * Opens the followers and the following screens for the signed-in seeded user, without extras, and
 * waits for the expected usernames. In the seed data the user has two followers and follows one of
 * them. The followers list must therefore show two names, and the following list the one followed
 * user.
 */
package com.pelviria.meseemsapp.modules.social.follows;

import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.awaitText;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.signInAsAna;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.pelviria.meseemsapp.modules.social.followers.FollowersActivity;
import com.pelviria.meseemsapp.modules.social.following.FollowingActivity;

/**
 * F6 and F7: the signed-in user's followers and the users she follows, as her profile tab opens
 * them.
 */
@RunWith(AppTestRunner.class)
public class FollowsTest {

    @Test
    public void listsFollowers() {
        signInAsAna();
        // No intent is given, so the screen must work out whose followers to list on its own.
        Activity activity = Robolectric.buildActivity(FollowersActivity.class).setup().get();
        awaitText(activity, "brunolima");
        awaitText(activity, "carladias");
    }

    @Test
    public void listsFollowing() {
        signInAsAna();
        Activity activity = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        awaitText(activity, "carladias");
    }
}
