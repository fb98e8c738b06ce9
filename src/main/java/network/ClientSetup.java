package network;

import android.content.Context;

import fl.g_2;
import fl.l_2;

import zl.w_2;

public final class ClientSetup {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        /**
         * Only passes the context to an argument check.
         */
        public final void validateContext(Context context) {
            l_2.f(context, "context");
        }

        /**
         * Leaves the builder unchanged beyond the argument check.
         */
        public final void configure(w_2.b_2 builder) {
            l_2.f(builder, "builder");
        }
    }
}
