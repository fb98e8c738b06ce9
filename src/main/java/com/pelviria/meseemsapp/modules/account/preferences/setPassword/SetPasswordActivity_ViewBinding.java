/*
 * Connects SetPasswordActivity's annotated view fields to the views of its layout and later
 * disconnects them. The constructor that takes only the activity searches the window's decor view,
 * and the second constructor accepts any root view. Each required lookup throws an exception
 * naming the field when its id is absent from the tree, and the typed lookups also cast the found
 * view to the given class. unbind clears every field and may be called only once.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null to mark them released.
     */
    private SetPasswordActivity target;

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // The decor view holds the window's whole content, so ids from the layout passed to
        // setContentView are found there, provided binding happens after that call.
        this(target, target.getWindow().getDecorView());
    }

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        // The quoted description is the field name used in the error message when the view is
        // missing.
        target.setPasswordButton = Utils.findRequiredView(source, R.id.textview_setPassword_button, "field 'setPasswordButton'");
        target.clueTextView = Utils.findRequiredViewAsType(source, R.id.textview_set_password_clue, "field 'clueTextView'", TextView.class);
        target.confirmEmailEditText = Utils.findRequiredViewAsType(source, R.id.editText_confirm_email, "field 'confirmEmailEditText'", EditText.class);
        target.textInputConfirmEmail = Utils.findRequiredViewAsType(source, R.id.textInputConfirmEmail, "field 'textInputConfirmEmail'", TextInputLayout.class);
        target.confirmEmailPlaceHolder = Utils.findRequiredView(source, R.id.confirmEmailPlaceholder, "field 'confirmEmailPlaceHolder'");
        target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_password, "field 'newPasswordEditText'", EditText.class);
        target.textInputNewPassword = Utils.findRequiredViewAsType(source, R.id.textInputNewPassword, "field 'textInputNewPassword'", TextInputLayout.class);
        target.newPasswordPlaceHolder = Utils.findRequiredView(source, R.id.newPasswordPlaceholder, "field 'newPasswordPlaceHolder'");
        target.newPasswordConfirmationEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_password_confirmation, "field 'newPasswordConfirmationEditText'", EditText.class);
        target.textInputNewConfirmationPassword = Utils.findRequiredViewAsType(source, R.id.textInputNewPasswordConfirmation, "field 'textInputNewConfirmationPassword'", TextInputLayout.class);
        target.newConfirmationPasswordPlaceHolder = Utils.findRequiredView(source, R.id.newConfirmationPasswordPlaceholder, "field 'newConfirmationPasswordPlaceHolder'");
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A second unbind throws here instead of clearing again, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field is null, so the activity must not touch its views once
        // unbind has run.
        target.setPasswordButton = null;
        target.clueTextView = null;
        target.confirmEmailEditText = null;
        target.textInputConfirmEmail = null;
        target.confirmEmailPlaceHolder = null;
        target.newPasswordEditText = null;
        target.textInputNewPassword = null;
        target.newPasswordPlaceHolder = null;
        target.newPasswordConfirmationEditText = null;
        target.textInputNewConfirmationPassword = null;
        target.newConfirmationPasswordPlaceHolder = null;
    }
}
