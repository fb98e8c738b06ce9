/*
 * Holds one FAQ content page: its UUID, its parent link and parent title, its title and text, and
 * an int userVote. Apart from the id, the fields can only be set through the nested Builder,
 * because their setters are private. setId stays public because it overrides the abstract base
 * method. Hashing and ordering come from the id through GlobalIdentifierEntity, so an instance
 * must have an id before it is put in a hash set or sorted.
 */
package com.pelviria.domain.entities.faq;

import com.pelviria.domain.entities.GlobalIdentifierEntity;

import java.util.UUID;

public class FaqContent extends GlobalIdentifierEntity {

    private UUID id;
    private UUID parentId;
    private String parentTitle;
    private String title;
    private String content;
    /**
     * Plain int with no range check here. It is 0 when the builder never sets it.
     */
    private int userVote;

    @Override
    public void setId(UUID value) {
        this.id = value;
    }

    @Override
    public UUID getId() {
        return id;
    }

    public UUID getParentId() {
        return parentId;
    }

    private void setParentId(UUID parentId) {
        this.parentId = parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    private void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    private void setContent(String content) {
        this.content = content;
    }

    public int getUserVote() {
        return userVote;
    }

    private void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    /**
     * Each builder creates one FaqContent up front and writes into it directly, with no validation
     * of any field.
     */
    public static class Builder {
        private final FaqContent content;

        private Builder() {
            content = new FaqContent();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns the same instance every time, not a copy. With-calls made after build still
         * change the returned object, and two build calls yield one shared object.
         */
        public FaqContent build() {
            return content;
        }

        /**
         * Without withId the id stays null, and hashCode or compareTo on the result will throw.
         */
        public Builder withId(UUID id) {
            content.setId(id);
            return this;
        }

        public Builder withParentId(UUID parentId) {
            content.setParentId(parentId);
            return this;
        }

        public Builder withParentTitle(String parentTitle) {
            content.setParentTitle(parentTitle);
            return this;
        }

        public Builder withTitle(String title) {
            content.setTitle(title);
            return this;
        }

        public Builder withContent(String text) {
            content.setContent(text);
            return this;
        }

        public Builder withUserVote(int userVote) {
            content.setUserVote(userVote);
            return this;
        }
    }
}
