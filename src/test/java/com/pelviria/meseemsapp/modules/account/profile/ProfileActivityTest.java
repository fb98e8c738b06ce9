/*
 * Opens another user's profile through ProfileActivity.createIntent, as the feed does, while
 * signed in with signInAsAna. One test waits for the username and a post text to appear, and the
 * other taps follow. Each check polls through SocialTestSupport, because the profile and posts
 * arrive from the server after setup.
 */
package com.pelviria.meseemsapp.modules.account.profile;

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
import com.pelviria.meseemsapp.modules.social.SocialTestSupport;

/**
 * F5 and F8: another user's profile, opened as the feed opens it, with the block of her posts,
 * and following her.
 */
@RunWith(AppTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void showsAnotherUsersProfileWithHerPosts() {
        signInAsAna();
        Intent intent = ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), SocialTestSupport.CARLA, false);
        Activity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The username and a post text are both awaited, so the profile header and the posts block
        // must each finish loading.
        awaitText(activity, "carladias");
        awaitText(activity, "Troquei o pão por frutas");
    }

    @Test
    public void followsAnotherUser() {
        signInAsAna();
        // A different user from the first test is followed here, so that test's profile is opened
        // without a follow already made.
        Intent intent = ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), SocialTestSupport.BRUNO, false);
        Activity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        awaitText(activity, "brunolima");
        View follow = activity.findViewById(R.id.spinnerbutton_profile_follow);
        follow.performClick();
        // Following counts as done once the follow button's texts no longer contain "Seguir". The
        // wait is by polling, since the request is answered asynchronously.
        SocialTestSupport.waitUntil(() -> !SocialTestSupport.texts(follow).contains("Seguir"));
    }
}
