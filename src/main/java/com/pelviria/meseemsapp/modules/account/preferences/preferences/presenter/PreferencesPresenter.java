/*
 * Drives the account preferences screen by turning view requests into use case calls and routing
 * their results back to the view through subscriber objects. subscribe() first applies the
 * member-get-member remote config flag, then starts observing Facebook synchronization with a
 * subscriber that holds this presenter; the other asynchronous calls use subscribers that hold
 * only the view. Every subscription started here goes into one composite, so unsubscribe() cancels
 * them together. The last Facebook status passed to updateFacebookSyncStatus is kept in
 * lastSyncStatus, and toggleFacebookSync reads it to choose between desynchronizing and asking the
 * view for a Facebook login.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter;

import android.util.Base64;

import com.facebook.AccessToken;
import com.pelviria.domain.usecases.account.BlockUserAccountUseCase;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookInput;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.RetrieveAndCheckInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookInput;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.preferences.GetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetWifiVideoUploadPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetWifiVideoUploadPreferenceUseCase;
import com.pelviria.library.networking.WebServiceGenerator;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.BlockUserAccountSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.CheckFacebookSynchronizationSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.DesynchronizeWithFacebookSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.LoadGeoDistancePreferenceSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.LoadPushNotificationPreferenceSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.LoadSoundPreferenceSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.LoadWifiVideoUploadPreferenceSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.RetrieveAndCheckEnterInvitationCodeAvailabilitySubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber.SynchronizeWithFacebookSubscriber;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class PreferencesPresenter implements PreferencesContract.Actions {

	private final PreferencesContract.View preferencesView;
	private final GetPushNotificationPreferenceUseCase getPushNotificationPreferenceUseCase;
	private final GetSoundPreferenceUseCase getSoundPreferenceUseCase;
	private final GetWifiVideoUploadPreferenceUseCase getWifiVideoUploadPreferenceUseCase;
	private final GetGeoDistancePreferenceUseCase getGeoDistancePreferenceUseCase;
	private final SetSoundPreferenceUseCase setSoundPreferenceUseCase;
	private final SetWifiVideoUploadPreferenceUseCase setWifiVideoUploadPreferenceUseCase;
	private final SetPushNotificationPreferenceUseCase setPushNotificationPreferenceUseCase;
	private final SetGeoDistancePreferenceUseCase setGeoDistancePreferenceUseCase;
	private final RetrieveAndCheckInvitationCodeAvailabilityUseCase retrieveAndCheckInvitationCodeAvailabilityUseCase;
	private final SynchronizeWithFacebookUseCase synchronizeWithFacebookUseCase;
	private final DesynchronizeWithFacebookUseCase desynchronizeWithFacebookUseCase;

	private final AppConfig appConfig;

	private final BlockUserAccountUseCase blockUserAccountUseCase;

	/**
	 * Holds the subscriptions from subscribe, the preference loads, the invitation check, the
	 * block request and both Facebook calls, so one unsubscribe cancels them all.
	 */
	private final CompositeSubscription subscriptions;
	/**
	 * Null until updateFacebookSyncStatus runs. toggleFacebookSync compares it with int literals,
	 * which unboxes it, so a toggle before the first status is ignored.
	 */
	private Integer lastSyncStatus;

	public PreferencesPresenter(PreferencesContract.View preferencesView,
								GetPushNotificationPreferenceUseCase getPushNotificationPreferenceUseCase,
								GetSoundPreferenceUseCase getSoundPreferenceUseCase,
								GetWifiVideoUploadPreferenceUseCase getWifiVideoUploadPreferenceUseCase,
								GetGeoDistancePreferenceUseCase getGeoDistancePreferenceUseCase,
								SetSoundPreferenceUseCase setSoundPreferenceUseCase,
								SetWifiVideoUploadPreferenceUseCase setWifiVideoUploadPreferenceUseCase,
								SetPushNotificationPreferenceUseCase setPushNotificationPreferenceUseCase,
								SetGeoDistancePreferenceUseCase setGeoDistancePreferenceUseCase,
								RetrieveAndCheckInvitationCodeAvailabilityUseCase retrieveAndCheckInvitationCodeAvailabilityUseCase,
								SynchronizeWithFacebookUseCase synchronizeWithFacebookUseCase,
								DesynchronizeWithFacebookUseCase desynchronizeWithFacebookUseCase,
								BlockUserAccountUseCase blockUserAccountUseCase,
								AppConfig appConfig) {
		this.preferencesView = preferencesView;
		this.getPushNotificationPreferenceUseCase = getPushNotificationPreferenceUseCase;
		this.getSoundPreferenceUseCase = getSoundPreferenceUseCase;
		this.getWifiVideoUploadPreferenceUseCase = getWifiVideoUploadPreferenceUseCase;
		this.getGeoDistancePreferenceUseCase = getGeoDistancePreferenceUseCase;
		this.setSoundPreferenceUseCase = setSoundPreferenceUseCase;
		this.setWifiVideoUploadPreferenceUseCase = setWifiVideoUploadPreferenceUseCase;
		this.setPushNotificationPreferenceUseCase = setPushNotificationPreferenceUseCase;
		this.setGeoDistancePreferenceUseCase = setGeoDistancePreferenceUseCase;
		this.retrieveAndCheckInvitationCodeAvailabilityUseCase = retrieveAndCheckInvitationCodeAvailabilityUseCase;
		this.synchronizeWithFacebookUseCase = synchronizeWithFacebookUseCase;
		this.desynchronizeWithFacebookUseCase = desynchronizeWithFacebookUseCase;
		this.appConfig = appConfig;
		this.blockUserAccountUseCase = blockUserAccountUseCase;

		subscriptions = new CompositeSubscriptionSetImpl();
	}

	@Override
	public void subscribe() {
		// Runs synchronously before the observation is registered, so the member-get-member entry
		// is set on the view before any Facebook status can reach this presenter.
		loadEnabledFeatures();
		// subscribeWith returns the subscriber it is given, and that is what the composite stores;
		// unlike every other subscriber here, this one receives the presenter instead of the view.
		subscriptions.add(PelviRiaAccountSDK.observeFacebookSynchronization().subscribeWith(new CheckFacebookSynchronizationSubscriber(this)));
	}

	@Override
	public void unsubscribe() {
		// Cancels every subscription added so far, including requests still in flight.
		subscriptions.unsubscribe();
	}

	@Override
	public void checkEnterInvitationCodeAvailability() {
		// The account token is read from the SDK at call time rather than cached, so each check
		// uses the current token.
		subscriptions.add(retrieveAndCheckInvitationCodeAvailabilityUseCase.execute(PelviRiaAccountSDK.getUserToken())
				.subscribe(new RetrieveAndCheckEnterInvitationCodeAvailabilitySubscriber(this.preferencesView)));
	}

	@Override
	public void getDataManagementUrl() {
		// getBytes() uses the platform default charset; the encoded token becomes the code query
		// parameter.
		byte[] toBeEndcoded = PelviRiaAccountSDK.getUserToken().getBytes();
		// URL_SAFE replaces '+' and '/' with '-' and '_', and NO_WRAP drops line breaks, so the
		// value fits in a query string; '=' padding is still added. For example, a token of abc
		// encodes to YWJj.
		byte[] encodedUrlSafe = Base64.encode(toBeEndcoded, Base64.NO_WRAP | Base64.URL_SAFE);
		String accountUrlCode = new String(encodedUrlSafe);
		String webAppUrl = WebServiceGenerator.getWebAppUrl();
		// With a web app base W and token abc, this gives W +
		// Account/SignInFromApp?code=YWJj&url=W + Compliance%2FManageData. Only the slash inside
		// the return path is percent-encoded; the base itself is inserted as is.
		final String url = webAppUrl + "Account/SignInFromApp?code=" + accountUrlCode + "&url=" + webAppUrl + "Compliance%2FManageData";

		preferencesView.showInnerBrowser(url);
	}

	private void loadEnabledFeatures() {
		// Exactly one of the two view calls runs on each subscribe, so the entry follows the flag
		// value current at that moment.
		if (appConfig.isFeatureEnabled("preferences_member_get_member_enabled")) {
			preferencesView.enableMemberGetMember();
		} else {
			preferencesView.disableMemberGetMember();
		}
	}

	@Override
	public void loadPreferences() {
		// The four reads are independent. Each result goes to the view through its own subscriber,
		// and all four subscriptions are cancelled by unsubscribe.
		subscriptions.add(getPushNotificationPreferenceUseCase.execute()
				.subscribe(new LoadPushNotificationPreferenceSubscriber(preferencesView)));

		subscriptions.add(getSoundPreferenceUseCase.execute()
				.subscribe(new LoadSoundPreferenceSubscriber(preferencesView)));

		subscriptions.add(getGeoDistancePreferenceUseCase.execute()
				.subscribe(new LoadGeoDistancePreferenceSubscriber(preferencesView)));

		subscriptions.add(getWifiVideoUploadPreferenceUseCase.execute()
				.subscribe(new LoadWifiVideoUploadPreferenceSubscriber(preferencesView)));
	}

	@Override
	public void updateSound(boolean wantsSound) {
		// The write goes straight to the use case. Nothing is added to subscriptions and no view
		// update follows it here, unlike the reads above.
		setSoundPreferenceUseCase.execute(wantsSound);
	}

	@Override
	public void updatePushNotification(boolean wantsPushNotifications) {
		setPushNotificationPreferenceUseCase.execute(wantsPushNotifications);
	}

	@Override
	public void updateGeoDistance(int geoDistance) {
		// The distance is passed unchanged; this class applies no range check.
		setGeoDistancePreferenceUseCase.execute(geoDistance);
	}

	@Override
	public void desynchronizeWithFacebook() {
		String accountToken = PelviRiaAccountSDK.getUserToken();
		// Only the account token is supplied; the other two constructor arguments are null.
		DesynchronizeWithFacebookInput desyncFacebookInput = new DesynchronizeWithFacebookInput(accountToken, null, null);
		subscriptions.add(desynchronizeWithFacebookUseCase.execute(desyncFacebookInput)
				.subscribe(new DesynchronizeWithFacebookSubscriber(this.preferencesView)));
	}

	@Override
	public void updateWifiVideoUpload(boolean wantsWifiVideoUpload) {
		setWifiVideoUploadPreferenceUseCase.execute(wantsWifiVideoUpload);
	}

	@Override
	public void synchronizeWithFacebook() {
		// Sync needs an existing Facebook session. With no current access token, the method
		// returns without calling the use case or notifying the view; toggleFacebookSync asks the
		// view for a login instead of calling this method.
		AccessToken facebookAccessToken = AccessToken.getCurrentAccessToken();
		if (facebookAccessToken != null) {
			String accountToken = PelviRiaAccountSDK.getUserToken();
			String facebookToken = facebookAccessToken.getToken();
			SynchronizeWithFacebookInput syncFacebookInput = new SynchronizeWithFacebookInput(accountToken, facebookToken);
			subscriptions.add(synchronizeWithFacebookUseCase.execute(syncFacebookInput)
					.subscribe(new SynchronizeWithFacebookSubscriber(this.preferencesView)));
		}
	}

	@Override
	public void blockUserAccount() {
		// The result is handled by BlockUserAccountSubscriber, which receives the view.
		subscriptions.add(blockUserAccountUseCase.execute(PelviRiaAccountSDK.getUserToken())
				.subscribe(new BlockUserAccountSubscriber(this.preferencesView)));
	}

	@Override
	public void toggleFacebookSync() {
		// Status codes: 1 leads to desynchronization, while 0 or 2 ask the view to start a
		// Facebook login. Any other non-null value does nothing. For example, a stored 2 results
		// in callFacebookLogin.
		if (lastSyncStatus == null) {
			return;
		} else if (lastSyncStatus == 1) { // synced
			desynchronizeWithFacebook();
		} else if (lastSyncStatus == 0 || lastSyncStatus == 2) {
			preferencesView.callFacebookLogin();
		}
	}

	@Override
	public void updateFacebookSyncStatus(Integer synchronized_) {
		// Stored before the view is updated, so a toggle triggered from the displayed status sees
		// the same value. Passing null makes later toggles do nothing again.
		lastSyncStatus = synchronized_;
		preferencesView.showFacebookSynchronizationStatus(synchronized_);
	}
}
