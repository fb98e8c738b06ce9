/*
 * Sets the presenter field of a TermsOfUseActivity for Dagger. injectMembers takes one Actions
 * from the provider and passes it to the static injectPresenter, which the component also calls
 * directly.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse;

import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TermsOfUseActivity_MembersInjector implements MembersInjector<TermsOfUseActivity> {
    private final Provider<TermsOfUseContract.Actions> presenterProvider;

    public TermsOfUseActivity_MembersInjector(Provider<TermsOfUseContract.Actions> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TermsOfUseActivity> create(Provider<TermsOfUseContract.Actions> presenterProvider) {
        return new TermsOfUseActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TermsOfUseActivity instance) {
        // get() runs on every injection, and whether repeated calls share one presenter depends on
        // the provider's scoping.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TermsOfUseActivity instance, TermsOfUseContract.Actions actions) {
        // Assigns the field directly, so presenter must be visible from this package.
        instance.presenter = actions;
    }
}
