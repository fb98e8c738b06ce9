/*
 * Realm model for one image or video attached to a question, holding an id, a position index, a
 * link, a thumbnail, optional option and row ids and an evaluated flag. It has no primary key.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;

/**
 * Media (image or video) of a question, optionally tied to an option or a row.
 */
public class RealmMedia extends RealmObject {

    private long id;
    /**
     * Position of this item among its question's media; callers sort by it, since nothing here
     * orders items.
     */
    private int index;
    private String link;
    private String thumbnail;
    /**
     * Boxed and nullable, like rowId: null means no link to an option or row.
     */
    private Long optionId;
    private Long rowId;
    /**
     * Defaults to false until it is set.
     */
    private boolean evaluated;

    public RealmMedia() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }
}
