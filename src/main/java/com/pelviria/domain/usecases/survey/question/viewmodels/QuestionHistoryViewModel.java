/*
 * Pairs a list of question ids with a total question count. The list is stored as passed, so later
 * changes by the caller show through.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

import java.util.List;

public class QuestionHistoryViewModel {
    public List<Long> questionHistory;
    public int totalNumberOfQuestions;

    public QuestionHistoryViewModel(List<Long> questionHistory, int totalNumberOfQuestions) {
        this.questionHistory = questionHistory;
        this.totalNumberOfQuestions = totalNumberOfQuestions;
    }
}
