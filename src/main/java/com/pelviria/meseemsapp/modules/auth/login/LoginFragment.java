/*
 * Login screen: an email and password form, Facebook login, password recovery, and links to the
 * terms of use and privacy policy. Each tap handler logs an analytics event, then acts. A password
 * login first checks the email format locally and calls presenter.login only if it passes;
 * otherwise it shows a snackbar and shakes the email field. Recovery swaps in
 * RecoverPasswordFragment on the back stack, with a shared-element transition on Lollipop and
 * later. presenter, analyticsLogger, setupTermsText and loginWithFacebook are used from
 * BaseAuthFragment.
 */
package com.pelviria.meseemsapp.modules.auth.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.transition.TransitionInflater;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;
import com.pelviria.library.utils.KeyboardUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity;
import com.pelviria.meseemsapp.modules.auth.BaseAuthFragment;
import com.pelviria.meseemsapp.modules.auth.LoginView;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordFragment;
import com.pelviria.ui.text.ClickableSpanBuilder;
import com.pelviria.ui.widget.Button;

public class LoginFragment extends BaseAuthFragment implements LoginView {

    @BindView(R.id.textInput1) TextInputLayout textInputLayout;

    @BindView(R.id.edittext_login_email) TextView emailEditText;
    @BindView(R.id.edittext_login_password) TextView passwordEditText;

    @BindView(R.id.librarywidgetbutton_login_password_button) Button loginWithPasswordButton;

    @BindView(R.id.textview_login_facebook_button) TextView loginWithFacebookButton;
    @BindView(R.id.textview_login_recoverpassword) TextView recoverPasswordButton;

    @BindView(R.id.textview_login_terms) TextView termsTextView;


    /**
     * No arguments are passed; all state comes from the views and the base class.
     */
    public static LoginFragment newInstance(){

        LoginFragment f = new LoginFragment();

        return f;
    }

    /**
     * Errors go through presenter.onError rather than being displayed here.
     */
    @Override
    protected void showError(String message){

        presenter.onError(message);
    }

    /**
     * Underlined dark-grey span; a click logs the tap, then opens PrivacyPolicyActivity.
     */
    @Override
    protected ClickableSpan buildPrivacyPolicySpan(){

        ClickableSpanBuilder b = ClickableSpanBuilder.newBuilder();
        b.withUnderlineText(true);
        b.withColor(ContextCompat.getColor(getContext(), R.color.design_dark_grey));
        b.withClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_privacy_plcy_scrn_tppd", "Login"));

                Intent it = new Intent(getContext(), PrivacyPolicyActivity.class);
                startActivity(it);
            }
        });

        return b.build();
    }

    /**
     * Same style as the privacy span, but the click logs a terms event and opens
     * TermsOfUseActivity.
     */
    @Override
    protected ClickableSpan buildTermsSpan(){

        ClickableSpanBuilder b = ClickableSpanBuilder.newBuilder();
        b.withUnderlineText(true);
        b.withColor(ContextCompat.getColor(getContext(), R.color.design_dark_grey));
        b.withClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_usr_terms_scrn_tppd", "Login"));

                Intent it = new Intent(getContext(), TermsOfUseActivity.class);
                startActivity(it);
            }
        });

        return b.build();
    }


    /**
     * Called through LoginFragment_ViewBinding's debounced click listener.
     */
    @OnClick(R.id.librarywidgetbutton_login_password_button)
    public void loginWithPasswordButtonClick(){

        analyticsLogger.log(UserActionAnalyticsEvent.createEvent("enter_with_email_tppd", "Login"));
        submitLogin();
    }

    @OnClick(R.id.textview_login_facebook_button)
    public void loginWithFacebookButtonClick(){

        analyticsLogger.log(UserActionAnalyticsEvent.createEvent("enter_with_fcbk_tppd", "Login"));
        loginWithFacebook();
    }

    @OnClick(R.id.textview_login_recoverpassword)
    public void recoverPasswordButtonClick(){

        analyticsLogger.log(UserActionAnalyticsEvent.createEvent("rcver_psswrd_tppd", "Login"));
        openRecoverPassword();
    }

    /**
     * Public because the keyboard's done action also calls it. Only the email is validated here;
     * the password reaches the presenter unchecked, even when empty.
     */
    public void submitLogin(){

        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // The keyboard is hidden before validation, so the snackbar is not covered by it.
        KeyboardUtils.hideKeyboard(getActivity());

        if(Utility.validateEmail(email)){

            presenter.login(email, password);

        } else {

            // The snackbar is anchored on the password field; the shake plays on the email field
            // for 750 ms.
            Snackbar.make(passwordEditText, R.string.error_invalid_email, Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(emailEditText);
        }
    }

    private void openRecoverPassword(){

        // An existing RECOVER fragment is reused; otherwise a new one is prefilled with the email
        // typed so far.
        Fragment fragment = getFragmentManager().findFragmentByTag("RECOVER");

        if(fragment==null)
            fragment = RecoverPasswordFragment.newInstance(emailEditText.getText().toString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Exit and enter transitions are set on both fragments before the transaction is
            // committed.
            setSharedElementReturnTransition(TransitionInflater.from(getActivity())
                    .inflateTransition(R.transition.change_image_transform));
            setExitTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));

            fragment.setSharedElementEnterTransition(TransitionInflater.from(getActivity())
                    .inflateTransition(R.transition.change_image_transform));
            fragment.setEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));

            FragmentTransaction ft = getFragmentManager().beginTransaction();

            // The back-stack entry lets back and the toolbar home button return to this login
            // form.
            ft.addToBackStack("recover");

            ft.replace(R.id.container, fragment, "RECOVER");

            // The destination view needs the transition name "textInputLayout" for the
            // shared-element animation to pair with it.
            ft.addSharedElement(textInputLayout, "textInputLayout");
            ft.commit();

        } else {

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.addToBackStack("recover");
            ft.replace(R.id.container, fragment, "RECOVER");
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // The title is set on the host activity, so it changes whenever this view is created.
        getActivity().setTitle(R.string.login);

        // Must run before setupTermsText and the editor listener, which use the bound views.
        ButterKnife.bind(this, view);
        setupTermsText(termsTextView);

        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Only IME_ACTION_DONE submits; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    submitLogin();
                    handled = true;
                }

                return handled;
            }
        });

        return view;
    }
}
