/*
 * Callbacks the presenter uses to hand the fragment a loaded question with its navigation view, or
 * an error message to show.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

public interface QuestionLoaderPresenterListener  {

    void showQuestion(
            DomainQuestionViewModel question,
            SurveyNavigationView navigationView);

    void showError(String errorMessage);
}
