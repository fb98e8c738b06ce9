package io.realm;

/**
 * Stand-in for Realm's RealmModel (Realm's native core can't load on this JVM): the marker of a
 * class whose objects the in-memory store in this package can hold.
 */
public interface RealmModel {
}
