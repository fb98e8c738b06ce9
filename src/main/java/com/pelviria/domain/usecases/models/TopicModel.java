/*
 * Topic view with identity, description, images and the viewer's subscription and privacy flags.
 * It is filled only through Builder.newBuilder() and its with-methods. Any field not set keeps its
 * Java default: null, 0 or false.
 */
package com.pelviria.domain.usecases.models;

public class TopicModel {

    private long id;
    private String name;
    private String topicDescription;
    private String iconUrl;
    private String coverImageUrl;
    private boolean subscribed;
    private boolean isPrivate;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTopicDescription() {
        return topicDescription;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public static class Builder {

        private TopicModel topicModel;

        private Builder() {
            topicModel = new TopicModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public TopicModel build() {
            return topicModel;
        }

        public Builder withId(long id) {
            topicModel.id = id;
            return this;
        }

        public Builder withName(String name) {
            topicModel.name = name;
            return this;
        }

        /**
         * Stored in topicDescription; the getter is getTopicDescription, not getDescription.
         */
        public Builder withDescription(String description) {
            topicModel.topicDescription = description;
            return this;
        }

        public Builder withIconUrl(String iconUrl) {
            topicModel.iconUrl = iconUrl;
            return this;
        }

        public Builder withCoverImageUrl(String coverImageUrl) {
            topicModel.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder withSubscribed(boolean subscribed) {
            topicModel.subscribed = subscribed;
            return this;
        }

        /**
         * Builder setter named like a query; it sets the flag and returns the builder so calls can
         * be chained.
         */
        public Builder isPrivate(boolean isPrivate) {
            topicModel.isPrivate = isPrivate;
            return this;
        }
    }
}
