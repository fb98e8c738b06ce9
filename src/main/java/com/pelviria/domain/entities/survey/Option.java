/*
 * Models one answer choice of a survey question: its id, text, zero-based position, owning
 * question, parent id and packed attribute flags, plus a mutable hidden flag. Question and Row
 * filter, sort and match options by these values.
 */
package com.pelviria.domain.entities.survey;

import core.model.IdentifiedItem;

public class Option extends IdentifiedItem {
    private final long questionId;
    private long optionId;
    private final String text;
    private final int index;
    private final long parentId;
    private final int attributes;

    private boolean hidden;

    public Option(long id, String text, int index, long questionId, int attributes, long parentId) {
        this.optionId = id;
        this.text = text;
        this.index = index;
        this.questionId = questionId;
        this.attributes = attributes;
        this.parentId = parentId;
    }

    public String getDisplayText() {
        // Empty text yields the one-based position, so index 0 displays as "1".
        return (text.isEmpty()) ? String.valueOf(index + 1) : text;
    }

    @Override
    public long getId() {
        return optionId;
    }
    public int getIndex() { return index; }
    public long getParentId() {
        return parentId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getText() {
        return text;
    }

    public int getAttributes() { return attributes; }

    public boolean isExclusive(){
        // Exclusive is bit 1 of the attributes: 6 (binary 110) gives (6 >> 1) & 1 = 1, while 1
        // gives 0.
        int exclusiveBit = (getAttributes() >> 1) & 1;
        return exclusiveBit == 1;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setId(long id) {
        this.optionId = id;
    }
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
