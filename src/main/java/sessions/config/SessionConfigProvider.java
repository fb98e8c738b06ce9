/*
 * Source of optional session settings; each getter may return null.
 */
package sessions.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SessionConfigProvider {

    public static final class DefaultImpls {
        /**
         * Completes at once with Unit, for providers that have nothing to reload.
         */
        public static Object refreshConfig(SessionConfigProvider sessionConfigProvider, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }

    Duration getRestartTimeout();

    Double getSamplingRate();

    Boolean getSessionEnabled();

    Object refreshConfig(Continuation<? super Unit> continuation);
}
