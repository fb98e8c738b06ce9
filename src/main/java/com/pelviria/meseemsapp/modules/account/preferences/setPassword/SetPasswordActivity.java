/*
 * Runs the screen where a user sets a password by confirming an email and typing a new password
 * twice. onCreate inflates the layout, binds the views with ButterKnife and injects the presenter
 * and analytics logger through a Dagger component built with this activity as its module argument.
 * It then fades the three inputs in over their placeholders. A button tap and the keyboard Done
 * action on the last field both run the same local validation, and only input that passes reaches
 * the presenter's setPassword. The SetPasswordContract.View methods show a progress dialog, a
 * warning dialog or a success dialog, and the success dialog's OK finishes the activity with
 * RESULT_OK.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.library.utils.KeyboardUtils;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.di.DaggerSetPasswordComponent;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.di.SetPasswordModule;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordContract;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.ProgressDialog;

import javax.inject.Inject;

public class SetPasswordActivity extends AppCompatActivity implements SetPasswordContract.View {
    /**
     * Duration in milliseconds shared by every placeholder fade and by the button background
     * transition, so they all run for one second.
     */
    private final int fadeDelay = 1000;

    /**
     * Screen label attached to the analytics event logged on each button tap.
     */
    public final String screenName = "SetPassword";

    @BindView(R.id.textview_setPassword_button) View setPasswordButton;
    @BindView(R.id.textview_set_password_clue) TextView clueTextView;
    @BindView(R.id.editText_confirm_email) EditText confirmEmailEditText;
    @BindView(R.id.textInputConfirmEmail) TextInputLayout textInputConfirmEmail;
    @BindView(R.id.confirmEmailPlaceholder) View confirmEmailPlaceHolder;
    @BindView(R.id.editText_new_password) EditText newPasswordEditText;
    @BindView(R.id.textInputNewPassword) TextInputLayout textInputNewPassword;
    @BindView(R.id.newPasswordPlaceholder) View newPasswordPlaceHolder;
    @BindView(R.id.editText_new_password_confirmation) EditText newPasswordConfirmationEditText;
    @BindView(R.id.textInputNewPasswordConfirmation) TextInputLayout textInputNewConfirmationPassword;
    @BindView(R.id.newConfirmationPasswordPlaceholder) View newConfirmationPasswordPlaceHolder;
    /**
     * Set by showSetPasswordInProgress and stays null until the first submission that passes
     * validation.
     */
    private ProgressDialog progressDialog;

    /**
     * Both injected fields are filled by SetPasswordActivity_MembersInjector when the component
     * injects this activity, which happens before any listener can read them.
     */
    @Inject AnalyticsEventLogger userActionsEventLogger;
    @Inject SetPasswordContract.Actions presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);

        setupToolbar();
        // Binding must come after setContentView and before setupView and the listener setup
        // below, since both dereference the bound view fields.
        ButterKnife.bind(this);

        // Supplies presenter and userActionsEventLogger; the listeners read them only when the
        // user acts, so running this after binding is enough.
        DaggerSetPasswordComponent
                .builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .setPasswordModule(new SetPasswordModule(SetPasswordActivity.this))
                .build()
                .inject(SetPasswordActivity.this);

        setupView();

        // Pressing Done in the confirmation field submits the same way the button does; other
        // editor actions return false so their default handling still runs.
        newPasswordConfirmationEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    onSetPasswordButtonAction();
                    return true;
                }

                return false;
            }
        });

        setPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (this){
                    // Only taps log this event; a keyboard Done submission goes straight to
                    // onSetPasswordButtonAction without it.
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("st_psswrd_bttn_tppd", screenName));
                    onSetPasswordButtonAction();
                }
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar makes getSupportActionBar non-null for the next
        // two calls; the home button enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.set_password);
    }

    /**
     * Each placeholder swap turns hint animation on, and the last call then turns it off again for
     * the two password layouts only, so the email layout keeps it.
     */
    private void setupView(){
        setupConfirmEmailPlaceHolder();
        setupNewPasswordPlaceHolder();
        setupNewConfirmationPasswordPlaceHolder();
        showSetPasswordButtonAsEnable();
        setTextInputHintAnimationsAsEnabled(false);
    }

    /**
     * Enables the email field and swaps its placeholder for the real input. The layout is made
     * visible at zero alpha and fades in over fadeDelay while the placeholder fades out, and the
     * placeholder becomes GONE only when its fade ends so it stops taking space. The two methods
     * below repeat this for the password fields.
     */
    @Override
    public void setupConfirmEmailPlaceHolder() {
        confirmEmailEditText.setEnabled(true);
        textInputConfirmEmail.setHintAnimationEnabled(true);
        textInputConfirmEmail.setAlpha(0.0f);
        textInputConfirmEmail.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeOut).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                confirmEmailPlaceHolder.setVisibility(View.GONE);
            }
        }).duration(fadeDelay).playOn(confirmEmailPlaceHolder);
        YoYo.with(Techniques.FadeIn).duration(fadeDelay).playOn(textInputConfirmEmail);
    }

    @Override
    public void setupNewPasswordPlaceHolder() {
        newPasswordEditText.setEnabled(true);
        textInputNewPassword.setHintAnimationEnabled(true);
        textInputNewPassword.setAlpha(0.0f);
        textInputNewPassword.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeOut).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                newPasswordPlaceHolder.setVisibility(View.GONE);
            }
        }).duration(fadeDelay).playOn(newPasswordPlaceHolder);
        YoYo.with(Techniques.FadeIn).duration(fadeDelay).playOn(textInputNewPassword);
    }

    @Override
    public void setupNewConfirmationPasswordPlaceHolder() {
        newPasswordConfirmationEditText.setEnabled(true);
        textInputNewConfirmationPassword.setHintAnimationEnabled(true);
        textInputNewConfirmationPassword.setAlpha(0.0f);
        textInputNewConfirmationPassword.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeOut).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                newConfirmationPasswordPlaceHolder.setVisibility(View.GONE);
            }
        }).duration(fadeDelay).playOn(newConfirmationPasswordPlaceHolder);
        YoYo.with(Techniques.FadeIn).duration(fadeDelay).playOn(textInputNewConfirmationPassword);
    }

    /**
     * Requires the button's background to be a TransitionDrawable, or the cast throws
     * ClassCastException; startTransition cross-fades from its first layer to its second over
     * fadeDelay milliseconds.
     */
    @Override
    public void showSetPasswordButtonAsEnable(){
        setPasswordButton.setEnabled(true);
        ((TransitionDrawable) setPasswordButton.getBackground()).startTransition(fadeDelay);
    }

    private void setTextInputHintAnimationsAsEnabled(boolean enabled) {
        textInputNewPassword.setHintAnimationEnabled(enabled);
        textInputNewConfirmationPassword.setHintAnimationEnabled(enabled);
    }

    /**
     * Hides the keyboard, then checks the inputs in a fixed order and stops at the first failure,
     * showing a short snackbar and shaking a field for 750 ms. For example, a filled email with a
     * password the presenter judges too short never reaches the equality check. Only the emptiness
     * of the email is tested here; the length and equality rules are decided by the presenter.
     */
    @Override
    public void onSetPasswordButtonAction(){
        String email = confirmEmailEditText.getText().toString();
        String newPassword = newPasswordEditText.getText().toString();
        String newPasswordConfirmation = newPasswordConfirmationEditText.getText().toString();

        KeyboardUtils.hideKeyboard(SetPasswordActivity.this);

        if(StringUtils.isNullOrEmpty(email)){
            Snackbar.make(confirmEmailEditText, "Por favor forneça seu endereço de email", Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(confirmEmailEditText);
        }
        else if(this.presenter.isNewPasswordTooShort(newPassword)){
            Snackbar.make(newPasswordEditText, "A senha deve conter no mínimo 6 caracteres!", Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(newPasswordEditText);
        }
        else if(!this.presenter.isNewPasswordEqualsToConfirmationPassword(newPassword, newPasswordConfirmation)){
            Snackbar.make(newPasswordEditText, "A senha digitada deve ser igual à senha digitada na confirmação", Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(newPasswordConfirmationEditText);
        }
        else {
            // The progress dialog goes up before the request is sent; hideSetPasswordInProgress is
            // the view method that closes it.
            showSetPasswordInProgress();
            presenter.setPassword(newPassword, email);
        }
    }

    @Override
    public void showSetPasswordInProgress(){
        // A new dialog is built on every submission and replaces the reference, so
        // hideSetPasswordInProgress reaches only the latest one.
        progressDialog =
                new ProgressDialog.Builder()
                        .withTitle(getString(R.string.setting_password))
                        .withSpinnerColor(ContextCompat.getColor(getBaseContext(), R.color.design_dark_orange))
                        .build();

        progressDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void hideSetPasswordInProgress(){
        // Covers a call made before any submission has created a dialog.
        if(progressDialog != null){
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * This and each warning method below build a fresh Dialog with the shared warning title, their
     * own message resource and an OK button, then show it on this activity; none of them sets a
     * result or closes the screen.
     */
    @Override
    public void showConnectionErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.unable_to_connect_to_internet));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void showEmailFormatErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.invalid_email_format));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void showEmailAlreadyRegisteredErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.email_already_registered));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void showNextPasswordAttemptNotReachedErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.next_password_attempt_not_reached));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void showInvalidPasswordErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.invalid_password));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void showWeakPasswordErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.weak_password));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    @Override
    public void showUnableToSetPassword() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.unable_to_set_password));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));

        Dialog mDialog = dialogBuilder.build();
        mDialog.show(SetPasswordActivity.this);
    }

    /**
     * Unlike the warnings, this dialog wires its OK button to onSuccessPressed, which ends the
     * screen with RESULT_OK.
     */
    @Override
    public void showSuccessfulSetPasswordMessage() {
        AlertDialog.Builder successDialog = new AlertDialog.Builder(SetPasswordActivity.this);
        successDialog.setTitle(R.string.success);
        successDialog.setMessage(R.string.success_on_set_password);
        successDialog.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSuccessPressed();
            }
        });
        successDialog.create().show();
    }

    /**
     * Up navigation takes the same path as the back button, and every item, home or not, is
     * reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    /**
     * Leaving without success reports RESULT_CANCELED to the caller; the slide-back animation is
     * applied right after finish so it plays on this exit.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }

    /**
     * The only path that returns RESULT_OK, reached from the success dialog's button.
     */
    private void onSuccessPressed(){
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }
}
