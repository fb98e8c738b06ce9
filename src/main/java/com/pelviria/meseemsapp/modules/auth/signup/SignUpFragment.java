/*
 * Sign-up screen built on BaseAuthFragment, which supplies the presenter, analyticsLogger,
 * setupTermsText and loginWithFacebook. onCreateView binds the views, sets up the terms text, and
 * wires both the keyboard Done action on the password field and the sign-up button to
 * submitRegistration. submitRegistration checks the name, email and password locally and passes
 * only valid input to presenter.signUp. The two span builders make the privacy and terms links,
 * which log an event and open their activities. The Unbinder kept from binding releases the views
 * in onDestroyView.
 */
package com.pelviria.meseemsapp.modules.auth.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity;
import com.pelviria.meseemsapp.modules.auth.BaseAuthFragment;
import com.pelviria.ui.text.ClickableSpanBuilder;

public class SignUpFragment extends BaseAuthFragment {

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public SignUpFragment() {
    }

    @BindView(R.id.textview_registerWithEmail_button)
    View signUpButton;
    @BindView(R.id.textview_registerWithFacebook_button)
    TextView registerWithFacebookButton;
    @BindView(R.id.editText_new_user_email)
    EditText emailEditText;
    @BindView(R.id.editText_new_user_name)
    EditText nameEditText;
    @BindView(R.id.editText_new_user_password)
    EditText passwordEditText;
    @BindView(R.id.textview_login_terms)
    TextView termsTextView;

    private Unbinder unbinder;

    public static SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();
        return fragment;
    }

    /**
     * Errors are not shown here; they go to the presenter's onError.
     */
    @Override
    protected void showError(String errorMessage) {
        presenter.onError(errorMessage);
    }

    @Override
    protected ClickableSpan buildPrivacyPolicySpan() {
        ClickableSpanBuilder spanBuilder = ClickableSpanBuilder.newBuilder();
        spanBuilder.withUnderlineText(true);
        spanBuilder.withColor(ContextCompat.getColor(requireContext(), R.color.design_dark_grey));
        spanBuilder.withClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_privacy_plcy_scrn_tppd", "SignUp"));
                Intent intent = new Intent(requireContext(), PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        return spanBuilder.build();
    }

    @Override
    protected ClickableSpan buildTermsSpan() {
        ClickableSpanBuilder spanBuilder = ClickableSpanBuilder.newBuilder();
        spanBuilder.withUnderlineText(true);
        spanBuilder.withColor(ContextCompat.getColor(requireContext(), R.color.design_dark_grey));
        spanBuilder.withClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_usr_terms_scrn_tppd", "SignUp"));
                Intent intent = new Intent(requireContext(), TermsOfUseActivity.class);
                startActivity(intent);
            }
        });
        return spanBuilder.build();
    }

    /**
     * Sign-up goes ahead only when Utility.validateEmail accepts the email, the password has at
     * least 6 characters and the name is not empty. Example: name "Ana", a valid email and
     * password "abcde" (5 characters) fail only the length rule, so only the password field
     * shakes.
     */
    public void submitRegistration() {
        String userName, email, password;
        userName = nameEditText.getText().toString();
        email = emailEditText.getText().toString();
        password = passwordEditText.getText().toString();
        // The name test is an exact match with "", so a name of only spaces passes.
        if (Utility.validateEmail(email) && password.length() > 5 && !userName.equals("")) {
            presenter.signUp(userName, email, password);
        } else {
            // The three checks are separate ifs, not else-ifs, so every failing field gets its own
            // Snackbar and shake; all Snackbars are anchored to the password field.
            if (userName.equals("")) {
                Snackbar.make(passwordEditText, R.string.error_name_empty, Snackbar.LENGTH_SHORT).show();
                YoYo.with(Techniques.Shake)
                        .duration(750)
                        .playOn(nameEditText);
            }
            if (!Utility.validateEmail(email)) {
                Snackbar.make(passwordEditText, R.string.error_invalid_email, Snackbar.LENGTH_SHORT).show();
                YoYo.with(Techniques.Shake)
                        .duration(750)
                        .playOn(emailEditText);
            }
            if (password.length() <= 5) {
                Snackbar.make(passwordEditText, R.string.error_short_password, Snackbar.LENGTH_SHORT).show();
                YoYo.with(Techniques.Shake)
                        .duration(750)
                        .playOn(passwordEditText);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_signup, container, false);
        getActivity().setTitle(R.string.signup);

        // Binding has to come before setupTermsText and the listeners, which all use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        setupTermsText(termsTextView);

        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits and returns true to consume the action; other actions return false
                // so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitRegistration();
                    return true;
                }
                return false;
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synchronized (this) {
                    analyticsLogger.log(UserActionAnalyticsEvent.createEvent("rgstr_with_email_tppd", "SignUp"));
                    submitRegistration();
                }
            }
        });

        registerWithFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("rgstr_with_fcbk_tppd", "SignUp"));
                // The Facebook flow is the one inherited from BaseAuthFragment.
                loginWithFacebook();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null; they stay null until the next onCreateView
        // binds them again.
        unbinder.unbind();
    }
}
