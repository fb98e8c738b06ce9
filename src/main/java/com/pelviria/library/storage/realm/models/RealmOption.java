/*
 * Realm model for one option, or one column of a question row, holding an id, text, a position
 * index, the id of its question, an int attributes value and a parent id. It has no primary key.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;

/**
 * Option of a question, or column of a question row.
 */
public class RealmOption extends RealmObject {

    private long id;
    private String text;
    private int index;
    private long questionId;
    /**
     * Stored as a single int; this class does not interpret it.
     */
    private int attributes;
    /**
     * Primitive long, so it cannot be null; an option with no parent reads 0, not null.
     */
    private long parentId;

    public RealmOption() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getAttributes() {
        return attributes;
    }

    public void setAttributes(int attributes) {
        this.attributes = attributes;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
