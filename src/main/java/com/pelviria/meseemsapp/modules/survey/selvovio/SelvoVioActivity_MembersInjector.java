/*
 * Supplies a SelvoVioActivity with its presenter by writing the public presenter field directly.
 * create wraps a provider, and injectMembers pulls one presenter from it on each call and hands it
 * to injectPresenter, which other code can also call with a presenter of its own.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelvoVioActivity_MembersInjector
        implements MembersInjector<SelvoVioActivity> {

    private final Provider<SelvoVioContract.Actions> presenterProvider;

    public SelvoVioActivity_MembersInjector(
            Provider<SelvoVioContract.Actions> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelvoVioActivity> create(
            Provider<SelvoVioContract.Actions> presenterProvider) {

        return new SelvoVioActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelvoVioActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            SelvoVioActivity instance, SelvoVioContract.Actions presenter) {
        instance.presenter = presenter;
    }
}
