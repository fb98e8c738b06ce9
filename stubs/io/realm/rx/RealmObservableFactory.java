package io.realm.rx;

/**
 * Stand-in for Realm's RealmObservableFactory, which a configuration uses to turn Realm data
 * into Rx streams. The app asks for no such stream, so the stand-in only has to be passed along.
 */
public class RealmObservableFactory {

    public RealmObservableFactory() {
    }
}
