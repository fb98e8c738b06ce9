/*
 * Binds seven of the fragment's views and routes three of them to its click methods. The password,
 * Facebook and recover-password views are each found once, cast into their typed field, and given
 * a DebouncingOnClickListener that calls the matching fragment method, so rapid repeat taps are
 * dropped. The email, password, text-input layout and terms views are bound as fields only. A
 * missing id or a wrong view class raises the library's error, which names the field.
 */
package com.pelviria.meseemsapp.modules.auth.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;
import com.pelviria.ui.widget.Button;

public class LoginFragment_ViewBinding implements Unbinder {

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    // Found as a plain View first because it serves both as the click target and, after castView,
    // as the Button-typed field.
    View loginWithPasswordView = Utils.findRequiredView(source, R.id.librarywidgetbutton_login_password_button, "field 'loginWithPasswordButton' and method 'loginWithPasswordButtonClick'");
    target.loginWithPasswordButton = Utils.castView(loginWithPasswordView, R.id.librarywidgetbutton_login_password_button, "field 'loginWithPasswordButton'", Button.class);
    // doClick forwards to loginWithPasswordButtonClick, which logs the tap, then submits the form.
    loginWithPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithPasswordButtonClick();
      }
    });
    // Same pattern, binding loginWithFacebookButton and routing taps to
    // loginWithFacebookButtonClick.
    View loginWithFacebookView = Utils.findRequiredView(source, R.id.textview_login_facebook_button, "field 'loginWithFacebookButton' and method 'loginWithFacebookButtonClick'");
    target.loginWithFacebookButton = Utils.castView(loginWithFacebookView, R.id.textview_login_facebook_button, "field 'loginWithFacebookButton'", TextView.class);
    loginWithFacebookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithFacebookButtonClick();
      }
    });
    // Same pattern for recoverPasswordButton, whose tap leads to openRecoverPassword.
    View recoverPasswordView = Utils.findRequiredView(source, R.id.textview_login_recoverpassword, "field 'recoverPasswordButton' and method 'recoverPasswordButtonClick'");
    target.recoverPasswordButton = Utils.castView(recoverPasswordView, R.id.textview_login_recoverpassword, "field 'recoverPasswordButton'", TextView.class);
    recoverPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recoverPasswordButtonClick();
      }
    });
    // These four views get no listener; LoginFragment only reads them or passes them to other
    // code.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_login_email, "field 'emailEditText'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_login_password, "field 'passwordEditText'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInput1, "field 'textInputLayout'", TextInputLayout.class);
    target.termsTextView = Utils.findRequiredViewAsType(source, R.id.textview_login_terms, "field 'termsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
