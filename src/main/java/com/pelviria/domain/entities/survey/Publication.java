/*
 * Holds one survey publication. The constructor fixes six values, while the id, the question and
 * the result list stay settable, so a loader can attach the question and results after the object
 * is built.
 */
package com.pelviria.domain.entities.survey;

import java.util.List;

import core.model.IdentifiedItem;

/**
 * A published result of a survey question: the question, and its results per filter of the
 * audience. The date stays the server's text.
 */
public class Publication extends IdentifiedItem {

    /**
     * Not final, because setId from IdentifiedItem must be able to replace it.
     */
    private long publicationId;
    private final String title;
    private final String date;
    private final String subtitle;
    private final String picture;
    private final String description;
    /**
     * Question and results stay null until their setters are called.
     */
    private Question question;
    private List<QuestionResult> results;

    public Publication(long publicationId, String title, String date, String subtitle,
                       String picture, String description) {
        this.publicationId = publicationId;
        this.title = title;
        this.date = date;
        this.subtitle = subtitle;
        this.picture = picture;
        this.description = description;
    }

    @Override
    public long getId() {
        return publicationId;
    }

    @Override
    public void setId(long id) {
        this.publicationId = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPicture() {
        return picture;
    }

    public String getDescription() {
        return description;
    }

    public Question getQuestion() {
        return question;
    }

    /**
     * Stores the given question as is, with no null check.
     */
    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * Null when the publication came without results.
     */
    public List<QuestionResult> getResults() {
        return results;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getResults.
     */
    public void setResults(List<QuestionResult> results) {
        this.results = results;
    }
}
