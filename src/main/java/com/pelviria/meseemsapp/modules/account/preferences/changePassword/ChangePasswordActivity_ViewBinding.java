/*
 * Looks up the change-password screen's views by resource id, stores them in the activity's
 * fields, and clears those fields on unbind. Every lookup is required, so a missing id or a view
 * of the wrong type fails at construction with a message naming the field. Only unbind resets
 * target, so one binding object supports a single unbind call.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a second unbind can be detected.
   */
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this constructor runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // The button and the three placeholders are kept as plain View with no type check. The other
    // fields are checked against TextView, EditText or TextInputLayout.
    target.changePasswordButton = Utils.findRequiredView(source, R.id.textview_changePassword_button, "field 'changePasswordButton'");
    target.clueTextView = Utils.findRequiredViewAsType(source, R.id.textview_change_password_clue, "field 'clueTextView'", TextView.class);
    target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_current_password, "field 'currentPasswordEditText'", EditText.class);
    target.textInputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.textInputCurrentPassword, "field 'textInputCurrentPassword'", TextInputLayout.class);
    target.currentPasswordPlaceHolder = Utils.findRequiredView(source, R.id.currentPasswordPlaceholder, "field 'currentPasswordPlaceHolder'");
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_password, "field 'newPasswordEditText'", EditText.class);
    target.textInputNewPassword = Utils.findRequiredViewAsType(source, R.id.textInputNewPassword, "field 'textInputNewPassword'", TextInputLayout.class);
    target.newPasswordPlaceHolder = Utils.findRequiredView(source, R.id.newPasswordPlaceholder, "field 'newPasswordPlaceHolder'");
    target.newPasswordConfirmationEditText = Utils.findRequiredViewAsType(source, R.id.editText_new_password_confirmation, "field 'newPasswordConfirmationEditText'", EditText.class);
    target.textInputNewConfirmationPassword = Utils.findRequiredViewAsType(source, R.id.textInputNewPasswordConfirmation, "field 'textInputNewConfirmationPassword'", TextInputLayout.class);
    target.newConfirmationPasswordPlaceHolder = Utils.findRequiredView(source, R.id.newConfirmationPasswordPlaceholder, "field 'newConfirmationPasswordPlaceHolder'");
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Guards against a second unbind: target was nulled the first time, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordButton = null;
    target.clueTextView = null;
    target.currentPasswordEditText = null;
    target.textInputCurrentPassword = null;
    target.currentPasswordPlaceHolder = null;
    target.newPasswordEditText = null;
    target.textInputNewPassword = null;
    target.newPasswordPlaceHolder = null;
    target.newPasswordConfirmationEditText = null;
    target.textInputNewConfirmationPassword = null;
    target.newConfirmationPasswordPlaceHolder = null;
  }
}
