/*
 * Realm model for one display rule, holding an int type, an optional option id and an expression
 * string; the rule has no id of its own.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;

/**
 * Rule that decides whether a question or row is shown.
 */
public class RealmDisplayRule extends RealmObject {

    private int type;
    /**
     * A boxed Long, so it may be null; unboxing a null value throws NullPointerException.
     */
    private Long optionId;
    private String expression;

    public RealmDisplayRule() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
