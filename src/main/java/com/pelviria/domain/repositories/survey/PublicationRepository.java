/*
 * Extends the shared Repository for Publication with RxJava 1 queries for the oldest and newest
 * publication dates, each returned as a String rather than a date type.
 */
package com.pelviria.domain.repositories.survey;

import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.repositories.Repository;

import rx.Observable;

public interface PublicationRepository extends Repository<Publication> {

    Observable<String> getOldestPublicationDate();

    Observable<String> getNewestPublicationDate();
}
