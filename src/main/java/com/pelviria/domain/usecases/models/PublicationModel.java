/*
 * Survey publication detail that combines a simple question model, text and a picture taken from a
 * Publication, and a list of question results. The Builder fills all three parts in one buildWith
 * call, and build returns the held instance. The model has no setters.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Publication;

import java.util.List;

public class PublicationModel {
    private QuestionSimpleModel question;
    private String subtitle;
    private String description;
    private String picture;
    private String title;
    private List<QuestionResultModel> results;
    private long publicationId;

    public QuestionSimpleModel getQuestion() {
        return question;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Scans results in order and returns the index of the first one whose filter is present and
     * has filter class -1. For results whose filter classes are null, 3 and -1, it returns 2. When
     * none match it returns 0, the same value as a match at index 0. results must be non-null.
     */
    public int getNullFillter(){
        for (int i =0; i < results.size(); i++) {
            QuestionResultModel result = results.get(i);

            if(result.getFilter() != null && result.getFilter().getFilterClass() == -1)
                return i;
        }

        return 0;
    }

    public List<QuestionResultModel> getResults() {
        return results;
    }

    public long getPublicationId() {
        return publicationId;
    }

    public static class Builder {
        private PublicationModel publicationModel;

        public Builder(){publicationModel = new PublicationModel();}

        /**
         * Sets the question, then the publication fields, then the results. publication must be
         * non-null, while the question and the list are stored as given.
         */
        public Builder buildWith(QuestionSimpleModel questionSimpleModel, Publication publication, List<QuestionResultModel> resultModels ){
            buildWithQuestionSimpleModel(questionSimpleModel);
            buildWithPublication(publication);
            buildWithResult(resultModels);
            return this;
        }

        private Builder buildWithQuestionSimpleModel(QuestionSimpleModel questionSimpleModel) {
            publicationModel.question = questionSimpleModel;
            return this;
        }

        private Builder buildWithPublication(Publication publication) {
            publicationModel.subtitle = publication.getSubtitle();
            publicationModel.description = publication.getDescription();
            publicationModel.picture = publication.getPicture();
            publicationModel.title = publication.getTitle();
            publicationModel.publicationId = publication.getId();
            return this;
        }

        private Builder buildWithResult(List<QuestionResultModel> resultModels) {
            publicationModel.results = resultModels;
            return this;
        }

        public PublicationModel build(){
            return publicationModel;
        }
    }
}
