package network;

import io.u_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jo.i_2;

import no.e_2;
import no.h_2;

/**
 * Wraps adapters from the delegate so each returned stream gets both configured schedulers.
 */
public class ObservableCallAdapterFactory extends io.c_2.a_2 {
    public final h_2 observeScheduler;
    public final h_2 subscribeScheduler;
    public final i_2 serializer = i_2.d();

    public ObservableCallAdapterFactory(h_2 subscribeScheduler, h_2 observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public io.c_2<?, ?> a(Type type, Annotation[] annotations, u_2 retrofit) {
        io.c_2 bodyType = this.serializer.a(type, annotations, retrofit);
        // A null result from the delegate is passed on, declining this type.
        if(bodyType != null){
            return  new ObservableCallAdapter(bodyType);
        }else{
            return null;
        }
    }

    public final class ObservableCallAdapter<R,T> implements io.c_2<R,e_2<T>>{
        public final io.c_2<R, e_2<T>> delegate;

        public ObservableCallAdapter(io.c_2<R, e_2<T>> delegate){
            this.delegate = delegate;
        }

        @Override
        public Type a() {
            return this.delegate.a();
        }

        @Override
        public e_2<T> b(io.b_2<R> call) {
            // The subscribe scheduler is applied first, then the observe scheduler, on the
            // delegate's stream.
            return this.delegate.b(call).c0(ObservableCallAdapterFactory.this.subscribeScheduler).M(ObservableCallAdapterFactory.this.observeScheduler);
        }
    }
}
