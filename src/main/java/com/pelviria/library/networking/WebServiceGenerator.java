package com.pelviria.library.networking;

import com.pelviria.domain.networking.ServerUrl;

import network.ObservableCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class WebServiceGenerator {
    /**
     * Services target production unless the ServerUrl setting points them at another server;
     * switching environments means changing this constant.
     */
    public static final String API_BASE_URL = Environment.PRODUCTION;

    /**
     * Retrofit asks call adapter factories in the order they were added, so ObservableCallAdapterFactory
     * gets the first chance at each return type and the RxJava2 factory only handles the rest.
     */
    private Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(ServerUrl.of(API_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new ObservableCallAdapterFactory(Schedulers.io(), Schedulers.io()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    private OkHttpClient httpClient;

    public static WebServiceGenerator instance;
    /**
     * Each call builds a new Retrofit from the shared builder using the current client. A client
     * given to configureWithOkHttp therefore affects only services created after it.
     */
    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient client = getInstance().httpClient;
        Retrofit retrofit = getInstance().builder.client(client).build();
        return retrofit.create(serviceClass);
    }

    public static WebServiceGenerator getInstance() {
        if (instance == null)
            instance = new WebServiceGenerator();
        return instance;
    }

    /**
     * The default client is built with the Stetho network interceptor added.
     */
    private WebServiceGenerator() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        StethoHelper.Companion.addNetWorkInterceptor(client);

        httpClient = client.build();
    }

    /**
     * Replaces the default client entirely, including its Stetho interceptor.
     */
    public static WebServiceGenerator configureWithOkHttp(OkHttpClient okClient) {
        final WebServiceGenerator gen = getInstance();
        gen.httpClient = okClient;
        return gen;
    }

    public static String getWebAppUrl() {
        return "https://app.example/";
    }
}
