package com.pelviria.meseemsapp.modules.account.preferences.preferences;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelviria.R;
import com.pelviria.library.networking.WebServiceGenerator;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.ChangePasswordActivity;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.UseInviteActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.test.AppTestRunner;

import app.account.AccountStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The settings screen, opened as the home profile tab opens it. */
@RunWith(AppTestRunner.class)
public class PreferencesActivityTest {

    /**
     * The switches and the distance are kept where the app reads them: the sound, upload and
     * nearby-survey readers, and the screen opened again.
     */
    @Test
    public void settingsAreKeptWhereTheAppReadsThem() {
        signIn();
        PreferencesActivity activity = open();
        tap(activity, R.id.nav_sound);
        tap(activity, R.id.nav_alert);
        tap(activity, R.id.switch_wifi_video_upload);
        SeekBar distance = activity.findViewById(R.id.seekBarDistance);
        distance.setProgress(30);
        shadowOf(distance).getOnSeekBarChangeListener().onStopTrackingTouch(distance);

        AccountStorage settings = new AccountStorage(RuntimeEnvironment.getApplication());
        assertFalse(settings.isSoundEnabled());
        assertTrue(settings.isWifiVideoUploadOnly());
        assertEquals(30, settings.getDiscoveryDistance());
        PreferencesActivity again = open();
        waitUntil("the stored switches", () -> ((Checkable) again.findViewById(R.id.switch_wifi_video_upload)).isChecked());
        assertFalse(((Checkable) again.findViewById(R.id.switch_sound)).isChecked());
        assertFalse(((Checkable) again.findViewById(R.id.switch_alert)).isChecked());
        assertEquals("30 km", ((TextView) again.findViewById(R.id.textView_marker_distance)).getText().toString());
    }

    /** Each link starts its screen; data management opens the in-app browser signed in through the web app. */
    @Test
    public void linksStartTheirScreens() {
        signIn();
        PreferencesActivity activity = open();
        // The invitation code's row takes taps once the server has said whether the code can be used.
        waitUntil("the invitation code row", () -> activity.findViewById(R.id.nav_enter_invitation_code).hasOnClickListeners());
        int[] links = {R.id.nav_complete_profile, R.id.nav_change_password, R.id.nav_invite,
                R.id.nav_enter_invitation_code, R.id.nav_terms, R.id.nav_privacy, R.id.nav_data_management};
        Class<?>[] screens = {MainPreferenceActivity.class, ChangePasswordActivity.class, InviteFriendsActivity.class,
                UseInviteActivity.class, TermsOfUseActivity.class, PrivacyPolicyActivity.class, InAppBrowserActivity.class};
        Intent started = null;
        for (int i = 0; i < links.length; i++) {
            tap(activity, links[i]);
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Arrays.toString(screens), screens[i].getName(), started.getComponent().getClassName());
        }
        String url = started.getStringExtra("InAppBrowserActivity.URL_TARGET");
        assertTrue(url, url.startsWith(WebServiceGenerator.getWebAppUrl() + "Account/SignInFromApp?code="));
        assertTrue(url, url.endsWith("&url=" + WebServiceGenerator.getWebAppUrl() + "Compliance%2FManageData"));
    }

    /** The data management link carries the session's code on one line, as a URL needs. */
    @Test
    public void dataManagementCodeIsOneUrlSafeWord() {
        signIn();
        PreferencesActivity activity = open();
        tap(activity, R.id.nav_data_management);
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("InAppBrowserActivity.URL_TARGET");
        String code = url.substring(url.indexOf("code=") + 5, url.indexOf("&url="));
        assertTrue(url, code.matches("[A-Za-z0-9_-]+=*"));
    }

    /**
     * A user with no Facebook id is offered linking; the row's tap goes through the Facebook login,
     * which the stand-in always cancels: the screen says so.
     */
    @Test
    public void facebookLoginCancelledLinksNothing() {
        signIn("bruno@pelviria.example", "bruno456");
        PreferencesActivity activity = open();
        tap(activity, R.id.nav_sync_facebook);
        waitUntil("the cancel notice", () -> shows(activity, activity.getString(R.string.order_status_canceled)));
        assertEquals(activity.getString(R.string.preferences_facebook_not_sync),
                ((TextView) activity.findViewById(R.id.textview_custompreferences_facebooksync)).getText().toString());
    }

    /** Logging out, once confirmed, clears the session and starts the app again at its start screen. */
    @Test
    public void logoutClearsTheSessionAndRestarts() {
        signIn();
        PreferencesActivity activity = open();
        tap(activity, R.id.nav_logout);
        confirm();
        waitUntil("the start screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(launcher(activity), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PelviRiaAccountSDK.getUserToken() == null || PelviRiaAccountSDK.getUserToken().isEmpty());
    }

    /** Blocking, once confirmed, is accepted by the server; its notice's OK then logs out. */
    @Test
    public void blockingTheAccountEndsInLogout() {
        signIn();
        PreferencesActivity activity = open();
        tap(activity, R.id.nav_block_account);
        confirm();
        waitUntil("the blocked notice", () -> shows(activity, activity.getString(R.string.successful_blocking_account)));
        confirm();
        waitUntil("the start screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(launcher(activity), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    public static PreferencesActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferencesActivity.class).putExtra("openAt", 4);
        return Robolectric.buildActivity(PreferencesActivity.class, intent).setup().visible().get();
    }

    /** Taps a view and lets the main thread settle (ButterKnife takes one tap at a time). */
    static void tap(PreferencesActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the confirm button of the dialog on top. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the screen, or the message of the alert dialog on top, shows the text. */
    public static boolean shows(FragmentActivity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean up = dialog != null && dialog.isShowing();
        for (View message : up ? new View[]{dialog.findViewById(R.id.content_text), dialog.findViewById(android.R.id.message)} : new View[0]) {
            if (message instanceof TextView && text.contentEquals(((TextView) message).getText())) {
                return true;
            }
        }
        return AccountTestSupport.shows(activity, text);
    }

    private static String launcher(PreferencesActivity activity) {
        return activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName();
    }
}
