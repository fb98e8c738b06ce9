/*
 * Tag view that can be filled from a PostTag in one call or field by field with the with-methods.
 * Both paths write into the same instance, so whichever call comes last sets a field's value. The
 * private constructor means newBuilder() is the only way to get a builder.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.social.PostTag;

public class TagModel {
    private String name;
    private int type;
    private String description;
    private int postCount;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public int getPostCount() {
        return postCount;
    }

    public static class Builder {
        private TagModel tagModel;

        private Builder() {
            tagModel = new TagModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Overwrites all four fields, replacing anything set earlier by the with-methods.
         */
        public Builder buildWithPostTag(PostTag postTag) {
            tagModel.name = postTag.getName();
            tagModel.type = postTag.getType();
            tagModel.description = postTag.getDescription();
            tagModel.postCount = postTag.getPostCount();
            return this;
        }

        public Builder withName(String name) {
            tagModel.name = name;
            return this;
        }

        public Builder withType(int type) {
            tagModel.type = type;
            return this;
        }

        public Builder withDescription(String description) {
            tagModel.description = description;
            return this;
        }

        public Builder withPostCount(int postCount) {
            tagModel.postCount = postCount;
            return this;
        }

        public TagModel build() {
            return tagModel;
        }
    }
}
