/*
 * Assigns each of SignUpFragment's six bound view fields from the inflated layout and sets them to
 * null again in unbind. ButterKnife.bind creates this object and returns it as the Unbinder that
 * the fragment calls in onDestroyView.
 */
package com.pelviria.meseemsapp.modules.auth.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class SignUpFragment_ViewBinding implements Unbinder {

    private SignUpFragment target;

    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;
        // signUpButton is declared as a plain View, so it needs no type check; the other lookups
        // check the view type and fail if it does not match.
        target.signUpButton = Utils.findRequiredView(source, R.id.textview_registerWithEmail_button, "field 'signUpButton'");
        target.registerWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.textview_registerWithFacebook_button, "field 'registerWithFacebookButton'",
                TextView.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_user_email, "field 'emailEditText'",
                EditText.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_user_name, "field 'nameEditText'",
                EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_user_password, "field 'passwordEditText'",
                EditText.class);
        target.termsTextView = Utils.findRequiredViewAsType(source, R.id.textview_login_terms, "field 'termsTextView'",
                TextView.class);
    }

    public void unbind() {
        SignUpFragment target = this.target;
        // The target is cleared before the fields are, so a second unbind call returns at once.
        if (target == null) return;
        this.target = null;

        target.signUpButton = null;
        target.registerWithFacebookButton = null;
        target.emailEditText = null;
        target.nameEditText = null;
        target.passwordEditText = null;
        target.termsTextView = null;
    }
}
