/*
 * Contract for injecting an InjectableActivity; ContextComponentImpl implements it.
 */
package app.di.account;

import app.cache.InjectableActivity;

public interface ActivityInjector {
    void injectActivity(InjectableActivity activity);
}
