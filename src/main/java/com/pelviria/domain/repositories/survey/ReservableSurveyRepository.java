/*
 * Types the shared Repository contract to Survey under its own type and adds no operations.
 */
package com.pelviria.domain.repositories.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.Repository;

public interface ReservableSurveyRepository extends Repository<Survey> {
}
