/*
 * A list entry for a survey publication, holding the id, title, date, subtitle, picture and
 * description copied from a Publication. Its natural order sorts by id with the largest first, so
 * a sorted list shows higher ids at the top. The Builder fills a single held instance, and build
 * returns it.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Publication;

public class PublicationSimpleModel implements Comparable<PublicationSimpleModel> {
    private String title;
    private long publicationId;
    private String date;
    private String subtitle;
    private String picture;
    private String description;

    public String getTitle() {
        return title;
    }

    public long getPublicationId() {
        return publicationId;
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

    @Override
    public int compareTo(PublicationSimpleModel another) {
        // Equal ids give 0. For ids 7 and 3, 7 sorts first.
        return Long.compare(another.getPublicationId(), this.getPublicationId());
    }

    public static class Builder {
        private PublicationSimpleModel publicationSimpleModel;

        public Builder(){ publicationSimpleModel = new PublicationSimpleModel();}

        /**
         * Copies six fields from a non-null publication onto the held instance, overwriting any
         * earlier values.
         */
        public Builder buildWithPublication(Publication publication){
            publicationSimpleModel.publicationId = publication.getId();
            publicationSimpleModel.title = publication.getTitle();
            publicationSimpleModel.date = publication.getDate();
            publicationSimpleModel.subtitle = publication.getSubtitle();
            publicationSimpleModel.picture = publication.getPicture();
            publicationSimpleModel.description = publication.getDescription();
            return this;
        }

        public PublicationSimpleModel build(){ return publicationSimpleModel; }
    }
}
