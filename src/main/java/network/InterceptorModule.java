package network;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient that ApiClient's services call through, with both interceptors.
 */
@dagger.Module
public class InterceptorModule {

    /**
     * Seconds, for the read and connect timeouts.
     */
    public static final long TIMEOUT = 30;

    public final RequestInterceptor requestInterceptor;
    public final ResponseInterceptor responseInterceptor;

    public InterceptorModule(RequestInterceptor requestInterceptor, ResponseInterceptor responseInterceptor) {
        this.requestInterceptor = requestInterceptor;
        this.responseInterceptor = responseInterceptor;
    }

    /**
     * The request interceptor sees every network attempt, redirects included; the response
     * interceptor runs once per call.
     */
    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(requestInterceptor)
                .addInterceptor(responseInterceptor)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }
}
