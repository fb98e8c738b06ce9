/*
 * Wires a NotificationHandler with a NotificationFactory built from a PushNotificationModule and
 * the application Context exposed by an AppComponent. The Builder collects both inputs, and
 * build() hands itself to the private constructor. initialize() then assembles the provider chain
 * once per component instance. inject() pulls a factory from that chain and sets it on the
 * handler. Because the chain is wrapped in DoubleCheck, every handler injected through one
 * component instance receives the same NotificationFactory.
 */
package com.pelviria.meseemsapp.services.di;

import android.content.Context;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.services.messaging.NotificationFactory;
import com.pelviria.meseemsapp.services.messaging.NotificationHandler;
import com.pelviria.meseemsapp.services.messaging.NotificationHandler_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushNotificationComponent implements PushNotificationComponent {

    /**
     * Memoizing provider: the first get() builds the factory, and later calls return that cached
     * instance.
     */
    private Provider<NotificationFactory> providesNotificationFactoryProvider;

    private DaggerPushNotificationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The Context is not read here; ApplicationContextProvider asks the AppComponent for it
        // only when the factory is first built.
        this.providesNotificationFactoryProvider =
                DoubleCheck.provider(
                        PushNotificationModule_ProvidesNotificationFactoryFactory.create(
                                builder.pushNotificationModule,
                                new ApplicationContextProvider(builder.appComponent)));
    }

    @Override
    public void inject(NotificationHandler notificationHandler) {
        injectNotificationHandler(notificationHandler);
    }

    /**
     * Returns the instance so it can be chained, although inject() ignores the return value.
     */
    private NotificationHandler injectNotificationHandler(NotificationHandler instance) {
        NotificationHandler_MembersInjector.injectNotificationFactory(
                instance, providesNotificationFactoryProvider.get());
        return instance;
    }

    public static final class Builder {
        private PushNotificationModule pushNotificationModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder pushNotificationModule(PushNotificationModule pushNotificationModule) {
            // checkNotNull throws NullPointerException on a null argument, so this setter cannot
            // be used to clear a module set earlier.
            this.pushNotificationModule = Preconditions.checkNotNull(pushNotificationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null rule as the module setter; leaving this unset is only detected later, in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A missing module falls back to a default PushNotificationModule, but a missing
         * AppComponent has no default. In that case build() throws, naming the type by its
         * canonical name.
         */
        public PushNotificationComponent build() {
            if (pushNotificationModule == null) {
                this.pushNotificationModule = new PushNotificationModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.pelviria.meseemsapp.di.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPushNotificationComponent(this);
        }
    }

    private static class ApplicationContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ApplicationContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // A null context from the AppComponent becomes a NullPointerException with this
            // message, raised when the factory is first built rather than when the component is
            // built.
            return Preconditions.checkNotNull(appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
