/*
 * Drives the video submission screen. loadRequests collects SelvoVioRequest items from
 * VideoSubmitter into a list and an id map, then shows them. uploadPendingRequests waits for the
 * user token and submits each unfinished request's file in turn. Submission events go to a
 * VideoUploadListener, which calls back onUploadProgress, onUploadStep and onUploadCompleted; each
 * updates the request found by question id and redraws the whole list. All subscriptions go into
 * one CompositeSubscription that detach clears.
 */
package app.selvovio;

import android.content.Context;

import com.pelviria.domain.entities.survey.SelvoVioRequest;

import java.util.ArrayList;
import java.util.HashMap;

import app.survey.sync.AnswerSubmitter;
import app.survey.sync.VideoSubmitter;
import logging.ErrorLogger;
import qr.visit.SubmissionEvent;
import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import account.SettingsStore;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;
import rx.Subscriber;

public class SelvoVioPresenter implements SelvoVioPresenterView {

  public final SelvoVioView view;
  public final VideoSubmitter videoSubmitter;
  public final CompositeSubscription disposables;
  /**
   * Loaded requests in display order; passed to the view on every change.
   */
  public final ArrayList<SelvoVioRequest> requests;
  /**
   * Indexes the same request objects by question id, so an update made through this map changes
   * the item the list shows. A repeated id keeps only the last request in this map.
   */
  public final HashMap<Long, SelvoVioRequest> requestsById;
  public final AnswerSubmitter answerSubmitter;
  public final SettingsStore settingsStore;
  public final Context context;

  public SelvoVioPresenter(Context context, SelvoVioView view, VideoSubmitter videoSubmitter, AnswerSubmitter answerSubmitter, SettingsStore settingsStore) {
    this.view = view;
    this.videoSubmitter = videoSubmitter;
    this.disposables = new CompositeSubscription();
    this.answerSubmitter = answerSubmitter;
    this.settingsStore = settingsStore;
    this.requests = new ArrayList<>();
    this.requestsById = new HashMap<>();
    this.context = context;
  }

  @Override
  public void loadRequests() {
    // Both collections are cleared first so a reload does not add duplicates.
    requests.clear();
    requestsById.clear();
    view.showLoading();
    // Items arrive one by one through onNext; the view is updated only once, on completion.
    disposables.add(videoSubmitter
        .prepareSelvoVio(true)
        .subscribe(new Subscriber<SelvoVioRequest>() {
          @Override
          public void onNext(SelvoVioRequest request) {
            SelvoVioPresenter.this.requests.add(request);
            SelvoVioPresenter.this.requestsById.put(request.getQuestionId(), request);
          }

          @Override
          public void onCompleted() {
            SelvoVioPresenter.this.view.showRequests(SelvoVioPresenter.this.requests);
            SelvoVioPresenter.this.view.hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            ErrorLogger.getInstance().log(e);
            // A VideosAwaitingForWifiException shows the empty state; any other error shows the load error.
            if (e instanceof VideosAwaitingForWifiException) {
              SelvoVioPresenter.this.view.showEmptyState();
            } else {
              SelvoVioPresenter.this.view.showLoadError();
            }
          }
        }));
  }

  @Override
  public void onUploadCompleted(long questionId) {
    // questionId must be one loaded by loadRequests; otherwise get returns null and this throws
    // NullPointerException. The same holds for the progress and step updates below.
    requestsById.get(questionId).setCompleted(true);
    requestsById.get(questionId).setProgress(0);
    view.showRequests(requests);
  }

  @Override
  public void detach() {
    // clear() unsubscribes every pending load or upload but leaves the CompositeSubscription
    // usable, so new work can be added after detach.
    disposables.clear();
  }

  @Override
  public void uploadPendingRequests() {
    view.showLoading();
    // One listener serves every submission in this run and calls back into this presenter.
    VideoUploadListener listener = new VideoUploadListener(this, context);
    // Submissions start only after getUserToken emits a token; each emitted token starts a pass
    // over the list.
    disposables.add(settingsStore.getUserToken()
        .flatMap(new Func1<String, Observable<SubmissionEvent>>() {
          @Override
          public Observable<SubmissionEvent> call(String token) {
            return Observable.from(requests)
                .filter(new Func1<SelvoVioRequest, Boolean>() {
                  @Override
                  public Boolean call(SelvoVioRequest request) {
                    // Completed requests are skipped; onUploadCompleted is what sets this flag.
                    return !request.isCompleted();
                  }
                })
                .concatMap(new Func1<SelvoVioRequest, Observable<SubmissionEvent>>() {
                  @Override
                  public Observable<SubmissionEvent> call(SelvoVioRequest request) {
                    // concatMap submits one file at a time: with pending requests B and C, C
                    // starts only after B's event stream completes.
                    return answerSubmitter
                        .submitMedia(token, request.getSurveyContextId(), request.getQuestionId(),
                            request.getFile());
                  }
                });
          }
        })

        .subscribe(new Subscriber<SubmissionEvent>() {
          @Override
          public void onNext(SubmissionEvent result) {
            // accept dispatches to the VideoUploadListener overload for the event's concrete type.
            result.accept(listener);
          }

          @Override
          public void onCompleted() {
            SelvoVioPresenter.this.view.hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            // An error from any submission ends the whole chain, so requests after the failing one
            // are not attempted in this run.
            ErrorLogger.getInstance().log(e);
            SelvoVioPresenter.this.view.hideLoading();
          }
        }));
  }

  @Override
  public void onUploadProgress(long questionId, int progress) {
    // Stores the new progress and redraws; an unknown questionId throws, as noted for
    // onUploadCompleted.
    requestsById.get(questionId).setProgress(progress);
    view.showRequests(requests);
  }

  @Override
  public void onUploadStep(long questionId, int step, Throwable error) {
    // Only the step number is stored; the adapter maps it to a status text and icon.
    requestsById.get(questionId).setCurrentStep(step);
    view.showRequests(requests);
  }
}
