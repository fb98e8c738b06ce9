/*
 * Holds one FAQ content. Its fields have no setters, so only the nested Builder writes them. The
 * builder fills a single instance and build returns it without copying, so a builder that is used
 * after build keeps changing that model.
 */
package com.pelviria.domain.usecases.models;

/**
 * View model of one FAQ content, with the user's vote on it. Ids are the entity UUIDs as text.
 */
public class FaqContentModel {

    /**
     * Every text field stays null until its with-method is called.
     */
    private String id;
    private String parentId;
    private String parentTitle;
    private String title;
    private String content;
    private int userVote;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * 0 when the user has not voted.
     */
    public int getUserVote() {
        return userVote;
    }

    /**
     * Reach it through newBuilder(); build returns the model it fills.
     */
    public static class Builder {

        private final FaqContentModel model;

        /**
         * Private, so newBuilder is the only way to get a builder.
         */
        private Builder() {
            model = new FaqContentModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Does not check that any field was set, so an unfilled builder yields a model with null
         * texts and a vote of 0.
         */
        public FaqContentModel build() {
            return model;
        }

        public Builder withId(String id) {
            model.id = id;
            return this;
        }

        public Builder withParentId(String parentId) {
            model.parentId = parentId;
            return this;
        }

        public Builder withParentTitle(String parentTitle) {
            model.parentTitle = parentTitle;
            return this;
        }

        public Builder withTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder withContent(String content) {
            model.content = content;
            return this;
        }

        /**
         * The vote is stored as given, with no range check.
         */
        public Builder withUserVote(int userVote) {
            model.userVote = userVote;
            return this;
        }
    }
}
