/*
 * Opens the post detail screen for post 1 through the PostId extra. It waits until both the post's
 * own text and the text of its seeded reply appear in the window.
 */
package com.pelviria.meseemsapp.modules.social.postdetail;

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

/**
 * F3: a post with its replies, opened as the feed opens it (extra PostId).
 */
@RunWith(AppTestRunner.class)
public class PostDetailActivityTest {

    @Test
    public void showsThePostAndItsReply() {
        signInAsAna();
        // The id is put in as a long under the plain key PostId, so a reader expecting an int
        // there would not find it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("PostId", 1L);
        Activity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        awaitText(activity, "antes do trabalho");
        awaitText(activity, "levam dez minutos");
    }
}
