package com.pelviria.meseemsapp.modules.auth;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.account.AuthenticateUserUseCase;
import com.pelviria.domain.usecases.account.AuthenticateWithFacebookUseCase;
import com.pelviria.domain.usecases.account.CreateUserUseCase;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity;

import java.util.Arrays;

/**
 * Base of the login and sign-up screens. It builds their presenter, links the terms of use and
 * the privacy policy in the terms text, runs the Facebook login, shows progress and errors, and
 * on success takes the user to the first interest topics, which then open the home screen.
 */
public abstract class BaseAuthFragment extends Fragment implements LoginView {

    protected LoginPresenter presenter;
    protected AnalyticsEventLogger analyticsLogger;

    private CallbackManager callbackManager;
    private SweetAlertDialog dialog;

    /**
     * Shows an error that the screen itself ran into (the Facebook login's).
     */
    protected abstract void showError(String message);

    protected abstract ClickableSpan buildPrivacyPolicySpan();

    protected abstract ClickableSpan buildTermsSpan();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent appComponent = PelviRiaApplication.getAppComponent();
        analyticsLogger = appComponent.AnalyticsUserActionsLogger();
        presenter = new LoginPresenter(this, analyticsLogger,
                new AuthenticateUserUseCase(appComponent.executionSchedulersRx2(), appComponent.sessionRepository2(),
                        appComponent.accountApiService()),
                new AuthenticateWithFacebookUseCase(appComponent.executionSchedulersRx2(),
                        appComponent.sessionRepository2(), appComponent.accountApiService()),
                new CreateUserUseCase(appComponent.executionSchedulersRx2(), appComponent.sessionRepository2(),
                        appComponent.accountApiService()));
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Writes "you agree to the terms of use and the privacy policy" into the view, each of the two
     * names a link built by the subclass.
     */
    protected void setupTermsText(TextView termsTextView) {
        String terms = getString(R.string.terms_of_use);
        String privacyPolicy = getString(R.string.privacy_policy);
        SpannableString text = new SpannableString(getString(R.string.auth_terms_agreement, terms, privacyPolicy));
        int termsStart = text.toString().indexOf(terms);
        int privacyPolicyStart = text.toString().indexOf(privacyPolicy);
        text.setSpan(buildTermsSpan(), termsStart, termsStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(buildPrivacyPolicySpan(), privacyPolicyStart, privacyPolicyStart + privacyPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsTextView.setText(text);
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs the Facebook login through a login button of its own. A login that ends with a token
     * signs the user in on the server; a cancelled one leaves the screen as it was.
     */
    protected void loginWithFacebook() {
        LoginButton facebookLoginButton = new LoginButton(requireContext());
        facebookLoginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                presenter.loginWithFacebook(AccessToken.getCurrentAccessToken().getToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                showError(error.getMessage());
            }
        });
        facebookLoginButton.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgress() {
        hideProgress();
        dialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }

    @Override
    public void showErrorMessage(String message) {
        hideProgress();
        dialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.error));
        dialog.setContentText(message);
        dialog.show();
    }

    @Override
    public void showConnectionErrorMessage() {
        showErrorMessage(getString(R.string.unexpected_error_check_connection));
    }

    /**
     * Opens the first interest topics as the only screen of a new task, so that back does not
     * return to the login.
     */
    @Override
    public void navigateToNextScreen() {
        Intent intent = new Intent(requireContext(), FirstInterestTopicSelectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        presenter.unsubscribe();
        hideProgress();
        super.onDestroy();
    }
}
