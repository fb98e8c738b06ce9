package app.state;

import account.SettingsStore;

import no.Observable;

import ro.Func1;

/**
 * Turns the settings store's Boolean changes into FlagHolder values.
 */
public class FlagSource {

    public final SettingsStore source;

    public FlagSource(SettingsStore source){
        this.source = source;
    }

    public Observable<FlagHolder> observeFlag(){
        return source.observeChanges()
                .c(new Func1<Boolean, Observable<FlagHolder>>() {
                    @Override
                    public Observable<FlagHolder> d(Boolean data) {
                        // Each value gets a fresh holder, so no two emissions share one instance.
                        FlagHolder holder = new FlagHolder();
                        holder.setValue(data);
                        return Observable.F(holder);
                    }
                });
    }
}
