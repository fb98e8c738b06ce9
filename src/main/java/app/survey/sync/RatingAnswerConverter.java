/*
 * Converts each loaded answer, or the fallback built on a failed load, into a SuggestionAnswer
 * that wraps it.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.BaseAnswer;
import survey2.SuggestionAnswer;

public class RatingAnswerConverter extends AnswerConverter {

    public RatingAnswerConverter(SchedulerProvider schedulers, AnswerRepository answerRepository) {
        super(schedulers, answerRepository);
    }

    @Override
    protected BaseAnswer convert(Answer answer) {
        return new SuggestionAnswer(answer);

    }
}
