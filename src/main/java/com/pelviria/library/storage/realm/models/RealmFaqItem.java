/*
 * Realm model for one FAQ tree node, keyed by a string id. It points up through parentId and
 * parentTitle and down through a RealmList of child nodes of the same type. Holds an int item type
 * and a last-update date.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * FAQ item stored in Realm with its children, which are FAQ items too; ids are UUIDs in string
 * form.
 */
public class RealmFaqItem extends RealmObject {

    @PrimaryKey
    private String id;
    /**
     * Each node records its tree position twice, here and in its parent's children list; nothing
     * in this class keeps the two in step.
     */
    private String parentId;
    private String parentTitle;
    private String title;
    private int itemType;
    private Date lastUpdatedDate;
    /**
     * Entries are links to other RealmFaqItem rows, not copies, and Realm persists any linked
     * child along with the parent.
     */
    private RealmList<RealmFaqItem> children;

    public RealmFaqItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public RealmList<RealmFaqItem> getChildren() {
        return children;
    }

    public void setChildren(RealmList<RealmFaqItem> children) {
        this.children = children;
    }
}
