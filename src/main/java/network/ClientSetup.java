/*
 * Holds setup hooks for a context and an OkHttp client builder, reached through the static
 * Companion. Each hook only throws when its argument is null; it reads nothing from the context
 * and leaves the builder unchanged.
 */
package network;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class ClientSetup {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void validateContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        public final void configure(OkHttpClient.Builder builder) {
            Intrinsics.checkNotNullParameter(builder, "builder");
        }
    }
}
