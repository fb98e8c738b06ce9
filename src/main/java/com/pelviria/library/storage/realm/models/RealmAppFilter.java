/*
 * Realm model for one result filter of a publication, holding its own id, the id of the
 * publication it belongs to, a start and end kept as text, a value and an int class. It has no
 * primary key, so Realm does not merge two filters that share a filterId.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;

/**
 * Filter of a publication result (which respondents the result counts).
 */
public class RealmAppFilter extends RealmObject {

    /**
     * Widens to long without loss when matched against the long filterId kept by RealmPercetenge
     * and RealmQuantitiy entries.
     */
    private int filterId;
    private int publicationId;
    /**
     * Start and end are plain strings; nothing here parses them or checks that start comes before
     * end.
     */
    private String start;
    private String end;
    private String value;
    private int filterClass;

    /**
     * Realm builds managed instances through this public no-argument constructor, so it must stay.
     */
    public RealmAppFilter() {
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getFilterClass() {
        return filterClass;
    }

    public void setFilterClass(int filterClass) {
        this.filterClass = filterClass;
    }
}
