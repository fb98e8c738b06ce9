/*
 * Lets the user change their password. Three password fields are revealed by fading out
 * placeholders. The submit button, or the keyboard done action on the confirmation field, runs
 * local checks through the presenter before asking it to change the password. While a request
 * runs, the progress dialog is kept in a field that also blocks a second submission until
 * hideChangePasswordInProgress clears it. Dagger injects the presenter and analytics logger after
 * ButterKnife binds the views, and the View methods below render progress and each outcome, most
 * as a one-button dialog.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.di.ChangePasswordModule;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.di.DaggerChangePasswordComponent;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordContract;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.ProgressDialog;

import javax.inject.Inject;

public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordContract.View {
    /**
     * Screen name sent with the button-tap analytics event.
     */
    public final String screenName = "ChangePassword";
    /**
     * Duration in milliseconds for every fade and for the button background transition.
     */
    private final int fadeDelay = 1000;
    @BindView(R.id.editText_current_password)
    EditText currentPasswordEditText;
    @BindView(R.id.editText_new_password)
    EditText newPasswordEditText;
    @BindView(R.id.editText_new_password_confirmation)
    EditText newPasswordConfirmationEditText;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;
    @BindView(R.id.textInputCurrentPassword)
    TextInputLayout textInputCurrentPassword;
    @BindView(R.id.textInputNewPassword)
    TextInputLayout textInputNewPassword;
    @BindView(R.id.textInputNewPasswordConfirmation)
    TextInputLayout textInputNewConfirmationPassword;
    @BindView(R.id.currentPasswordPlaceholder)
    View currentPasswordPlaceHolder;
    @BindView(R.id.newPasswordPlaceholder)
    View newPasswordPlaceHolder;
    @BindView(R.id.newConfirmationPasswordPlaceholder)
    View newConfirmationPasswordPlaceHolder;
    @BindView(R.id.textview_changePassword_button)
    View changePasswordButton;
    @BindView(R.id.textview_change_password_clue)
    TextView clueTextView;
    @Inject
    ChangePasswordContract.Actions presenter;
    /**
     * Non-null only while a change request is in progress; onChangePasswordButtonAction checks it
     * so a second request is not started.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setupToolbar();
        // Binding must happen before setupView and the listeners below, since all of them use the
        // bound views. The toolbar is looked up directly, so it does not depend on binding.
        ButterKnife.bind(this);

        // Injection comes before the listeners because both submit paths use the presenter, and
        // the button path also uses the analytics logger.
        DaggerChangePasswordComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .changePasswordModule(new ChangePasswordModule(this))
                .build()
                .inject(this);

        setupView();

        newPasswordConfirmationEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits, and it returns true to consume the event; other
                // actions return false and keep their default handling. This path does not log the
                // analytics event.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onChangePasswordButtonAction();
                    return true;
                }
                return false;
            }
        });

        changePasswordButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here this refers to the anonymous click listener, so the lock is taken
                        // on the listener rather than on the activity.
                        synchronized (this) {
                            userActionsEventLogger.log(
                                    UserActionAnalyticsEvent.createEvent("chng_psswrd_bttn_tppd", screenName)
                            );
                            onChangePasswordButtonAction();
                        }
                    }
                }
        );
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.change_password);
    }

    private void setupView() {
        setupCurrentPasswordPlaceHolder();
        setupNewPasswordPlaceHolder();
        setupNewConfirmationPasswordPlaceHolder();
        showChangePasswordButtonAsEnable();
        // Each setup method turns hint animation on for its field, so disabling it here, after all
        // three, leaves it off when the screen opens.
        setTextInputHintAnimationsAsEnabled(false);
    }

    @Override
    public void setupCurrentPasswordPlaceHolder() {
        currentPasswordEditText.setEnabled(true);
        textInputCurrentPassword.setHintAnimationEnabled(true);
        // Alpha is set to zero before the layout is made visible, so it does not flash fully
        // opaque before the fade-in starts.
        textInputCurrentPassword.setAlpha(0);
        textInputCurrentPassword.setVisibility(View.VISIBLE);
        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The placeholder is removed from layout only once its fade-out finishes, so
                // placeholder and input overlap for the whole fade.
                currentPasswordPlaceHolder.setVisibility(View.GONE);
            }
        };
        // Both fades run together for fadeDelay milliseconds, cross-fading the placeholder into
        // the input.
        YoYo.with(Techniques.FadeOut)
                .withListener(animatorListener)
                .duration(fadeDelay)
                .playOn(currentPasswordPlaceHolder);

        YoYo.with(Techniques.FadeIn)
                .duration(fadeDelay)
                .playOn(textInputCurrentPassword);
    }

    @Override
    public void setupNewPasswordPlaceHolder() {
        newPasswordEditText.setEnabled(true);
        textInputNewPassword.setHintAnimationEnabled(true);
        textInputNewPassword.setAlpha(0);
        textInputNewPassword.setVisibility(View.VISIBLE);
        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                newPasswordPlaceHolder.setVisibility(View.GONE);
            }
        };
        YoYo.with(Techniques.FadeOut)
                .withListener(animatorListener)
                .duration(fadeDelay)
                .playOn(newPasswordPlaceHolder);

        YoYo.with(Techniques.FadeIn)
                .duration(fadeDelay)
                .playOn(textInputNewPassword);
    }

    @Override
    public void setupNewConfirmationPasswordPlaceHolder() {
        newPasswordConfirmationEditText.setEnabled(true);
        textInputNewConfirmationPassword.setHintAnimationEnabled(true);
        textInputNewConfirmationPassword.setAlpha(0);
        textInputNewConfirmationPassword.setVisibility(View.VISIBLE);
        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                newConfirmationPasswordPlaceHolder.setVisibility(View.GONE);
            }
        };
        YoYo.with(Techniques.FadeOut)
                .withListener(animatorListener)
                .duration(fadeDelay)
                .playOn(newConfirmationPasswordPlaceHolder);

        YoYo.with(Techniques.FadeIn)
                .duration(fadeDelay)
                .playOn(textInputNewConfirmationPassword);
    }

    @Override
    public void showChangePasswordButtonAsEnable() {
        changePasswordButton.setEnabled(true);
        // The layout must give this button a TransitionDrawable background, or this cast throws
        // ClassCastException. The transition runs over fadeDelay milliseconds.
        TransitionDrawable transDraw = (TransitionDrawable) changePasswordButton.getBackground();
        transDraw.startTransition(fadeDelay);
    }

    private void setTextInputHintAnimationsAsEnabled(boolean flag) {
        textInputCurrentPassword.setHintAnimationEnabled(flag);
        textInputNewPassword.setHintAnimationEnabled(flag);
        textInputNewConfirmationPassword.setHintAnimationEnabled(flag);
    }

    @Override
    public void onChangePasswordButtonAction() {
        // Fields are read before the keyboard is hidden and are checked in a fixed order, so only
        // the first failing rule is reported. Each failure shows a snackbar anchored to the
        // current password field and plays a 750 ms shake on the offending field.
        String currentPassword = currentPasswordEditText.getText().toString();
        String newPassword = newPasswordEditText.getText().toString();
        String newPasswordConformation = newPasswordConfirmationEditText.getText().toString();
        KeyboardUtils.hideKeyboard(this);
        if (presenter.isPasswordEmpty(currentPassword)) {
            Snackbar.make(currentPasswordEditText, "Digite uma senha!", Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(currentPasswordEditText);
        } else if (presenter.isNewPasswordToShort(newPassword)) {
            Snackbar.make(currentPasswordEditText, "A senha deve conter no mínimo 6 caracteres!", Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(newPasswordEditText);
        } else if (presenter.isNewPasswordEqualsToConfirmationPassword(newPassword, newPasswordConformation) == false) {
            Snackbar.make(currentPasswordEditText, "A senha digitada deve ser igual à senha digitada na confirmação", Snackbar.LENGTH_SHORT).show();
            YoYo.with(Techniques.Shake).duration(750).playOn(newPasswordConfirmationEditText);
        } else if (progressDialog == null) {
            // Showing the dialog first sets the guard field before the request starts, so a hide
            // triggered during changePassword finds a dialog to dismiss.
            showChangePasswordInProgress();
            presenter.changePassword(currentPassword, newPassword);
        }
    }

    @Override
    public void showChangePasswordInProgress() {
        // A new dialog replaces the field each time; onChangePasswordButtonAction calls this only
        // when the field is null.
        progressDialog = new ProgressDialog.Builder()
                .withTitle(getString(R.string.changing_password))
                .withSpinnerColor(ContextCompat.getColor(getBaseContext(), R.color.design_dark_orange))
                .build();
        progressDialog.show(this);
    }

    @Override
    public void hideChangePasswordInProgress() {
        // The null check makes repeated calls harmless, and resetting the field to null re-enables
        // submission.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    @Override
    public void showConnectionErrorMessage() {
        // Each outcome method builds a new one-button dialog with a warning title and its own
        // message. The button only carries the OK label; no action is attached here.
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.unable_to_connect_to_internet));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public void showNextPasswordAttemptNotReachedErrorMessage() {
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.next_password_attempt_not_reached));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public void showInvalidPasswordErrorMessage() {
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.invalid_password));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public void showWrongPasswordErrorMessage() {
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.wrong_password));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public void showWeakPasswordErrorMessage() {
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.weak_password));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public void showUnableToChangePassword() {
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.unable_to_change_password));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public void showSuccessfulChangePasswordMessage() {
        // Only the success case uses the success title instead of the warning one.
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.success));
        builder.withMessage(getString(R.string.success_on_change_password));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no item reaches the superclass; only home acts, by going
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The backward slide animation is set before the default back handling runs.
        this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }
}
