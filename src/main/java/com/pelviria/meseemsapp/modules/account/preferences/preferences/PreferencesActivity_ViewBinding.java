/*
 * Looks up the preferences screen's views by id and stores them in the activity's fields. It then
 * attaches a debounced click listener to each of nine rows, and each listener calls the matching
 * activity method. The row views are kept in this object only so unbind can detach their
 * listeners. The binding holds the activity until unbind clears every field and listener; a second
 * unbind throws.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.pelviria.R;

/**
 * Binds the preferences screen's views to its fields and its rows' taps to its click methods.
 */
public class PreferencesActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already cleared.
   */
  private PreferencesActivity target;
  /**
   * Each row field holds a view that was given a listener, so unbind can remove it later. The
   * activity has no field of its own for these rows.
   */
  private View soundView;
  private View alertView;
  private View completeProfileView;
  private View changePasswordView;
  private View dataManagementView;
  private View privacyView;
  private View termsView;
  private View logoutView;
  private View blockAccountView;

  /**
   * Lookups run against the window's decor view, so the content view must be set first.
   */
  public PreferencesActivity_ViewBinding(PreferencesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree to search. Every lookup is required, so a missing id, or a view of
   * another class, throws at bind time with the quoted field or method name in the message.
   */
  public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it briefly holds the row just found, before the row is stored
    // in its own field.
    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBarDistance, "field 'seekBar'", AppCompatSeekBar.class);
    target.distanceMarker = Utils.findRequiredViewAsType(source, R.id.textView_marker_distance, "field 'distanceMarker'", TextView.class);
    target.switchAlert = Utils.findRequiredViewAsType(source, R.id.switch_alert, "field 'switchAlert'", SwitchCompat.class);
    target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", SwitchCompat.class);
    target.switchWifiVideoUpload = Utils.findRequiredViewAsType(source, R.id.switch_wifi_video_upload, "field 'switchWifiVideoUpload'", SwitchCompat.class);
    target.facebookSyncStatusLabel = Utils.findRequiredViewAsType(source, R.id.textview_custompreferences_facebooksync, "field 'facebookSyncStatusLabel'", TextView.class);
    target.facebookSyncCheck = Utils.findRequiredViewAsType(source, R.id.imageview_custompreferences_facebooksync, "field 'facebookSyncCheck'", ImageView.class);
    target.facebookSyncWarn = Utils.findRequiredViewAsType(source, R.id.imageview_custompreferences_facebookwarn, "field 'facebookSyncWarn'", ImageView.class);
    // facebookSyncStatusView and invitationOptionsView are bound as plain View, so the layout may
    // use any view class for them.
    target.facebookSyncStatusView = Utils.findRequiredView(source, R.id.nav_sync_facebook, "field 'facebookSyncStatusView'");
    target.enterInvitationCodeButton = Utils.findRequiredViewAsType(source, R.id.nav_enter_invitation_code, "field 'enterInvitationCodeButton'", TextView.class);
    target.inviteFriendsButton = Utils.findRequiredViewAsType(source, R.id.nav_invite, "field 'inviteFriendsButton'", TextView.class);
    target.facebookAuthButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'facebookAuthButton'", LoginButton.class);
    target.invitationOptionsView = Utils.findRequiredView(source, R.id.view_preferences_invitation_options, "field 'invitationOptionsView'");
    // The description string names the method, so a missing row id reports which click handler
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.nav_sound, "method 'onSoundClick'");
    soundView = view;
    // DebouncingOnClickListener ignores clicks that follow the first one too closely, so a quick
    // double tap on this row calls onSoundClick once. The rows below use the same guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_alert, "method 'onAlertClick'");
    alertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_complete_profile, "method 'onCompleteProfileClick'");
    completeProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_change_password, "method 'onChangePasswordClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_data_management, "method 'onDataManagementClick'");
    dataManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDataManagementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_privacy, "method 'onPrivacyPolicyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_terms, "method 'onTermsClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    // Logout and block account get the same debouncing, which keeps a double tap from calling
    // onLogoutClick or onBlockAccountClick twice.
    view = Utils.findRequiredView(source, R.id.nav_logout, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_block_account, "method 'onBlockAccountClick'");
    blockAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockAccountClick();
      }
    });
  }

  /**
   * Drops every reference this binding made, so neither the activity nor the listeners keep
   * holding the views.
   */
  @Override
  public void unbind() {
    PreferencesActivity target = this.target;
    // A second unbind throws here, instead of failing later on the row views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches a repeat call even if a
    // later step throws.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.seekBar = null;
    target.distanceMarker = null;
    target.switchAlert = null;
    target.switchSound = null;
    target.switchWifiVideoUpload = null;
    target.facebookSyncStatusLabel = null;
    target.facebookSyncCheck = null;
    target.facebookSyncWarn = null;
    target.facebookSyncStatusView = null;
    target.enterInvitationCodeButton = null;
    target.inviteFriendsButton = null;
    target.facebookAuthButton = null;
    target.invitationOptionsView = null;

    // Each anonymous listener holds the activity. Removing it breaks the link from the row back to
    // the activity, and the row field is then nulled as well.
    soundView.setOnClickListener(null);
    soundView = null;
    alertView.setOnClickListener(null);
    alertView = null;
    completeProfileView.setOnClickListener(null);
    completeProfileView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    dataManagementView.setOnClickListener(null);
    dataManagementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    blockAccountView.setOnClickListener(null);
    blockAccountView = null;
  }
}
