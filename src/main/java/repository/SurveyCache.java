package repository;

import com.pelviria.domain.entities.survey.Survey;

import data.store.EntityDataStore;

/**
 * The nearby surveys last received from the server, kept in memory; ServiceLocator registers the
 * library's reservable-survey repository, which the survey list fills, under this type.
 */
public interface SurveyCache extends EntityDataStore<Survey> {
}
