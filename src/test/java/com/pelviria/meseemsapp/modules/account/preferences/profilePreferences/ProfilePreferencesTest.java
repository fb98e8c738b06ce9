/*
 * Drives the profile editor inside MainPreferenceActivity the way a user would, through preference
 * dialogs, list pickers and the phone-validation form, then saves from the menu. Results are
 * checked against the server's copy of the profile or against the content text of the latest
 * dialog. The helpers open the screen, find the open preference dialog, press its positive button
 * and idle the main looper. Each step waits for the previous one to settle, because the dialogs
 * are committed or shown asynchronously.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.pelviria.R;
import com.pelviria.domain.entities.account.Profile;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.main.main.NavigationManager;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceValidationCode;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

/** Editing the profile opened from the home profile tab; Save sends it to the server. */
@RunWith(AppTestRunner.class)
public class ProfilePreferencesTest {

    @Test
    public void savedEditsReachTheServer() {
        // The default account is used because this test rewrites its name, birth date, state, city
        // and phone on the server.
        signIn();
        ProfilePreferencesFragment screen = open();
        type(screen, "userProfile_fullName", "Ana Maria Costa");
        screen.findPreference("userProfile_birth").performClick();
        PreferenceDialogFragmentCompat birth = dialog(screen);
        // DatePicker months count from zero, so month index 2 becomes month 03 in the birth string
        // asserted below.
        find(birth.getDialog().getWindow().getDecorView(), DatePicker.class).updateDate(1991, 2, 20);
        positive(birth);
        ListPreference state = screen.findPreference("userProfile_state");
        state.performClick();
        // The state preference opens an appcompat AlertDialog, so its list is reached through
        // getListView. The row index comes from findIndexOfValue rather than a fixed position.
        ListView states = ((androidx.appcompat.app.AlertDialog) dialog(screen).getDialog()).getListView();
        shadowOf(states).performItemClick(state.findIndexOfValue("Rio Grande do Sul"));
        // The main looper is idled so the chosen state is applied before the city picker opens,
        // since the city list depends on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findPreference("userProfile_city").performClick();
        // The city picker is a plain AlertDialog with its own list view. Row 1 is picked, and the
        // assertion later reads back the same row instead of naming a city.
        ListView cities = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView_city);
        shadowOf(cities).performItemClick(1);
        screen.findPreference("userProfile_mobileNumber").performClick();
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        EditText number = find(phone.getWindow().getDecorView(), EditText.class);
        number.setText(""); // cleared first, as a user does, so that the field masks what is typed
        number.setText("51991234567");
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the number makes the server send a code, and the code form appears only after
        // that. The test therefore polls until the latest dialog holds an
        // EditTextPreferenceValidationCode.
        waitUntil("the code form", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditTextPreferenceValidationCode.class) != null);
        android.app.Dialog codeForm = ShadowDialog.getLatestDialog();
        // The newest entry in the outbox is taken as the SMS just sent for this number.
        String sms = StandInServer.outbox().get(StandInServer.outbox().size() - 1);
        // The regex keeps the digits between the last space and a final period. For example, a
        // message ending in " 4821." leaves "4821".
        find(codeForm.getWindow().getDecorView(), EditTextPreferenceValidationCode.class).setText(sms.replaceAll(".* (\\d+)\\.$", "$1"));
        codeForm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Saving is attempted only after the phone is confirmed as validated.
        waitUntil("the phone validated", () -> text(ShadowDialog.getLatestDialog()).equals(screen.getString(R.string.pref_profile_mobile_number_correct_sent_validation_code)));
        shadowOf(screen.getActivity()).clickMenuItem(R.id.save);
        waitUntil("saved", () -> text(ShadowDialog.getLatestDialog()).equals(screen.getString(R.string.profile_save_success)));

        // Signing in again fetches the profile from the server, so the assertions check what was
        // stored there and not what the screen still shows.
        signIn();
        Profile server = PelviRiaAccountSDK.getUserProfile();
        // The server keeps first and last names apart. Joining them with one space must give back
        // the full name that was typed.
        assertEquals("Ana Maria Costa", server.getFirstName() + " " + server.getLastName());
        assertEquals("1991-03-20", server.getBirth().substring(0, 10));
        assertEquals("Rio Grande do Sul " + cities.getItemAtPosition(1), server.getState() + " " + server.getCity());
        assertEquals("51991234567", server.getMobilePhone());
    }

    /** The server checks the saved profile; a name with no surname is refused there. */
    @Test
    public void aNameWithoutSurnameIsRefused() {
        signIn();
        ProfilePreferencesFragment screen = open();
        // A single word gives the server no surname. Save is pressed without any other edit, so
        // the name alone decides the refusal.
        type(screen, "userProfile_fullName", "Ana");
        shadowOf(screen.getActivity()).clickMenuItem(R.id.save);
        waitUntil("the refusal", () -> text(ShadowDialog.getLatestDialog()).equals(screen.getString(R.string.incorrect_name)));
    }

    /** A profile refused for an empty first name says so in a snackbar. */
    @Test
    public void anEmptyFirstNameIsSaid() {
        signIn();
        ProfilePreferencesFragment screen = open();
        // The error display is called directly instead of being provoked through the server.
        // Idling below lets the snackbar be laid out before its text is read.
        screen.showEmptyFirstNameError();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView said = screen.getActivity().findViewById(R.id.snackbar_text);
        assertEquals(screen.getString(R.string.error_name_empty), said.getText().toString());
    }

    /** A nickname of letters and a space, accented ones too, passes the format check. */
    @Test
    public void aNicknameOfLettersIsTaken() {
        signIn();
        ProfilePreferencesFragment screen = open();
        type(screen, "userProfile_nickname", "João Souza");
        // The summary shows the value once the preference accepts it. A rejected nickname would
        // leave the old summary and time the wait out.
        waitUntil("the nickname taken", () -> "João Souza".equals(String.valueOf(screen.findPreference("userProfile_nickname").getSummary())));
    }

    /**
     * The navigation bundle for nav_profile makes the activity place the profile fragment in
     * R.id.fragment. The cast throws if any other fragment is there.
     */
    private static ProfilePreferencesFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPreferenceActivity.class);
        intent.putExtras(NavigationManager.createNavigationBundle(R.id.nav_profile));
        MainPreferenceActivity activity = Robolectric.buildActivity(MainPreferenceActivity.class, intent).setup().get();
        return (ProfilePreferencesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * Clicks the preference, types into its dialog's standard edit field and accepts. This works
     * only for preferences whose dialog has android.R.id.edit.
     */
    private static void type(ProfilePreferencesFragment screen, String key, String text) {
        screen.findPreference(key).performClick();
        PreferenceDialogFragmentCompat dialog = dialog(screen);
        ((EditText) dialog.getDialog().findViewById(android.R.id.edit)).setText(text);
        positive(dialog);
    }

    /**
     * Idles first so the dialog fragment started by a preference click has been committed. It
     * returns the first PreferenceDialogFragmentCompat in the parent manager and fails the test
     * with an AssertionError when none is open.
     */
    private static PreferenceDialogFragmentCompat dialog(ProfilePreferencesFragment screen) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (f instanceof PreferenceDialogFragmentCompat) {
                return (PreferenceDialogFragmentCompat) f;
            }
        }
        throw new AssertionError("no preference dialog");
    }

    /**
     * Idles after the click so the preference's new value and any follow-up dialog are in place
     * before the next step.
     */
    private static void positive(DialogFragment dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type, the
     * given view included. It returns null when nothing matches. A view that is not a ViewGroup
     * ends the loop at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns an empty string when there is no dialog or it has no SweetAlert content text, so the
     * equals checks inside waitUntil never hit null.
     */
    private static String text(android.app.Dialog dialog) {
        TextView content = dialog == null ? null : dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }
}
