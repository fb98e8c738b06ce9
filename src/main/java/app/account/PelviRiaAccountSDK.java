/*
 * Static entry point that holds one shared SdkComponents instance. SdkBuilder collects overrides
 * into a DefaultSdkComponent, and build() injects its use cases and then calls refreshProfile. The
 * token and clear methods check the holder first and throw NotBuiltException if build() has not
 * completed.
 */
package app.account;

import android.content.Context;

import app.trophy.LabeledCount;
import app.util.StringUtils;

import com.pelviria.domain.networking.account.AccountApiService;

public final class PelviRiaAccountSDK {
    /**
     * Assigned before injection, so a failed injection leaves it set but incomplete.
     */
    public static SdkComponents components;

    public static String getUserToken() {
        DependencyInjector.checkInitialized(components);
        LabeledCount session = components.accountService.execute(null);
        return session.getLabel();
    }

    public static String getSessionToken() {
        DependencyInjector.checkInitialized(components);
        return components.storage.execute(null);
    }

    public static void initComponents(SdkComponent sdkComponent) {
        components = new SdkComponents();
        DependencyInjector.injectDependencies(components, sdkComponent);
        refreshProfile();
    }

    public static void init(SdkComponent sdkComponent) {
        initComponents(sdkComponent);
    }

    public static void clearSession() {
        DependencyInjector.checkInitialized(components);
        components.sessionService.execute(null);
    }

    public static void refreshProfile() {
        // Does not call checkInitialized, so it depends on initComponents having filled every
        // field first.
        LabeledCount session = components.accountService.execute(null);
        // A session counts as missing when it is null, its label is empty or its count is zero;
        // only then is one fetched from the auth provider and saved.
        if (session == null
                || StringUtils.isNullOrEmpty(session.getLabel())
                || session.getCount() == 0) {
            session = components.authProvider.getSession();
            components.profileService.execute(session);
        }
    }

    public static class SdkBuilder {
        public final DefaultSdkComponent.ComponentBuilder componentBuilder;

        public SdkBuilder(Context context) {
            componentBuilder = new DefaultSdkComponent.ComponentBuilder(context);
        }

        public static SdkBuilder create(Context context) {
            return new SdkBuilder(context);
        }

        public SdkBuilder withAccountApi(AccountApiService accountService) {
            componentBuilder.withAccountApi(accountService);
            return this;
        }

        public SdkBuilder withAuthProvider(AuthProvider authService) {
            componentBuilder.withAuthProvider(authService);
            return this;
        }

        public void build() {
            PelviRiaAccountSDK.init(componentBuilder.getComponent());
        }
    }
}
