/*
 * Wraps Retrofit's RxJava call adapters so that each Observable the delegate produces subscribes
 * on one scheduler and delivers its results on another. Retrofit calls get for each service
 * method's return type. The inner adapter passes the response type through, adapts the call with
 * the delegate, and then adds both schedulers.
 */
package network;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Scheduler;

public class ObservableCallAdapterFactory extends CallAdapter.Factory {
    public final Scheduler observeScheduler;
    public final Scheduler subscribeScheduler;
    public final RxJavaCallAdapterFactory delegateFactory = RxJavaCallAdapterFactory.create();

    public ObservableCallAdapterFactory(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The delegate returns null for return types it can't adapt, and returning null here as
        // well lets Retrofit try its next factory.
        CallAdapter adapter = this.delegateFactory.get(type, annotations, retrofit);
        if(adapter != null){
            return  new ObservableCallAdapter(adapter);
        }else{
            return null;
        }
    }

    public final class ObservableCallAdapter<R,T> implements CallAdapter<R,Observable<T>>{
        public final CallAdapter<R, Observable<T>> delegate;

        public ObservableCallAdapter(CallAdapter<R, Observable<T>> delegate){
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return this.delegate.responseType();
        }

        @Override
        public Observable<T> adapt(Call<R> call) {
            // subscribeOn picks the thread that runs the HTTP call, and observeOn picks the thread
            // that receives its results.
            return this.delegate.adapt(call).subscribeOn(ObservableCallAdapterFactory.this.subscribeScheduler).observeOn(ObservableCallAdapterFactory.this.observeScheduler);
        }
    }
}
