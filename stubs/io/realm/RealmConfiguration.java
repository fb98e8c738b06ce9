package io.realm;

import io.realm.rx.RealmObservableFactory;

/**
 * Stand-in for Realm's RealmConfiguration (Realm's native core can't load on this JVM). The file
 * name picks the in-memory store a Realm opens; the other settings are kept as given. Nothing is
 * written to disk, so a store always starts empty and at the current schema: migration and
 * compaction never have work to do.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final Object[] modules;
    private final RealmMigration migration;
    private final RealmObservableFactory rxFactory;
    private final CompactOnLaunchCallback compactOnLaunch;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.modules = builder.modules;
        this.migration = builder.migration;
        this.rxFactory = builder.rxFactory;
        this.compactOnLaunch = builder.compactOnLaunch;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {

        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private Object[] modules;
        private RealmMigration migration;
        private RealmObservableFactory rxFactory;
        private CompactOnLaunchCallback compactOnLaunch;

        /**
         * Like Realm's, needs Realm.init to have run.
         */
        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder rxFactory(RealmObservableFactory factory) {
            this.rxFactory = factory;
            return this;
        }

        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            this.compactOnLaunch = compactOnLaunch;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
