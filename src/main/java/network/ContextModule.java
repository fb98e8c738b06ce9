package network;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;

import appcontext.AppContextHolder;
import dagger.Provides;

/**
 * Supplies what the network graph builds from the application's Context.
 */
@dagger.Module
public class ContextModule {

    public final AppContextHolder contextHolder;

    public ContextModule(AppContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * The analytics logger that RequestInterceptor reports each web call to.
     */
    @Provides
    AnalyticsEventLogger providesAnalyticsEventLogger() {
        return new AnalyticsEventLoggerFirebaseImpl(contextHolder.getContext());
    }
}
