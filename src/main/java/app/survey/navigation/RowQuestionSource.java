package app.survey.navigation;

import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;

import repository.AnswerRepository;
import repository.SurveyRepository;
import scheduling.SchedulerProvider;

/**
 * Loads one row of a matrix question as a question of its own, its columns being the options.
 */
public class RowQuestionSource extends CurrentQuestionSource {

    private final long rowId;

    public RowQuestionSource(SchedulerProvider schedulers, long surveyContextId, long questionId, long rowId, SurveyRepository surveyRepository, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, surveyRepository, answerRepository);
        this.rowId = rowId;
    }

    /**
     * A row that is missing or hidden by the display rules gives no question.
     */
    @Override
    protected Question toShown(Question question, AnswerMap answers) {
        for (Row row : question.getRows()) {
            if (row.getId() == rowId) {
                return question.questionForRow(row, answers);
            }
        }
        return null;
    }
}
