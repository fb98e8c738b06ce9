/*
 * Builds the checks for matrix and ranking questions from the whole AnswerMap, because each row is
 * answered under its own id. If the question itself has no answer, the only check is an
 * EmptyAnswerValidator. Otherwise the video-watch check comes first, followed by one check per row
 * in row order.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;

import java.util.ArrayList;
import java.util.List;

public class AnswerMatrixQuestionValidator extends AnswerCompositeValidator {

    public AnswerMatrixQuestionValidator(Question question, AnswerMap answerMap) {
        super(createCompositeValidationList(question, answerMap));
    }

    private static List<AnswerValidator> createCompositeValidationList(Question question, AnswerMap answerMap) {
        // One map is keyed by the question id for the question and by the row id for each row, so
        // both lookups go through it.
        if (answerMap.containsKey(question.getId())) {
            final Answer answer = answerMap.get(question.getId());
            final List<AnswerValidator> compositeList = new ArrayList<>();

            compositeList.add(new AnswerViewableMediaValidator(question, answer));

            for (final Row row : question.getRows()) {
                if (answerMap.containsKey(row.getId())) {
                    final Answer rowAnswer = answerMap.get(row.getId());
                    // Each answered row is validated as the Question returned by questionForRow,
                    // so the selection-limit rules of AnswerSelectedOptionsValidator apply row by
                    // row.
                    final Question questionForRow = question.questionForRow(row, answerMap);
                    compositeList.add(new AnswerRowValidator(questionForRow, rowAnswer));
                } else {
                    // For standardized ranking rows, an unanswered row whose index is at or beyond
                    // its column count is skipped. For example, a row with index 3 and 3 columns
                    // adds no check, while index 2 would add an EmptyRowValidator.
                    if (question.getHasStandardizedRankingRows() && row.getIndex() >= row.getColumns().size()) {
                        continue;
                    }
                    // An unanswered row becomes a check that always throws RowsIncompleteException
                    // carrying that row id.
                    compositeList.add(new EmptyRowValidator(row.getId()));
                }
            }

            return compositeList;
        } else {
            final List<AnswerValidator> compositeList = new ArrayList<>();
            compositeList.add(new EmptyAnswerValidator(question.getId()));
            return compositeList;
        }
    }

}
