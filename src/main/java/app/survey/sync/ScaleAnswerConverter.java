/*
 * Wraps each loaded or fallback answer in an OptionsAnswer; loading, fallback and scheduling come
 * from AnswerConverter.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import survey2.BaseAnswer;
import survey2.OptionsAnswer;

public class ScaleAnswerConverter extends AnswerConverter {

    public ScaleAnswerConverter(SchedulerProvider schedulers, AnswerRepository answerRepository) {
        super(schedulers, answerRepository);
    }

    @Override
    protected BaseAnswer convert(Answer answer) {
        return new OptionsAnswer(answer);

    }
}
