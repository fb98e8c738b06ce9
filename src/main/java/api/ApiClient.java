package api;

import com.pelviria.domain.networking.ServerUrl;
import com.pelviria.library.networking.Environment;

import network.ObservableCallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Creates the app layer's Retrofit services. They call the same web API as the library's
 * services, at the production base URL read through the ServerUrl setting.
 */
public class ApiClient {

    public static final String BASE_URL = Environment.PRODUCTION;

    /**
     * A plain client until configure gives the network graph's one; services created before that
     * keep the plain client.
     */
    public static OkHttpClient httpClient = new OkHttpClient();

    public static void configure(OkHttpClient client) {
        httpClient = client;
    }

    /**
     * RxJava 1 return types run on the io scheduler, both subscribed and observed; RxJava 2 types
     * are left to their caller.
     */
    public static <S> S create(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of(BASE_URL))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ObservableCallAdapterFactory(Schedulers.io(), Schedulers.io()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
