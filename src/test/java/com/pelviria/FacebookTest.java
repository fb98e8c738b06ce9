package com.pelviria;

import static org.junit.Assert.assertTrue;

import com.pelviria.tasks.ShareOnFacebookTask;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Sharing and inviting friends go through Facebook, where nobody is signed in here: both screens
 * say it can't be done now and call nothing.
 */
public class FacebookTest extends FirstGenerationTest {

    private static final String CANT_SHARE = "Não foi possível compartilhar agora. Tente novamente mais tarde.";

    @Test
    public void sharingNeedsAFacebookSession() throws Exception {
        signIn();
        ShareOnFacebookActivity share = Robolectric.buildActivity(ShareOnFacebookActivity.class).setup().get();

        assertTrue(Screens.texts(share).contains(CANT_SHARE));
    }

    @Test
    public void invitingNeedsAFacebookSession() throws Exception {
        signIn();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();

        assertTrue(Screens.texts(invite).contains(CANT_SHARE));
    }

    @Test
    public void theShareTaskRecordsAShareAndItsPoints() throws Exception {
        signIn();

        new ShareOnFacebookTask().execute(app());

        await(() -> storage().getUserProfile().getPoints() == 2410);
    }
}
