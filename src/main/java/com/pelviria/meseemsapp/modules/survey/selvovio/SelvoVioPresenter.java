/*
 * Loads the videos still waiting to be sent and uploads them one after another, keeping the
 * screen's list in step. loadPendingRequests fills an ordered list and a map from question id to
 * the same request objects. startSubmission then walks that list and passes every upload
 * notification to a visitor. The visitor calls back into setItemProgress, setItemAsCompleted and
 * setStep, which look items up through the map, change them in place and push the whole list to
 * the view again. Every subscription goes into one bag that unsubscribe clears.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio;

import android.content.Context;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCase;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SelvoVioPresenter implements SelvoVioContract.Actions {

    /**
     * Holds every active subscription so unsubscribe can cancel loading and uploads together.
     */
    private final CompositeSubscription disposablesBag;
    private final ArrayList<SelvoVioRequest> items;
    /**
     * Indexes the same objects as items by question id. Both must be filled and cleared together,
     * or callbacks would change objects the list no longer shows.
     */
    private final HashMap<Long, SelvoVioRequest> itemsMap;
    private SessionRepository sessionRepository;
    private SelvoVioContract.View view;
    private GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase;
    private SubmitVideoUseCase submitVideoUseCase;
    private Context context;

    public SelvoVioPresenter(Context context,
                                    SelvoVioContract.View view,
                                    GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase,
                                    SubmitVideoUseCase submitVideoUseCase,
                                    SessionRepository sessionRepository) {
        super();
        this.view = view;
        this.getVideosPendingSubmissionUseCase = getVideosPendingSubmissionUseCase;
        this.disposablesBag = new CompositeSubscription();
        this.submitVideoUseCase = submitVideoUseCase;
        this.sessionRepository = sessionRepository;
        this.items = new ArrayList<>();
        this.itemsMap = new HashMap<>();
        this.context = context;
    }

    @Override
    public void loadPendingRequests() {
        // Clearing first makes a reload start from an empty list instead of appending to the last
        // one. Actions stay disabled until the load completes.
        items.clear();
        itemsMap.clear();

        view.disableActions();
        disposablesBag.add(getVideosPendingSubmissionUseCase.execute(true)
                .subscribe(new Subscriber<SelvoVioRequest>() {
                    @Override
                    public void onCompleted() {
                        view.setItems(items);
                        view.enableActions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only onCompleted re-enables the actions. A failure shows either the
                        // wait-for-wifi message or the general error.
                        ExceptionLogger.getInstance().logException(e);
                        if (e instanceof VideosAwaitingForWifiException) {
                            view.showWaitingForWifiMessage();
                        } else {
                            view.showErrorMessage();
                        }
                    }

                    @Override
                    public void onNext(SelvoVioRequest selvoVioRequest) {
                        items.add(selvoVioRequest);
                        // If two requests share a question id, the list keeps both but the map
                        // holds only the later one, so updates for that id reach only it.
                        itemsMap.put(selvoVioRequest.getQuestionId(), selvoVioRequest);
                    }
                }));
    }

    @Override
    public void startSubmission() {
        view.disableActions();
        final SelvoVioViewNotificationVisitor visitor = new SelvoVioViewNotificationVisitor(this, context);
        // The items are filtered only once the token arrives, so the filter sees the list as it is
        // at that moment and skips items already marked completed.
        final Observable<AnswerSubmissionNotification> nextVideoToSubmit =
                sessionRepository
                        .getToken()
                        .flatMap(new Func1<String, Observable<AnswerSubmissionNotification>>() {
                            @Override
                            public Observable<AnswerSubmissionNotification> call(final String token) {

                                return Observable
                                        .from(items)
                                        .filter(new Func1<SelvoVioRequest, Boolean>() {
                                            @Override
                                            public Boolean call(SelvoVioRequest selvoVioRequest) {
                                                return selvoVioRequest.isCompleted() == false;
                                            }
                                        })
                                        .concatMap(new Func1<SelvoVioRequest, Observable<AnswerSubmissionNotification>>() {
                                            @Override
                                            public Observable<AnswerSubmissionNotification> call(SelvoVioRequest request) {
                                                return submitVideoUseCase
                                                        .execute(
                                                                token,
                                                                request.getSurveyContextId(),
                                                                request.getQuestionId(),
                                                                request.getFile()
                                                        );
                                            }
                                        });

                            }
                        });


        disposablesBag.add(nextVideoToSubmit
                .subscribe(new Subscriber<AnswerSubmissionNotification>() {
                    @Override
                    public void onCompleted() {
                        // Actions are re-enabled whether the chain completes or fails.
                        view.enableActions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionLogger.getInstance().logException(e);
                        view.enableActions();
                    }

                    @Override
                    public void onNext(AnswerSubmissionNotification item) {
                        item.accept(visitor);
                    }
                }));
    }

    @Override
    public void setItemProgress(long questionId, int progress) {
        itemsMap.get(questionId).setProgress(progress);
        view.setItems(items);
    }

    @Override
    public void setItemAsCompleted(long questionId) {
        itemsMap.get(questionId).setCompleted(true);
        itemsMap.get(questionId).setProgress(0);
        view.setItems(items);
    }

    @Override
    public void setStep(long questionId, int step, Throwable exception) {
        itemsMap.get(questionId).setCurrentStep(step);
        itemsMap.get(questionId).exception = exception;
        view.setItems(items);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes everything in the bag but leaves the bag usable, so later loads or
        // submissions can still add to it.
        disposablesBag.clear();
    }

    private SelvoVioRequest getNextItem() {
        for (SelvoVioRequest item : items) {
            if (item.isCompleted() == false) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void subscribe() {

    }
}
