package interactor;

import com.pelviria.domain.entities.survey.Survey;

import repository.AnswerRepository;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Clears away the surveys that are done with, those already submitted or left before they were
 * finished, together with their answers. SurveyLoader runs it before each submission pass.
 */
public class SurveyRenderer {

    public final SchedulerProvider schedulers;
    public final SurveyRepository surveyRepository;
    public final AnswerRepository answerRepository;

    public SurveyRenderer(SchedulerProvider schedulers, SurveyRepository surveyRepository, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    /**
     * Emits a single null once every unused survey and its answers are gone; any repository error
     * ends the run.
     */
    public Observable<Void> execute() {
        return surveyRepository.getSurveys()
                .filter(new Func1<Survey, Boolean>() {
                    @Override
                    public Boolean call(Survey survey) {
                        return survey.isUnused();
                    }
                })
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(final Survey survey) {
                        // The answers go only after their survey is removed.
                        return surveyRepository.delete(survey.getId())
                                .flatMap(new Func1<Void, Observable<Void>>() {
                                    @Override
                                    public Observable<Void> call(Void removed) {
                                        return answerRepository.deleteAnswers(survey.getId());
                                    }
                                });
                    }
                })
                .toList()
                .map(new Func1<Object, Void>() {
                    @Override
                    public Void call(Object removed) {
                        return null;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
