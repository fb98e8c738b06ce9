/*
 * Persists one row of a grid-style question as a Realm object: its id, position, label text, the
 * options used as its columns and linked display rules.
 */
package com.pelviria.library.storage.realm.models;

import com.pelviria.library.storage.realm.IRealmCascade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRow extends RealmObject implements IRealmCascade {
    /**
     * Primary key, unique per Realm; saving another row with this id fails on insert or overwrites
     * this one on upsert.
     */
    @PrimaryKey
    private long id;
    private int index;
    private String text;
    /**
     * Columns reuse RealmOption, the same type as a question's options.
     */
    private RealmList<RealmOption> columns;
    private RealmList<RealmDisplayRule> rules;

    public RealmRow(){}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RealmList<RealmOption> getColumns() {
        return columns;
    }

    public void setColumns(RealmList<RealmOption> columns) {
        this.columns = columns;
    }

    public RealmList<RealmDisplayRule> getRules() {
        return rules;
    }

    public void setRules(RealmList<RealmDisplayRule> rules) {
        this.rules = rules;
    }
}
