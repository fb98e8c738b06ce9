/*
 * Builds a MapAnswer for a matrix question by zipping the question from the survey repository with
 * the answers stored for the question id. Each row that has an answer adds one entry, whose text
 * joins the display texts of the row's selected columns. The answer for the question itself is
 * attached as well. This replaces the inherited single-answer loading, so an error from either
 * source is passed on here and is not replaced with a fallback.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repository.AnswerRepository;
import repository.SurveyRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import rx.functions.Func2;
import survey2.BaseAnswer;
import survey2.MapAnswer;

public class MatrixAnswerConverter extends AnswerConverter {

    private final SurveyRepository questionRepository;

    public MatrixAnswerConverter(SchedulerProvider schedulers, AnswerRepository answerRepository, SurveyRepository questionRepository) {
        super(schedulers, answerRepository);
        this.questionRepository = questionRepository;
    }

    @Override
    protected BaseAnswer convert(Answer answer) {
        return null;
    }

    @Override
    public Observable<BaseAnswer> fetchAndConvert(final long surveyContextId, final long questionId) {

        // zip pairs the first emission of each source; if either source completes without
        // emitting, no MapAnswer is produced.
        return Observable.zip(questionRepository.getQuestion(questionId, surveyContextId), answerRepository.loadAnswerMap(questionId), new Func2<Question, AnswerMap, BaseAnswer>() {
            @Override
            public MapAnswer call(Question question, AnswerMap answerMap) {

                Map<Long, String> answers = new HashMap<>();
                // Rows with no entry in the answer map are left out of the result.
                for (Row row : question.getRows()) {
                    if (answerMap.containsKey(row.getId())) {
                        Answer answer = answerMap.get(row.getId());
                        answers.put(answer.getQuestionId(), joinSelectedOptionTexts(row, answer));
                    }
                }

                Answer questionAnswer;
                // When no answer is stored for the question itself, a new Answer built from the
                // two ids stands in.
                if (answerMap.containsKey(question.getId())) {
                    questionAnswer = answerMap.get(question.getId());
                } else {
                    questionAnswer = new Answer(surveyContextId, questionId);
                }
                return new MapAnswer(questionAnswer, answers);
            }
        }).subscribeOn(schedulers.io()).observeOn(schedulers.main());

    }

    /**
     * Keeps the row's column order, not the order of the selected ids. Example: columns A, B and C
     * with C and B selected give "B; C"; with none selected the result is an empty string.
     */
    private String joinSelectedOptionTexts(Row row, Answer answer) {

        List<Option> selectedOptions = new ArrayList<>();
        for (Option option : row.getColumns()) {
            if (answer.getSelectedOptionIds().contains(option.getId())) {
                selectedOptions.add(option);
            }
        }

        StringBuilder builder = new StringBuilder();
        // The first text goes in without a separator, so "; " lands only between entries.
        if (selectedOptions.size() > 0) {
            builder.append(selectedOptions.get(0).getDisplayText());
        }
        for (int i = 1; i < selectedOptions.size(); i++) {
            Option option = selectedOptions.get(i);
            builder.append("; ");
            builder.append(option.getDisplayText());
        }
        return builder.toString();

    }
}
