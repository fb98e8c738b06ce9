package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import data.store.StoreChange;
import io.reactivex.disposables.Disposable;
import repository.SurveyRepository;
import rx.Observable;
import rx.subscriptions.Subscriptions;
import scheduling.SchedulerProvider;

/**
 * Lists the surveys kept on the device that are still to be answered (submission state 0), each
 * wrapped in a SurveyViewModel, and lists them again after each burst of changes to the store.
 */
public class ScheduledSurveysUseCase {

    public final SchedulerProvider schedulers;
    public final SurveyRepository surveyRepository;

    public ScheduledSurveysUseCase(SchedulerProvider schedulers, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
    }

    /**
     * Emits the current list first, then a new one after each change of the store (changes less
     * than 500 ms apart give one list). Work runs on io and the lists arrive on main.
     */
    public Observable<List<SurveyViewModel>> execute() {
        return Observable.concat(fetch(), changes()
                .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
                .concatMap(change -> fetch()))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    private Observable<List<SurveyViewModel>> fetch() {
        return surveyRepository.getSurveys()
                .filter(survey -> survey.getSubmissionState() == Survey.SUBMISSIONSTATE_DEFAULT)
                .map(SurveyViewModel::new)
                .toList();
    }

    /**
     * The store's changes (an RxJava 2 stream) as an RxJava 1 one; unsubscribing ends both.
     */
    private Observable<StoreChange> changes() {
        return Observable.create(subscriber -> {
            Disposable changes = surveyRepository.observe()
                    .subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted);
            subscriber.add(Subscriptions.create(changes::dispose));
        });
    }
}
