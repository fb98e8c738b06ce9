/*
 * Realm model for one FAQ content page, keyed by a string id. Its parent is kept as a parentId
 * reference and a copied parentTitle, along with its title, body, the user's vote as an int and a
 * last-update date.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * FAQ content stored in Realm; ids are UUIDs in string form.
 */
public class RealmFaqContent extends RealmObject {

    /**
     * Because this is the primary key, saving with copyToRealmOrUpdate overwrites the stored page
     * that has the same id rather than adding a second one.
     */
    @PrimaryKey
    private String id;
    private String parentId;
    /**
     * A copy of the parent's title held on this row; nothing here updates it when the parent's
     * title changes.
     */
    private String parentTitle;
    private String title;
    private String content;
    /**
     * Primitive int, so a page that has never been voted on reads 0.
     */
    private int userVote;
    private Date lastUpdatedDate;

    public RealmFaqContent() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserVote() {
        return userVote;
    }

    public void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
