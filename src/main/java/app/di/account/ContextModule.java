/*
 * Creates a new Cache around the given Context on every call.
 */
package app.di.account;

import android.content.Context;

import app.cache.Cache;

public class ContextModule {

    public Cache provideCache(Context context) {
        return new Cache(context);
    }
}
