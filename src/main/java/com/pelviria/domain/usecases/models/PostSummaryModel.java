/*
 * A read-only summary of a post: id, date, author id, title, body, tag names and topic name.
 * Values are set only through the Builder, which is obtained with newBuilder because its
 * constructor is private. Each with method writes one field of the single held model and returns
 * the builder, and build returns that model.
 */
package com.pelviria.domain.usecases.models;

import java.util.List;

public class PostSummaryModel {
    public long getAppUserId() {
        return appUserId;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Returns the primitive id boxed as a Long, so the result is never null.
     */
    public Long getPostId() {
        return postId;
    }

    private long postId;
    private String creationDate;
    private long appUserId;
    private String title;
    private String body;
    private List<String> tags;
    private String topicName;

    public static class Builder {
        private PostSummaryModel model;

        private Builder(){
            this.model = new PostSummaryModel();
        }

        public static Builder newBuilder(){
            return new Builder();
        }

        public PostSummaryModel build(){
            return model;
        }

        /**
         * The Long is unboxed into a primitive field, so passing null throws NullPointerException.
         * The same holds for withAppUserId.
         */
        public Builder withPostId(Long postId){
            this.model.postId = postId;

            return this;
        }

        public Builder withCreationDate(String creationDate){
            this.model.creationDate = creationDate;

            return this;
        }

        public Builder withAppUserId(Long appUserId){
            this.model.appUserId = appUserId;

            return this;
        }

        public Builder withTitle(String title){
            this.model.title = title;

            return this;
        }

        public Builder withBody(String body){
            this.model.body = body;

            return this;
        }

        public Builder withTags(List<String> tags){
            this.model.tags = tags;

            return this;
        }

        public Builder withTopicName(String topicName){
            this.model.topicName = topicName;

            return this;
        }
    }
}
