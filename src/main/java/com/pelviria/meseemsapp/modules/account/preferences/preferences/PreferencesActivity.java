/*
 * Settings screen that shows and edits the user's alert, sound, Wi-Fi video upload and distance
 * preferences, the Facebook link state, the invitation options and the account actions. It is the
 * passive view of a presenter. onCreate binds the views, injects the presenter and the analytics
 * logger, and wires listeners that pass each user change to the presenter. It then subscribes the
 * presenter and asks it to load preferences, and the presenter answers through the show, hide,
 * enable and disable callbacks. Most taps also log an analytics event tagged with screenName, and
 * results from the Facebook login and the set-password screen come back through onActivityResult.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.ChangePasswordActivity;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.di.DaggerPreferencesComponent;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.di.PreferencesModule;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.SetPasswordActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.UseInviteActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.ui.PelviRiaSnackbar;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.ProgressDialog;

import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

public class PreferencesActivity extends AppCompatActivity implements PreferencesContract.View {

    /**
     * Range is 0 to 100 because onCreate sets max to 100 and the minimum stays at the default 0;
     * each step is one kilometre in the marker text.
     */
    @BindView(R.id.seekBarDistance)
    AppCompatSeekBar seekBar;
    /**
     * Mirrors the seek bar as "N km" and is rewritten on every progress change, including
     * programmatic ones.
     */
    @BindView(R.id.textView_marker_distance)
    TextView distanceMarker;
    @BindView(R.id.switch_alert)
    SwitchCompat switchAlert;
    @BindView(R.id.switch_sound)
    SwitchCompat switchSound;
    @BindView(R.id.switch_wifi_video_upload)
    SwitchCompat switchWifiVideoUpload;

    @BindView(R.id.textview_custompreferences_facebooksync)
    TextView facebookSyncStatusLabel;

    @BindView(R.id.imageview_custompreferences_facebooksync)
    ImageView facebookSyncCheck;

    @BindView(R.id.imageview_custompreferences_facebookwarn)
    ImageView facebookSyncWarn;

    /**
     * Its click listener is replaced on every showFacebookSynchronizationStatus call, so a tap
     * logs the event for the status shown most recently.
     */
    @BindView(R.id.nav_sync_facebook)
    View facebookSyncStatusView;

    /**
     * Several view methods replace this button's click listener, and the most recent call decides
     * what a tap does.
     */
    @BindView(R.id.nav_enter_invitation_code)
    TextView enterInvitationCodeButton;

    @BindView(R.id.nav_invite)
    TextView inviteFriendsButton;

    @BindView(R.id.login_button)
    LoginButton facebookAuthButton;

    @BindView(R.id.view_preferences_invitation_options)
    View invitationOptionsView;

    /**
     * Null until the Dagger inject call in onCreate; every listener here reads it only when it
     * fires.
     */
    @Inject
    PreferencesContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * Matched against requestCode in onActivityResult to route the set-password result to
     * desynchronization.
     */
    private static final int SET_PASSWORD_REQUEST_CODE = 15942;
    public static final int FACEBOOK_REQUEST_CODE = 64206;

    /**
     * Created in initializeFacebookCallback; onActivityResult hands it Facebook results, so it
     * must exist before any login result arrives.
     */
    CallbackManager callbackManager;
    /**
     * Sent as the screen attribute of every analytics event this screen logs.
     */
    public final String screenName = "Preferences";
    /**
     * Holds only the most recently shown blocking spinner, so hideBlockAccountInProgress can
     * dismiss it.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_preferences);
        // Binding must come before injection and listener wiring, because those steps dereference
        // the bound fields and would throw NullPointerException on unbound views.
        ButterKnife.bind(this);

        // PreferencesModule receives this activity, which is how the presenter gets the view it
        // calls back.
        DaggerPreferencesComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .preferencesModule(new PreferencesModule(this))
                .build().inject(this);

        // Depends on the bound facebookAuthButton and on the switches and seek bar it also wires.
        initializeFacebookCallback();

        TextView versionTextView = findViewById(R.id.textView_version);
        versionTextView.setText(String.format("Versão %s", "4.8.21"));

        // Installed before loadPreferences, so a setChecked from a show callback that changes a
        // switch also reaches the presenter's update method.
        switchAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.updatePushNotification(isChecked);
            }
        });

        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.updateSound(isChecked);
            }
        });

        switchWifiVideoUpload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.updateWifiVideoUpload(isChecked);
            }
        });

        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls, so the marker follows the bar in
                // both cases.
                distanceMarker.setText(String.format(Locale.getDefault(), "%d km", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fires only when the finger lifts, so one drag from 10 to 35 sends a single event
                // and a single updateGeoDistance(35), not one per step.
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("srvy_dscvry_dstnc_set", screenName)
                        .addAttribute("distanceKm", seekBar.getProgress()));
                presenter.updateGeoDistance(seekBar.getProgress());
            }
        });

        // Subscribe comes before loadPreferences so the presenter is attached before it starts
        // delivering values.
        presenter.subscribe();
        presenter.loadPreferences();
    }

    public void initializeFacebookCallback() {
        callbackManager = CallbackManager.Factory.create();

        // Requests only the email read permission for the login the button starts.
        facebookAuthButton.setReadPermissions(Collections.singletonList("email"));

        facebookAuthButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Reached when callbackManager gets a successful result, which onActivityResult
                // forwards only on RESULT_OK.
                presenter.synchronizeWithFacebook();
            }

            @Override
            public void onCancel() {
                Snackbar.make(findViewById(R.id.preferences_root), getString(R.string.order_status_canceled), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception) { showUnableToSynchronizeWithFacebookMessage(); }
        });

        // onCreate installs its own listeners on these switches and the seek bar after this method
        // returns, and each setter keeps only the latest listener, so the onCreate ones are those
        // that run.
        switchAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.updatePushNotification(isChecked);
            }
        });

        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.updateSound(isChecked);
            }
        });

        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                distanceMarker.setText(String.format(Locale.getDefault(), "%d km", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("srvy_dscvry_dstnc_set", screenName)
                        .addAttribute("distanceKm", seekBar.getProgress()));
                presenter.updateGeoDistance(seekBar.getProgress());
            }
        });
    }

    @Override
    public void showFacebookSynchronizationStatus(final Integer facebookSyncStatus) {
        String successEvent;
        final Integer facebookSyncStatusTextId;
        // Defaults match the outdated case; the other two branches override one or both.
        Integer facebookSyncCheckStatus = View.GONE;
        Integer facebookSyncWarnStatus = View.VISIBLE;

        // 1: synchronized, 2: outdated synchronization, anything else: not synchronized
        if (facebookSyncStatus == 1) {
            facebookSyncStatusTextId = R.string.preferences_facebook_is_sync;
            successEvent = "unsync_fcbk_accnt_tppd";
            facebookSyncCheckStatus = View.VISIBLE;
            facebookSyncWarnStatus = View.GONE;
        } else if (facebookSyncStatus == 2) {
            facebookSyncStatusTextId = R.string.preferences_facebook_outdated_sync;
            successEvent = "updt_sync_fcbk_accnt_tppd";
        } else {
            facebookSyncStatusTextId = R.string.preferences_facebook_not_sync;
            successEvent = "sync_fcbk_accnt_tppd";
            facebookSyncWarnStatus = View.GONE;
        }

        facebookSyncStatusLabel.setText(facebookSyncStatusTextId);
        facebookSyncCheck.setVisibility(facebookSyncCheckStatus);
        facebookSyncWarn.setVisibility(facebookSyncWarnStatus);

        // The click listener captures this copy, so each tap logs the event chosen for the status
        // passed in this call.
        final String finalSuccesEvent = successEvent;
        facebookSyncStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent(finalSuccesEvent, screenName));
                // The click itself never changes the label; the new state appears only when the
                // presenter calls this method again.
                presenter.toggleFacebookSync();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is torn down so it stops calling back into
        // this view.
        presenter.unsubscribe();

        super.onDestroy();
    }

    @Override
    public void showPushNotificationPreference(boolean value) {
        // setChecked notifies the onCreate listener when the state actually changes, so showing a
        // loaded value also calls presenter.updatePushNotification.
        switchAlert.setChecked(value);
    }

    @Override
    public void showSoundPreference(boolean value) {
        switchSound.setChecked(value);
    }

    @Override
    public void showWifiVideoUploadPreference(boolean value) {
        switchWifiVideoUpload.setChecked(value);
    }

    @Override
    public void showUnableToSynchronizeWithFacebookMessage() { showErrorMessage(R.string.preferences_facebook_synchronization_failed); }

    @Override
    public void showUnableToDesynchronizeWithFacebookMessage() { showErrorMessage(R.string.preferences_facebook_desynchronization_failed); }

    @Override
    public void showRelogNecessaryErrorMessage() { showErrorMessage(R.string.preferences_facebook_desynchronization_relog_necessary); }

    @Override
    public void showSuccessfulFacebookSynchronizationMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.success));
        dialogBuilder.withMessage(getString(R.string.preferences_facebook_synchronized_successfully));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));
        dialogBuilder.build().show(this);
    }

    @Override
    public void showSuccessfulFacebookDesynchronizationMessage() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getString(R.string.success));
        dialog.setContentText(getString(R.string.preferences_facebook_desynchronized_successfully));
        dialog.setConfirmText(getString(R.string.dialog_ok));
        // Confirm only dismisses the dialog; nothing else changes on this screen.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void showSuccessfulBlockAccountMessage() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.successful_blocking_account));
        dialog.setConfirmText(getString(R.string.dialog_ok));
        // On confirm it logs the event, dismisses, clears the analytics user id and then logs the
        // user out from this activity.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Uses the same event name that onBlockAccountClick logs on the first tap.
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("blck_bttn_tppd", screenName));
                sweetAlertDialog.dismiss();
                userActionsEventLogger.setUserId(null);
                PelviRiaApplication.logout(PreferencesActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    public void hideBlockAccountInProgress() {
        // Guards the case where hide is called before any spinner was shown.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showBlockAccountInProgress() {
        // Builds a new spinner on each call and overwrites the reference, so only the latest one
        // can be dismissed later.
        progressDialog = new ProgressDialog.Builder()
                .withTitle(getString(R.string.blocking_account))
                .withSpinnerColor(ContextCompat.getColor(getBaseContext(), R.color.design_dark_orange))
                .build();

        progressDialog.show(this);
    }

    @Override
    public void showUnableToBlockAccountMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.unable_to_block_account));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));
        dialogBuilder.build().show(this);
    }

    @Override
    public void showPasswordNotSetErrorMessage() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.preferences_facebook_desynchronization_password_not_set));
        dialog.setConfirmText(getString(R.string.dialog_ok));
        dialog.setCancelText(getString(R.string.dialog_cancel));

        // Confirm opens SetPasswordActivity for a result; onActivityResult then starts Facebook
        // desynchronization if that screen returns RESULT_OK.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_nvgt_to_st_psswrd_scrn_tppd", screenName));
                sweetAlertDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), SetPasswordActivity.class);
                startActivityForResult(intent, SET_PASSWORD_REQUEST_CODE);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_nvgt_to_st_psswrd_scrn_tppd", screenName));
                sweetAlertDialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void showCanUseInvitationCode() {
        // Replaces any earlier enter-code listener; a tap logs the event and opens
        // UseInviteActivity.
        enterInvitationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_entr_invtn_code_scrn_tppd", screenName));
                Intent intent = new Intent(getApplicationContext(), UseInviteActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void showInvitationCodeUsageExpired() {
        // A tap shows an expiry snackbar on the tapped view and logs no analytics event.
        enterInvitationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, R.string.invitation_code_usage_expired, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void showInvitationCodeAlreadyUsed() {
        // A tap logs its event and shows a snackbar instead of opening any screen.
        enterInvitationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("alrdy_entrd_invtn_code_tppd", screenName));
                Snackbar.make(view, R.string.invitation_code_alread_used, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void showShouldValidateProfile() {
        // Opens the same UseInviteActivity as showCanUseInvitationCode but logs no analytics
        // event.
        enterInvitationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), UseInviteActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void showGeoDistance(int distance) {
        // setProgress clamps to the 0 to 100 range while the marker shows the raw value, so 150
        // puts the bar at 100 and the marker at "150 km". No presenter update follows, because
        // only onStopTrackingTouch calls updateGeoDistance.
        seekBar.setProgress(distance);
        distanceMarker.setText(String.format(Locale.getDefault(), "%d km", distance));
    }

    @OnClick(R.id.nav_sound)
    @Override
    public void onSoundClick() {
        // toggle fires the switch listener, which calls presenter.updateSound; the event then
        // reads isChecked after the toggle, so it records the new state.
        switchSound.toggle();
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("enbl_snds_tppd", screenName)
                .addAttribute("enable", switchSound.isChecked()));
    }

    @OnClick(R.id.nav_alert)
    @Override
    public void onAlertClick() {
        // As with sound, toggle triggers presenter.updatePushNotification and the logged value is
        // the state after the toggle.
        switchAlert.toggle();
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("enbl_alrts_tppd", screenName)
                .addAttribute("enable", switchAlert.isChecked()));
    }

    @OnClick(R.id.nav_complete_profile)
    @Override
    public void onCompleteProfileClick() {
        Intent intent = new Intent(getApplicationContext(), MainPreferenceActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.nav_change_password)
    @Override
    public void onChangePasswordClick() {
        Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.nav_data_management)
    @Override
    public void onDataManagementClick() {
        // Opens nothing by itself; showInnerBrowser is the view method that opens a URL in
        // InAppBrowserActivity.
        presenter.getDataManagementUrl();
    }

    @OnClick(R.id.nav_privacy)
    @Override
    public void onPrivacyPolicyClick() {
        Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.nav_terms)
    @Override
    public void onTermsClick() {
        Intent intent = new Intent(getApplicationContext(), TermsOfUseActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.nav_logout)
    @Override
    public void onLogoutClick() {
        // Logged before the confirmation dialog, so it is recorded even when the user answers no.
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("lgt_bttn_tppd", screenName));

        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.attention));
        dialog.setContentText(getString(R.string.preferences_logout_confirmation));
        dialog.setConfirmText(getString(R.string.yes));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_lgt_tppd", screenName));
                sweetAlertDialog.dismiss();
                // The analytics user id is cleared before logout, the same order used after a
                // successful account block.
                userActionsEventLogger.setUserId(null);
                PelviRiaApplication.logout(PreferencesActivity.this);
            }
        });
        dialog.setCancelText(getString(R.string.no));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_lgt_tppd", screenName));
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.nav_block_account)
    @Override
    public void onBlockAccountClick() {
        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("blck_bttn_tppd", screenName));

        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.attention));
        dialog.setContentText(getString(R.string.preferences_block_account_confirmation));
        dialog.setConfirmText(getString(R.string.yes));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cnfrm_blck_tppd", screenName));
                // The spinner is shown before the presenter call, so it is already up when a
                // success or failure callback arrives.
                showBlockAccountInProgress();
                presenter.blockUserAccount();
                sweetAlertDialog.dismiss();
            }
        });
        dialog.setCancelText(getString(R.string.no));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("cncl_blck_tppd", screenName));
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }

    @Override
    public void disableMemberGetMember() {
        inviteFriendsButton.setTextColor(getResources().getColor(R.color.unabled_preference_color));
        enterInvitationCodeButton.setTextColor(getResources().getColor(R.color.unabled_preference_color));
        // One listener is shared by both invitation buttons and replaces their previous listeners,
        // so either tap opens the same explanation dialog.
        View.OnClickListener disabledClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(PreferencesActivity.this)
                        .setMessage(getString(R.string.preferences_disabled_member_get_member))
                        .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                        }).show();
            }
        };

        inviteFriendsButton.setOnClickListener(disabledClickListener);
        enterInvitationCodeButton.setOnClickListener(disabledClickListener);
    }

    @Override
    public void enableMemberGetMember() {
        // Only the invite-friends listener is set here; the enter-code button keeps its previous
        // listener until one of the invitation-code view methods replaces it.
        presenter.checkEnterInvitationCodeAvailability();

        inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_invite_friends_scrn_tppd", screenName));
                Intent intent = new Intent(getApplicationContext(), InviteFriendsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A Facebook result is passed on to callbackManager only when resultCode is
        // Activity.RESULT_OK. Any other result, cancel included, shows the sync failure message,
        // and the registered FacebookCallback is not called from here.
        if (requestCode == FACEBOOK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } else {
                showErrorMessage(R.string.preferences_facebook_synchronization_failed);
            }
        } else if (requestCode == SET_PASSWORD_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.desynchronizeWithFacebook();
            } else if (resultCode != Activity.RESULT_CANCELED) {
                showUnableToDesynchronizeWithFacebookMessage();
            }
        }
    }

    @Override
    public void showInnerBrowser(String url) {
        // The URL is passed as given to InAppBrowserActivity.createIntent.
        startActivity(InAppBrowserActivity.createIntent(getApplicationContext(), url));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private void showErrorMessage(int messageKey) {
        // android.R.id.content is the container holding this activity's layout, used as the
        // snackbar anchor.
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        // Skips the message when the content view is missing or detached, for example once the
        // window is gone.
        if (view != null && ViewCompat.isAttachedToWindow(view)) {
            PelviRiaSnackbar.make(view, messageKey, 0).show();
        }
    }

    @Override
    public void showConnectionErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.unable_to_connect_to_internet));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));
        dialogBuilder.build().show(this);
    }

    @Override
    public void callFacebookLogin() { facebookAuthButton.performClick(); }

    @Override
    public void callFacebookLogout() { PelviRiaApplication.performFacebookLogout(); }
}
