package io.realm;

/**
 * Stand-in for Realm's RealmMigration: moves a stored schema from oldVersion to newVersion. The
 * in-memory stand-in never opens an older file, so it is never called.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
