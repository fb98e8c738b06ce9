/*
 * Upgrades a stored Realm schema step by step to version 12 by creating classes and adding or
 * removing fields. migrate runs each step whose starting version matches, then advances oldVersion
 * so the next check fires, so one call can chain several steps. Versions 5, 6 and 7 all take the
 * same single step to 8. The equals and hashCode overrides make every Migration instance
 * interchangeable.
 */
package com.pelviria.library.storage.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

public class Migration implements RealmMigration {

    /**
     * Schema version the chain ends at; migrateTo12 is the step that reaches it.
     */
    public static final long currentSchemaVersion = 12;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Each check sees the version reached by the steps above it, so from 4 the calls are
        // migrateTo5, migrateTo8, migrateTo9, migrateTo10, migrateTo11 and migrateTo12 in turn;
        // newVersion is not read, and a start of 0 or 12 matches no check and changes nothing.
        if (oldVersion == 1) {
            migrateTo2(schema);
            oldVersion = 2;
        }
        if (oldVersion == 2){
            migrateTo3(schema);
            oldVersion = 3;
        }
        if (oldVersion == 3) {
            migrateTo4(schema);
            oldVersion = 4;
        }
        if (oldVersion == 4) {
            migrateTo5(schema);
            oldVersion = 5;
        }
        if (oldVersion == 5 || oldVersion == 6 || oldVersion == 7) {
            migrateTo8(schema);
            oldVersion = 8;
        }
        if (oldVersion == 8) {
            migrateTo9(schema);
            oldVersion = 9;
        }
        if (oldVersion == 9) {
            migrateTo10(schema);
            oldVersion = 10;
        }
        if (oldVersion == 10) {
            migrateTo11(schema);
            oldVersion = 11;
        }
        if (oldVersion == 11) {
            migrateTo12(schema);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any two Migration instances are equal and share one hash, so Realm configurations built
        // with separate instances still compare equal.
        return o instanceof Migration;
    }

    @Override
    public int hashCode() {
        return 12;
    }

    private void migrateTo2(RealmSchema schema) {
        schema.get("RealmSurvey")
            .removeField("place")
            .removeField("enableBackbutton")
            .addField("isNew", boolean.class)
            .addField("json", String.class);
    }

    private void migrateTo3(RealmSchema schema) {
        // Creates the class with id as its primary key, so stored notifications are unique by id.
        schema.create("RealmOrderNotification")
            .addField("id", long.class)
            .addField("orderId", long.class)
            .addField("creationDate", String.class)
            .addField("title", String.class)
            .addField("message", String.class)
            .addField("read", boolean.class)
            .addPrimaryKey("id");
    }

    private void migrateTo4(RealmSchema schema) {
        schema.get("RealmQuestion")
            .addField("keyboardType", int.class)
            .addField("inputMask", String.class)
            .addField("validationFunction", String.class);
    }

    private void migrateTo5(RealmSchema schema) {

        // create has already run when addRealmListField's argument is evaluated, so schema.get
        // finds the new class and children becomes a list of the same class.
        schema.create("RealmFaqItem")
            .addField("id", String.class)
            .addField("parentId", String.class)
            .addField("parentTitle", String.class)
            .addField("title", String.class)
            .addField("itemType", int.class)
            .addField("lastUpdatedDate", Date.class)
            .addRealmListField("children", schema.get("RealmFaqItem"))
            .addPrimaryKey("id");

        schema.create("RealmFaqContent")
            .addField("id", String.class)
            .addField("parentId", String.class)
            .addField("parentTitle", String.class)
            .addField("title", String.class)
            .addField("content", String.class)
            .addField("userVote", int.class)
            .addField("lastUpdatedDate", Date.class)
            .addPrimaryKey("id");

        schema.get("RealmQuestion")
            .addField("subText", String.class)
            .addField("buttonLabel", String.class)
            .addField("mediaPosition", int.class);
    }


    private void migrateTo8(RealmSchema schema) {
        // Boxed types such as Long are nullable in Realm, while primitive int fields are required
        // and start at zero on existing rows.
        schema.get("RealmAnswer")
            .addField("mediaType", int.class)
            .addField("mediaId", Long.class);
    }

    private void migrateTo9(RealmSchema schema) {
        schema.get("RealmNotification")
            .addField("eventCode", int.class);
    }

    private void migrateTo10(RealmSchema schema) {
        schema.get("RealmMedia")
            .addField("rowId", Long.class);
    }

    private void migrateTo11(RealmSchema schema) {
        schema.get("RealmOption")
            .addField("parentId", long.class);
    }

    private void migrateTo12(RealmSchema schema) {
        schema.get("RealmQuestion")
            .addField("subType", int.class)
            .addField("color", String.class)
            .addField("showCaptions", Boolean.class);
    }
}
