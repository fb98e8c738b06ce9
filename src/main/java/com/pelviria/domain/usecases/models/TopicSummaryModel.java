/*
 * Reduced topic view holding only id, name and icon URL. It can only be created through
 * Builder.newBuilder() because both constructors are private.
 */
package com.pelviria.domain.usecases.models;

public class TopicSummaryModel {

    private long id;
    private String name;
    private String iconUrl;

    private TopicSummaryModel() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public static class Builder {

        private TopicSummaryModel topicModel;

        private Builder() {
            topicModel = new TopicSummaryModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public TopicSummaryModel build() {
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

        public Builder withIconUrl(String iconUrl) {
            topicModel.iconUrl = iconUrl;
            return this;
        }
    }
}
