/*
 * Shows a screen where the user writes feedback under a title passed in the launching intent, then
 * sends it through an injected presenter. onCreate injects dependencies, binds views, sets up the
 * toolbar and title, and opens the keyboard. onResume and onPause subscribe and unsubscribe the
 * presenter. The check menu item validates the message length, shows a progress dialog and calls
 * the presenter, which reports back through the view callbacks for the picture, user name, success
 * and errors.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.entities.account.Feedback;
import com.pelviria.library.utils.KeyboardUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.sendFeedback.di.DaggerSendFeedbackComponent;
import com.pelviria.meseemsapp.modules.account.sendFeedback.di.SendFeedbackModule;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackContract;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackPresenter;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.ui.dialog.DrawableDialog;
import com.pelviria.ui.dialog.ProgressDialog;
import com.pelviria.ui.dialog.listeners.OnPositiveButtonClickListener;

import javax.inject.Inject;

public class SendFeedbackActivity extends AppCompatActivity implements SendFeedbackContract.View, OnPositiveButtonClickListener {

    /**
     * Intent extra key for the title, also reused as the analytics attribute name for the same
     * value.
     */
    public static final String FEEDBACK_TITLE = "feedbackTitle";
    @BindView(R.id.edittext_feedback_message) EditText feedbackMessageText;
    @BindView(R.id.imageview_feedback_profileimage) ImageView profileImage;
    @BindView(R.id.textview_feedback_title) TextView feedbackTitleText;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    @Inject SendFeedbackPresenter presenter;
    @Inject AnalyticsEventLogger userActionsEventLogger;

    /**
     * Screen name attached to every analytics event logged by this activity.
     */
    private final String screenName = "Feedback";
    /**
     * Stays null when the launching intent has no extras, and is then passed as null into Feedback
     * and into the analytics attributes.
     */
    private String feedbackTitle;
    /**
     * Kept so hideLoadingIndicator can dismiss the dialog; it stays null until the first send
     * attempt.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds the intent this activity reads; setupFeedbackTitle reads the title back under the
     * same key.
     */
    public static Intent newIntent(Context context, String feedbackTitle) {
        Intent intent = new Intent(context, SendFeedbackActivity.class);
        intent.putExtra(FEEDBACK_TITLE, feedbackTitle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Injection happens here, before onResume, which calls presenter.subscribe and needs the
        // presenter already set.
        DaggerSendFeedbackComponent.builder().appComponent(PelviRiaApplication.getAppComponent())
                .sendFeedbackModule(new SendFeedbackModule(this)).build().inject(this);

        // Binding must follow setContentView so the views exist. setupToolbar and
        // setupFeedbackTitle below use the bound fields and would hit null if run earlier.
        ButterKnife.bind(this);
        setupToolbar();
        setupFeedbackTitle();

        KeyboardUtils.showKeyboard(this, feedbackMessageText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    /**
     * Each call builds a new dialog and replaces the field, so hideLoadingIndicator can reach only
     * the most recent one.
     */
    public void showLoadingIndicator() {
        progressDialog = new ProgressDialog.Builder()
                .withTitle(getString(R.string.faq_feedback_send_loading_message))
                .withSpinnerColor(ContextCompat.getColor(getBaseContext(), R.color.design_dark_orange))
                .build();
        progressDialog.show(this);
    }

    @Override
    public void hideLoadingIndicator() {
        // Guards against calls made before any send attempt, when no dialog has been created.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {

            // The up arrow acts like back, then plays the reverse slide animation.
            onBackPressed();
            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);

            return true;
        } else if (menuItem.getItemId() == R.id.check) {

            String feedbackMessage = feedbackMessageText.getText().toString();

            // Length counts every character with no trimming. For example, "abcd" (4) opens the
            // too-short dialog, while "abcde" or five spaces (5) is sent.
            if (feedbackMessage.length() < 5) {
                showMessageIsTooShortDialog();
            } else {
                // New feedback starts as SCHEDULED. The keyboard is hidden before the progress
                // dialog appears over the screen.
                Feedback feedback = new Feedback(feedbackTitle, feedbackMessage, Feedback.STATUS.SCHEDULED);

                KeyboardUtils.hideKeyboard(this);
                showLoadingIndicator();

                presenter.sendFeedback(feedback);
            }
        }

        // The check item also reaches this line, so its return value comes from the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.check_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Loads the picture with Glide using the application context, showing a placeholder until it
     * arrives and cropping it to a circle.
     */
    @Override
    public void onProfilePictureUrlLoaded(String profilePictureUrl) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getApplicationContext()).load(profilePictureUrl)
                .placeholder(R.drawable.placeholder_imgprofile)).circleCrop()).into(profileImage);
    }

    /**
     * Finds the user name view on each call instead of using a bound field.
     */
    @Override
    public void onUserNameLoaded(String userName) {
        ((com.pelviria.meseemsapp.modules.ui.TextView) findViewById(R.id.textview_feedback_username)).setText(userName);
    }

    @Override
    public void onFeedbackSentSuccess() {
        // The positive button is wired to this activity, so pressing it runs
        // onPositiveButtonClick.
        DrawableDialog messageSentDialog = new DrawableDialog.Builder()
                .withDrawable(R.drawable.ic_message_sent)
                .withMessage(getString(R.string.faq_feedback_sent_message_dialog_text))
                .withTitle(getString(R.string.faq_feedback_sent_message_dialog_title))
                .withPositiveButtonText(getString(R.string.dialog_ok))
                .withPositiveClickListener(this)
                .build();

        // Cancelable, so dismissing it without the button leaves the activity open and logs no
        // event.
        messageSentDialog.setCancelable(true);
        messageSentDialog.show(this);
    }

    @Override
    public void onPositiveButtonClick() {
        // Logs the sent-confirmation event with the feedback title, then closes the screen.
        userActionsEventLogger.log(
                UserActionAnalyticsEvent.createEvent("faq_fdbck_sent_tppd", screenName)
                .addAttribute(FEEDBACK_TITLE, feedbackTitle));

        finish();
    }

    private void setupToolbar() {
        // Installs the toolbar only when it is bound; the action bar setup below still runs on any
        // action bar that exists.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden, and the custom toolbarTitle view shows the feedback
            // screen title instead.
            toolbarTitle.setText(R.string.faq_feedback_title);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    private void showMessageIsTooShortDialog() {
        // Logs the blank-message event before showing the error, with the same title attribute as
        // the success event.
        userActionsEventLogger.log(
                UserActionAnalyticsEvent.createEvent("faq_fdbck_blnk_tppd", screenName)
                .addAttribute(FEEDBACK_TITLE, feedbackTitle));

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.min_chars_error))
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    private void setupFeedbackTitle() {
        Intent activityIntent = getIntent();
        // Without extras the title stays null and the title view keeps its layout text.
        if (activityIntent != null && activityIntent.getExtras() != null) {
            feedbackTitle = activityIntent.getExtras().getString(FEEDBACK_TITLE);
            feedbackTitleText.setText(feedbackTitle);
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // Shows the given message in a one-button dialog whose button only dismisses it.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showGenericErrorDialog() {
        // Same one-button dialog as showErrorDialog, but with a fixed string resource instead of a
        // passed message.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.unexpected_error_check_connection))
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
