/*
 * Builds the SDK's use cases on demand and caches each one in a map keyed by its interface class,
 * so repeated calls return the same instance. All use cases are built over one shared
 * AccountStorage created from the stored context. ComponentBuilder can seed the map before the
 * first lookup, so an AuthProvider passed to it replaces the default.
 */
package app.account;

import android.content.Context;

import app.data.AccountStore;
import app.trophy.LabeledCount;
import app.usecase.ClearSessionUseCase;
import app.usecase.GetSessionUseCase;
import app.usecase.GetTokenUseCase;
import app.usecase.GetTokenUseCaseImpl;
import app.usecase.SaveSessionUseCase;

import com.pelviria.domain.networking.account.AccountApiService;

import java.util.HashMap;

public class DefaultSdkComponent implements SdkComponent {
    /**
     * Shared by every getter and by the builder; entries are keyed by the class each getter looks
     * up, not by the object's own class.
     */
    public final HashMap<Class, Object> instances = new HashMap<>();
    public final Context context;


    public DefaultSdkComponent(Context context) {
        this.context = context;
    }

    @Override
    public GetTokenUseCase getStorage() {
        if (!instances.containsKey(GetTokenUseCase.class)) {
            instances.put(GetTokenUseCase.class, new GetTokenUseCaseImpl(getAccountStore()));
        }
        return (GetTokenUseCase) instances.get(GetTokenUseCase.class);
    }

    @Override
    public GetSessionUseCase getAccountService() {
        if (!instances.containsKey(GetSessionUseCase.class)) {
            instances.put(GetSessionUseCase.class, new GetSessionUseCase.Default(getAccountStore()));
        }
        return (GetSessionUseCase) instances.get(GetSessionUseCase.class);
    }

    @Override
    public SaveSessionUseCase getProfileService() {
        if (!instances.containsKey(SaveSessionUseCase.class)) {
            instances.put(SaveSessionUseCase.class, new SaveSessionUseCase.Default(getAccountStore()));
        }
        return (SaveSessionUseCase) instances.get(SaveSessionUseCase.class);
    }

    @Override
    public ClearSessionUseCase getSessionService() {
        // Not cached: each call builds a new ClearSessionUseCase, though over the same cached
        // account store.
        return new ClearSessionUseCase.Default(getAccountStore());
    }

    @Override
    public AuthProvider getAuthProvider() {
        if (!instances.containsKey(AuthProvider.class)) {
            instances.put(AuthProvider.class, new AuthProvider() {
                @Override
                public LabeledCount getSession() {
                    // Default session with null values and a count of 0.
                    return new LabeledCount(null, null, 0);
                }
            });
        }
        return (AuthProvider) instances.get(AuthProvider.class);
    }

    public AccountStore getAccountStore() {
        if (!instances.containsKey(AccountStore.class)) {
            // The first call creates the storage, which opens both preference files; later calls
            // reuse it.
            instances.put(AccountStore.class, new AccountStorage(context));
        }
        return (AccountStore) instances.get(AccountStore.class);
    }

    public static class ComponentBuilder {
        public final DefaultSdkComponent component;

        public ComponentBuilder(Context context) {
            this.component = new DefaultSdkComponent(context);
        }

        public ComponentBuilder withAccountApi(AccountApiService accountService) {
            component.instances.put(AccountApiService.class, accountService);
            return this;
        }

        /**
         * Takes effect only if called before build(), because build() reads this map entry when it
         * injects the dependencies.
         */
        public ComponentBuilder withAuthProvider(AuthProvider authService) {
            component.instances.put(AuthProvider.class, authService);
            return this;
        }

        public DefaultSdkComponent getComponent() {
            return component;
        }
    }
}
