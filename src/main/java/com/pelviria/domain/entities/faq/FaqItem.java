/*
 * Represents one node of the FAQ tree: its UUID, its parent link and parent title, its title, an
 * int itemType, its child nodes, and the date it was last fetched. The nested Builder fills every
 * field except lastUpdatedDate. lastUpdatedDate has a public setter, and FaqItemDataStoreImpl
 * stamps it just before saving. Hashing and ordering come from the id through
 * GlobalIdentifierEntity, so an item needs an id before it is hashed or sorted.
 */
package com.pelviria.domain.entities.faq;

import com.pelviria.domain.entities.GlobalIdentifierEntity;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FaqItem extends GlobalIdentifierEntity {

    private UUID id;
    private UUID parentId;
    private String parentTitle;
    private String title;
    private int itemType;
    /**
     * Holds the exact list given to the builder, by reference. It is null when withChildren is
     * never called, and each child may hold its own children.
     */
    private List<FaqItem> children;
    /**
     * Separate from the inherited local last-update date. The item store sets this field.
     */
    private Date lastUpdatedDate;

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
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

    public int getItemType() {
        return itemType;
    }

    private void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<FaqItem> getChildren() {
        return children;
    }

    private void setChildren(List<FaqItem> children) {
        this.children = children;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public static class Builder {
        private final FaqItem item;

        private Builder() {
            item = new FaqItem();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Returns the builder's single instance, so later with-calls mutate an item that has
         * already been built.
         */
        public FaqItem build() {
            return item;
        }

        /**
         * Without withId the id stays null, and hashCode or compareTo on the built item will
         * throw.
         */
        public Builder withId(UUID id) {
            item.setId(id);
            return this;
        }

        public Builder withParentId(UUID parentId) {
            item.setParentId(parentId);
            return this;
        }

        public Builder withParentTitle(String parentTitle) {
            item.setParentTitle(parentTitle);
            return this;
        }

        public Builder withTitle(String title) {
            item.setTitle(title);
            return this;
        }

        public Builder withItemType(int itemType) {
            item.setItemType(itemType);
            return this;
        }

        public Builder withChildren(List<FaqItem> children) {
            item.setChildren(children);
            return this;
        }
    }
}
