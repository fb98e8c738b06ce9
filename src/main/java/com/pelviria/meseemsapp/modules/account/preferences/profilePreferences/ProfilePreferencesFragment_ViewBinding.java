/*
 * Binds four profile-form views from an inflated layout into a ProfilePreferencesFragment's
 * fields, and later clears them. The constructor looks up each view by id. unbind nulls those
 * fields and the stored target, so the fragment no longer holds the views.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceCPF;

public class ProfilePreferencesFragment_ViewBinding implements Unbinder {
    private ProfilePreferencesFragment target;

    public ProfilePreferencesFragment_ViewBinding(ProfilePreferencesFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field when the id is missing from source or the view is
        // not an EditText; the quoted text only feeds that message.
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.edittext_firstname, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.edittext_lastname, "field 'editTextLastName'", EditText.class);
        target.editTextBirthdate = Utils.findRequiredViewAsType(source, R.id.edittext_birthdate, "field 'editTextBirthdate'", EditText.class);
        target.editTextCPF = Utils.findRequiredViewAsType(source, R.id.edittext_cpf, "field 'editTextCPF'", EditTextPreferenceCPF.class);
    }

    @Override
    public void unbind() {
        ProfilePreferencesFragment target = this.target;
        // The target is nulled before the fields, so a second unbind throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextBirthdate = null;
        target.editTextCPF = null;
    }
}
