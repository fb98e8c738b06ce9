package app.survey.navigation;

import com.pelviria.domain.entities.survey.Question;

/**
 * Special model class to mark the end of a survey.
 */
public class EndOfSurveyQuestion extends Question {

}
