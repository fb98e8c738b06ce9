package com.pelviria.domain.usecases.models;

import java.util.List;

/**
 * View model of one FAQ item and its children. Item type 1 is a category, which opens further
 * items; type 2 is a question, which opens its content. Ids are the entity UUIDs as text.
 */
public class FaqItemModel {

    private String id;
    private String parentId;
    private String parentTitle;
    private String title;
    private int itemType;
    private List<FaqItemModel> children;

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

    public int getItemType() {
        return itemType;
    }

    public List<FaqItemModel> getChildren() {
        return children;
    }

    /**
     * Reach it through newBuilder(); build returns the model it fills.
     */
    public static class Builder {

        private final FaqItemModel model;

        private Builder() {
            model = new FaqItemModel();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public FaqItemModel build() {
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

        public Builder withItemType(int itemType) {
            model.itemType = itemType;
            return this;
        }

        public Builder withChildren(List<FaqItemModel> children) {
            model.children = children;
            return this;
        }
    }
}
