package usecase;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import repository.SurveyRepository;
import rx.Subscriber;
import rx.Subscription;
import scheduling.SchedulerProvider;

/**
 * Reads a survey the user has just reserved from the local store, for the confirmation screen.
 * Emits its view model, or completes empty when the store has no such survey. The lookup runs on
 * io and the result arrives on main.
 */
public class ReserveSurveyUseCase {

    public final SchedulerProvider schedulers;
    public final long surveyContextId;
    public final SurveyRepository surveyRepository;

    public ReserveSurveyUseCase(SchedulerProvider schedulers, long surveyContextId, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    public Maybe<SurveyViewModel> execute() {
        return Maybe.create(new MaybeOnSubscribe<SurveyViewModel>() {
            @Override
            public void subscribe(final MaybeEmitter<SurveyViewModel> emitter) {
                Subscription subscription = surveyRepository.getSurvey(surveyContextId)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .subscribe(new Subscriber<Survey>() {
                            @Override
                            public void onCompleted() {
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(e);
                            }

                            @Override
                            public void onNext(Survey survey) {
                                emitter.onSuccess(new SurveyViewModel(survey));
                            }
                        });
                emitter.setCancellable(subscription::unsubscribe);
            }
        });
    }
}
