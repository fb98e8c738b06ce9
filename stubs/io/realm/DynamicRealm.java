package io.realm;

/**
 * Stand-in for Realm's DynamicRealm: the schema-level view of a Realm that a RealmMigration edits.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
