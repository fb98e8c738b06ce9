/*
 * Opens InAppBrowserActivity from the intent its own createIntent builds. It checks that the
 * WebView loads the given address and the toolbar title repeats it. It then checks the
 * external-browser menu item: the address goes to an outside app as ACTION_VIEW, or, when no app
 * can take it, a dialog appears and the screen stays open.
 */
package com.pelviria.meseemsapp.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

/**
 * H13: a link opened in the in-app browser, as the feed, a post or a notification opens it.
 */
@RunWith(AppTestRunner.class)
public class InAppBrowserActivityTest {

    private InAppBrowserActivity open(String url) {
        Intent intent = InAppBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), url);
        ActivityController<InAppBrowserActivity> controller = Robolectric.buildActivity(InAppBrowserActivity.class, intent);
        // setup() takes the activity through create, start and resume, so the page load and
        // toolbar text have happened before any assertion reads them.
        return controller.setup().get();
    }

    @Test
    public void showsThePageWithItsAddressAndOpensItOutside() throws Exception {
        String url = StandInServer.start(0) + "/media/";
        InAppBrowserActivity activity = open(url);

        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(url, ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        // The menu item must report itself handled (true) as well as start the outside activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_call_browser)));
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(Uri.parse(url), external.getData());
    }

    @Test
    public void saysSoWhenNoAppCanOpenTheAddress() throws Exception {
        InAppBrowserActivity activity = open(StandInServer.start(0) + "/media/");
        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, as on a device without a browser. The same address then takes
        // the error path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_call_browser));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unable_to_open_url_in_external_browser),
                shadowOf(dialog).getMessage().toString());
        // The error is shown over the browser, which must not close itself.
        assertFalse(activity.isFinishing());
    }
}
