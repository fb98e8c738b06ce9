/*
 * Realm model for one branch of a question, holding an id, int type and action codes, and the
 * option and next question it links by id. It has no primary key, so Realm does not merge
 * duplicate ids.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;

/**
 * Branch of a question: where an option leads.
 */
public class RealmBranch extends RealmObject {

    private long id;
    private int type;
    private int action;
    /**
     * Boxed so that a branch can have no option; unlike the primitive fields, this may be null.
     */
    private Long optionId;
    /**
     * May be null as well, so callers must check it before unboxing.
     */
    private Long nextQuestionId;

    public RealmBranch() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public Long getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(Long nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }
}
