/*
 * Adapts an asynchronous settings read into an Observable stream of holder objects.
 */
package app.state;

import account.SettingsStore;

import rx.Observable;

import rx.functions.Func1;

/**
 * Turns the settings store's Wi-Fi-only video upload flag into FlagHolder values.
 */
public class FlagSource {

    public final SettingsStore source;

    public FlagSource(SettingsStore source){
        this.source = source;
    }

    public Observable<FlagHolder> observeFlag(){
        return source.isWifiVideoUploadOnly()
                .flatMapObservable(new Func1<Boolean, Observable<FlagHolder>>() {
                    @Override
                    public Observable<FlagHolder> call(Boolean data) {
                        // Each value gets its own new holder, so callers never share a FlagHolder
                        // instance.
                        FlagHolder holder = new FlagHolder();
                        holder.setValue(data);
                        return Observable.just(holder);
                    }
                });
    }
}
