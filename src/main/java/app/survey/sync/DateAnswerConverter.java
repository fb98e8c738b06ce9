/*
 * Converts each loaded answer, or the blank fallback answer on a failed load, into a
 * TextSuggestionAnswer that wraps it.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.BaseAnswer;
import survey2.TextSuggestionAnswer;

public class DateAnswerConverter extends AnswerConverter {

    public DateAnswerConverter(SchedulerProvider schedulers, AnswerRepository answerRepository) {
        super(schedulers, answerRepository);
    }

    @Override
    protected BaseAnswer convert(Answer answer) {
        return new TextSuggestionAnswer(answer);

    }
}
