/*
 * Fills the two @Inject fields of EnterInvitationCodeFragment from providers. injectMembers asks
 * each provider for a value at call time and assigns it directly: presenter first, then the
 * analytics logger. The static inject methods each do one assignment and need no instance of this
 * class. Because the fields are written directly, they must stay non-private and this class must
 * stay in the fragment's package.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterInvitationCodeFragment_MembersInjector implements MembersInjector<EnterInvitationCodeFragment>
{
    private final Provider<EnterInvitationCodeContract.Actions> presenterProvider;
    private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

    public EnterInvitationCodeFragment_MembersInjector(Provider<EnterInvitationCodeContract.Actions> presenterProvider,
                                                       Provider<AnalyticsEventLogger> userActionsEventLoggerProvider)
    {
        this.presenterProvider = presenterProvider;
        this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    }

    /**
     * Same as the constructor; it only stores the providers and calls neither, so nothing is
     * obtained until injectMembers runs.
     */
    public static MembersInjector<EnterInvitationCodeFragment> create(Provider<EnterInvitationCodeContract.Actions> presenterProvider,
                                                                      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider)
    {
        return new EnterInvitationCodeFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
    }

    @Override
    public void injectMembers(EnterInvitationCodeFragment instance)
    {
        // get is called on every injection, so whether two fragments share a presenter depends on
        // the provider's scope.
        injectPresenter(instance, presenterProvider.get());
        injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    }

    public static void injectPresenter(EnterInvitationCodeFragment instance,
                                       EnterInvitationCodeContract.Actions presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectUserActionsEventLogger(EnterInvitationCodeFragment instance,
                                                    AnalyticsEventLogger userActionsEventLogger)
    {
        instance.userActionsEventLogger = userActionsEventLogger;
    }
}
