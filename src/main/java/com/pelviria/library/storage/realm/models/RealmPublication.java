/*
 * Realm model for one publication, keyed by a long id, holding its title, date, subtitle, picture,
 * description, its question as a single string and a RealmList of per-filter results. The question
 * stays unparsed text here, while the results are linked Realm objects.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Publication stored in Realm: its question as JSON text and its results per filter.
 */
public class RealmPublication extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * All text fields may be null; none are checked here.
     */
    private String title;
    private String date;
    private String subtitle;
    private String picture;
    private String description;
    /**
     * Realm holds only the text; callers parse it into a question whenever they need it.
     */
    private String question;
    /**
     * Links to RealmQuestionResult rows rather than copies; replacing this list does not delete
     * the rows it held before.
     */
    private RealmList<RealmQuestionResult> results;

    public RealmPublication() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public RealmList<RealmQuestionResult> getResults() {
        return results;
    }

    public void setResults(RealmList<RealmQuestionResult> results) {
        this.results = results;
    }
}
