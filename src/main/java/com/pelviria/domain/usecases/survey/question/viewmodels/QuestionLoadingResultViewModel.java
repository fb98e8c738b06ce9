/*
 * Has no constructor, so both flags start false and question starts null until a caller sets them.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

public class QuestionLoadingResultViewModel {
    public boolean isCover;
    public boolean isBackCover;
    public DomainQuestionViewModel question;
}
