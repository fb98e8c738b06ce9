/*
 * Assembles the preferences presenter, exposed as PreferencesContract.Actions, from twelve use
 * cases and an AppConfig. The factory holds one Provider per dependency and resolves none of them
 * until get() runs. get() then resolves all thirteen in field order and passes them to
 * PreferencesModule.providePreferencesPresenter through the static helper. The helper rejects a
 * null presenter. create is how the component builds the factory. The static method lets a caller
 * that already holds every dependency skip the providers.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.usecases.account.BlockUserAccountUseCase;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.RetrieveAndCheckInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.preferences.GetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetWifiVideoUploadPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetWifiVideoUploadPreferenceUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesPresenterFactory implements Factory<PreferencesContract.Actions> {
  /**
   * Module whose providePreferencesPresenter constructs the presenter; this class adds only
   * dependency resolution and the null check.
   */
  private final PreferencesModule module;

  /**
   * First of thirteen providers. The four getters come first, in the order push, sound, wifi
   * upload, geo distance. The four setters follow in a different order: sound, wifi upload, push,
   * geo distance. The order must match the module method's parameters.
   */
  private final Provider<GetPushNotificationPreferenceUseCase> getPushNotificationPreferenceUseCaseProvider;

  private final Provider<GetSoundPreferenceUseCase> getSoundPreferenceUseCaseProvider;

  private final Provider<GetWifiVideoUploadPreferenceUseCase> getWifiVideoUploadPreferenceUseCaseProvider;

  private final Provider<GetGeoDistancePreferenceUseCase> getGeoDistancePreferenceUseCaseProvider;

  private final Provider<SetSoundPreferenceUseCase> setSoundPreferenceUseCaseProvider;

  private final Provider<SetWifiVideoUploadPreferenceUseCase> setWifiVideoUploadPreferenceUseCaseProvider;

  private final Provider<SetPushNotificationPreferenceUseCase> setPushNotificationPreferenceUseCaseProvider;

  private final Provider<SetGeoDistancePreferenceUseCase> setGeoDistancePreferenceUseCaseProvider;

  /**
   * Together with the Facebook sync, Facebook desync and block-account providers below, this
   * supplies the non-preference actions the presenter also receives.
   */
  private final Provider<RetrieveAndCheckInvitationCodeAvailabilityUseCase> retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider;

  private final Provider<SynchronizeWithFacebookUseCase> synchronizeWithFacebookUseCaseProvider;

  private final Provider<DesynchronizeWithFacebookUseCase> desynchronizeWithFacebookUseCaseProvider;

  private final Provider<BlockUserAccountUseCase> blockUserAccountUseCaseProvider;

  /**
   * AppConfig is resolved last and becomes the module method's final argument, after all use
   * cases.
   */
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Only stores references. Argument order is positional across this constructor, create and the
   * module call. Every parameter has a distinct type, so swapping two of them fails to compile
   * rather than miswiring silently.
   */
  public PreferencesModule_ProvidePreferencesPresenterFactory(PreferencesModule module,
      Provider<GetPushNotificationPreferenceUseCase> getPushNotificationPreferenceUseCaseProvider,
      Provider<GetSoundPreferenceUseCase> getSoundPreferenceUseCaseProvider,
      Provider<GetWifiVideoUploadPreferenceUseCase> getWifiVideoUploadPreferenceUseCaseProvider,
      Provider<GetGeoDistancePreferenceUseCase> getGeoDistancePreferenceUseCaseProvider,
      Provider<SetSoundPreferenceUseCase> setSoundPreferenceUseCaseProvider,
      Provider<SetWifiVideoUploadPreferenceUseCase> setWifiVideoUploadPreferenceUseCaseProvider,
      Provider<SetPushNotificationPreferenceUseCase> setPushNotificationPreferenceUseCaseProvider,
      Provider<SetGeoDistancePreferenceUseCase> setGeoDistancePreferenceUseCaseProvider,
      Provider<RetrieveAndCheckInvitationCodeAvailabilityUseCase> retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider,
      Provider<SynchronizeWithFacebookUseCase> synchronizeWithFacebookUseCaseProvider,
      Provider<DesynchronizeWithFacebookUseCase> desynchronizeWithFacebookUseCaseProvider,
      Provider<BlockUserAccountUseCase> blockUserAccountUseCaseProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.getPushNotificationPreferenceUseCaseProvider = getPushNotificationPreferenceUseCaseProvider;
    this.getSoundPreferenceUseCaseProvider = getSoundPreferenceUseCaseProvider;
    this.getWifiVideoUploadPreferenceUseCaseProvider = getWifiVideoUploadPreferenceUseCaseProvider;
    this.getGeoDistancePreferenceUseCaseProvider = getGeoDistancePreferenceUseCaseProvider;
    this.setSoundPreferenceUseCaseProvider = setSoundPreferenceUseCaseProvider;
    this.setWifiVideoUploadPreferenceUseCaseProvider = setWifiVideoUploadPreferenceUseCaseProvider;
    this.setPushNotificationPreferenceUseCaseProvider = setPushNotificationPreferenceUseCaseProvider;
    this.setGeoDistancePreferenceUseCaseProvider = setGeoDistancePreferenceUseCaseProvider;
    this.retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider = retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider;
    this.synchronizeWithFacebookUseCaseProvider = synchronizeWithFacebookUseCaseProvider;
    this.desynchronizeWithFacebookUseCaseProvider = desynchronizeWithFacebookUseCaseProvider;
    this.blockUserAccountUseCaseProvider = blockUserAccountUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PreferencesContract.Actions get() {
    // Java evaluates arguments left to right, so the providers are queried from push getter
    // through AppConfig. If any provider throws, the later ones are not queried and the module
    // method is not called. Every call re-resolves all thirteen dependencies, because this class
    // keeps no cached presenter.
    return providePreferencesPresenter(module, getPushNotificationPreferenceUseCaseProvider.get(), getSoundPreferenceUseCaseProvider.get(), getWifiVideoUploadPreferenceUseCaseProvider.get(), getGeoDistancePreferenceUseCaseProvider.get(), setSoundPreferenceUseCaseProvider.get(), setWifiVideoUploadPreferenceUseCaseProvider.get(), setPushNotificationPreferenceUseCaseProvider.get(), setGeoDistancePreferenceUseCaseProvider.get(), retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider.get(), synchronizeWithFacebookUseCaseProvider.get(), desynchronizeWithFacebookUseCaseProvider.get(), blockUserAccountUseCaseProvider.get(), appConfigProvider.get());
  }

  /**
   * Entry point the component uses to obtain the factory; it passes the same fourteen arguments
   * straight to the constructor.
   */
  public static PreferencesModule_ProvidePreferencesPresenterFactory create(
      PreferencesModule module,
      Provider<GetPushNotificationPreferenceUseCase> getPushNotificationPreferenceUseCaseProvider,
      Provider<GetSoundPreferenceUseCase> getSoundPreferenceUseCaseProvider,
      Provider<GetWifiVideoUploadPreferenceUseCase> getWifiVideoUploadPreferenceUseCaseProvider,
      Provider<GetGeoDistancePreferenceUseCase> getGeoDistancePreferenceUseCaseProvider,
      Provider<SetSoundPreferenceUseCase> setSoundPreferenceUseCaseProvider,
      Provider<SetWifiVideoUploadPreferenceUseCase> setWifiVideoUploadPreferenceUseCaseProvider,
      Provider<SetPushNotificationPreferenceUseCase> setPushNotificationPreferenceUseCaseProvider,
      Provider<SetGeoDistancePreferenceUseCase> setGeoDistancePreferenceUseCaseProvider,
      Provider<RetrieveAndCheckInvitationCodeAvailabilityUseCase> retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider,
      Provider<SynchronizeWithFacebookUseCase> synchronizeWithFacebookUseCaseProvider,
      Provider<DesynchronizeWithFacebookUseCase> desynchronizeWithFacebookUseCaseProvider,
      Provider<BlockUserAccountUseCase> blockUserAccountUseCaseProvider,
      Provider<AppConfig> appConfigProvider) {
    return new PreferencesModule_ProvidePreferencesPresenterFactory(module, getPushNotificationPreferenceUseCaseProvider, getSoundPreferenceUseCaseProvider, getWifiVideoUploadPreferenceUseCaseProvider, getGeoDistancePreferenceUseCaseProvider, setSoundPreferenceUseCaseProvider, setWifiVideoUploadPreferenceUseCaseProvider, setPushNotificationPreferenceUseCaseProvider, setGeoDistancePreferenceUseCaseProvider, retrieveAndCheckInvitationCodeAvailabilityUseCaseProvider, synchronizeWithFacebookUseCaseProvider, desynchronizeWithFacebookUseCaseProvider, blockUserAccountUseCaseProvider, appConfigProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies. It calls the module directly
   * with no Provider involved, so scoping applied by providers is bypassed here.
   */
  public static PreferencesContract.Actions providePreferencesPresenter(PreferencesModule instance,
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
      BlockUserAccountUseCase blockUserAccountUseCase, AppConfig appConfig) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    // Anything injecting PreferencesContract.Actions therefore never gets null.
    return Preconditions.checkNotNull(instance.providePreferencesPresenter(getPushNotificationPreferenceUseCase, getSoundPreferenceUseCase, getWifiVideoUploadPreferenceUseCase, getGeoDistancePreferenceUseCase, setSoundPreferenceUseCase, setWifiVideoUploadPreferenceUseCase, setPushNotificationPreferenceUseCase, setGeoDistancePreferenceUseCase, retrieveAndCheckInvitationCodeAvailabilityUseCase, synchronizeWithFacebookUseCase, desynchronizeWithFacebookUseCase, blockUserAccountUseCase, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
