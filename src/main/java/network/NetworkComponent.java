package network;

import app.provider.ServiceLocator;
import okhttp3.OkHttpClient;

/**
 * The app layer's network graph: the OkHttpClient with its two interceptors, and what the
 * interceptors and the ServiceLocator take by injection. Interceptors must be injected before
 * requests pass through them.
 */
public interface NetworkComponent {

    void inject(ResponseInterceptor responseInterceptor);

    void inject(RequestInterceptor requestInterceptor);

    void inject(ServiceLocator serviceLocator);

    OkHttpClient okHttpClient();
}
