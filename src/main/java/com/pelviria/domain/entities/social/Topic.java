package com.pelviria.domain.entities.social;

import com.pelviria.domain.entities.Entity;

/**
 * A topic of the social feed. Built through Builder; only the id and the subscription flag change
 * afterwards.
 */
public class Topic extends Entity {

    private long id;
    private String name;
    private String description;
    private String iconUrl;
    private String coverImageUrl;
    private String filters;
    private boolean subscribed;
    private boolean isPrivate;

    private Topic() {}

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * A private topic is open only to the members the server lets in.
     */
    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Reach it through newBuilder(). build returns the instance the builder fills, so a reused
     * builder changes a topic already handed out.
     */
    public static class Builder {

        private final Topic topic;

        private Builder() {
            topic = new Topic();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Topic build() {
            return topic;
        }

        public Builder withId(long id) {
            topic.id = id;
            return this;
        }

        public Builder withName(String name) {
            topic.name = name;
            return this;
        }

        public Builder withDescription(String description) {
            topic.description = description;
            return this;
        }

        public Builder withIconUrl(String iconUrl) {
            topic.iconUrl = iconUrl;
            return this;
        }

        public Builder withCoverImageUrl(String coverImageUrl) {
            topic.coverImageUrl = coverImageUrl;
            return this;
        }

        /**
         * The server's audience filters of the topic, kept as sent.
         */
        public Builder withFilters(String filters) {
            topic.filters = filters;
            return this;
        }

        /**
         * Setter for the subscription flag; returns the builder.
         */
        public Builder isSubscribed(boolean subscribed) {
            topic.subscribed = subscribed;
            return this;
        }

        /**
         * Setter for the private flag; returns the builder.
         */
        public Builder isPrivate(boolean isPrivate) {
            topic.isPrivate = isPrivate;
            return this;
        }
    }
}
