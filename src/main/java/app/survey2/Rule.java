package app.survey2;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import repository.SurveyCache;
import rx.Observable;
import scheduling.SchedulerProvider;

/**
 * Lists the nearby surveys held in the survey cache (the ones the last nearby refresh stored), each
 * wrapped in a SurveyViewModel, and lists them again after each burst of changes to the cache.
 */
public class Rule {

    public final SchedulerProvider schedulers;
    public final SurveyCache surveyCache;

    public Rule(SchedulerProvider schedulers, SurveyCache surveyCache) {
        this.schedulers = schedulers;
        this.surveyCache = surveyCache;
    }

    /**
     * Emits the current list first, then a new one after each change of the cache (changes less
     * than 500 ms apart give one list). Work runs on io and the lists arrive on main.
     */
    public Observable<List<SurveyViewModel>> execute() {
        return Observable.concat(fetch(), surveyCache.getChanges()
                .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
                .concatMap(change -> fetch()))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    /**
     * getFirst emits every survey of the cache.
     */
    private Observable<List<SurveyViewModel>> fetch() {
        return surveyCache.getFirst().map(SurveyViewModel::new).toList();
    }
}
