/*
 * Declares the two halves of the account preferences screen. View is implemented by the screen to
 * render settings, progress and outcome messages and to receive taps. Actions is implemented by
 * the presenter to load and change preferences, block the account, build the data management link
 * and manage Facebook synchronization.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface PreferencesContract {
	/**
	 * Methods named on...Click are tap handlers the screen exposes; the show, hide, enable and
	 * disable methods are the ones the presenter calls to render state.
	 */
	interface View extends BaseView {
		void showInnerBrowser(String url);

		void onDataManagementClick();

		void showSoundPreference(boolean active);

		void showPushNotificationPreference(boolean active);

		void showGeoDistance(int geoDistance);

		void onAlertClick();

		void onChangePasswordClick();

		void onCompleteProfileClick();

		void onTermsClick();

		void onPrivacyPolicyClick();

		void onLogoutClick();

		void onSoundClick();

		void onBlockAccountClick();

		void disableMemberGetMember();
		void enableMemberGetMember();

		void showBlockAccountInProgress();
		void hideBlockAccountInProgress();

		void showSuccessfulBlockAccountMessage();

		void showUnableToBlockAccountMessage();

		void showCanUseInvitationCode();

		void showInvitationCodeAlreadyUsed();
		void showInvitationCodeUsageExpired();

		void showShouldValidateProfile();
		void showRelogNecessaryErrorMessage();

		void callFacebookLogin();
		/**
		 * Receives the raw status unchanged; the presenter treats 1 as synced and 0 or 2 as
		 * needing a Facebook login.
		 */
		void showFacebookSynchronizationStatus(Integer syncStatus);
		void callFacebookLogout();
		void showUnableToSynchronizeWithFacebookMessage();
		void showSuccessfulFacebookSynchronizationMessage();
		void showUnableToDesynchronizeWithFacebookMessage();
		void showSuccessfulFacebookDesynchronizationMessage();

		void showWifiVideoUploadPreference(boolean active);

		void showPasswordNotSetErrorMessage();
		void showConnectionErrorMessage();
	}

	interface Actions extends BaseActions {
		void loadPreferences();
		void updateSound(boolean wantsSound);
		void updatePushNotification(boolean wantsPushNotifications);
		void updateGeoDistance(int geoDistance);
		void blockUserAccount();
		void getDataManagementUrl();
		void checkEnterInvitationCodeAvailability();
		void updateWifiVideoUpload(boolean wantsWifiVideoUpload);
		void synchronizeWithFacebook();
		void desynchronizeWithFacebook();
		void updateFacebookSyncStatus(Integer syncStatus);
		void toggleFacebookSync();
	}
}
