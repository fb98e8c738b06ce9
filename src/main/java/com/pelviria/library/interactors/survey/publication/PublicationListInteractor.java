/*
 * Keeps a list of publications in step with local storage and the survey API. The constructor
 * subscribes to the repository's add stream, registered with the base class so onDestroy ends it,
 * and forwards each added publication as a simple model. init emits every stored publication once
 * as a sorted list; then, only if the repository's newest date is empty, it fetches publications
 * from the current time and writes them back to the repository. loadMore fetches from the
 * repository's oldest date and stores each result. Every network request zips a date and a length
 * with the session token.
 */
package com.pelviria.library.interactors.survey.publication;

import android.content.Context;

import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.dtos.AppPublicationDto;
import com.pelviria.domain.networking.survey.requests.RetrievePublicationsRequest;
import com.pelviria.domain.networking.survey.responses.RetrievePublicationsResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.domain.usecases.models.PublicationSimpleModel;
import com.pelviria.library.interactors.abstracts.ViperInteractor;
import com.pelviria.library.networking.mappers.survey.PublicationMapper;
import com.pelviria.library.utils.Utility;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class PublicationListInteractor extends ViperInteractor<PublicationListInteractorListener> {

    private SessionRepository mSessionRepository;
    private PublicationRepository mPublicationRepository;
    private SurveyApiService mService;

    public PublicationListInteractor(Context context,
                                     SessionRepository sessionRepository,
                                     PublicationRepository publicationRepository,
                                     SurveyApiService service) {
        super(context);
        mSessionRepository = sessionRepository;
        mPublicationRepository = publicationRepository;
        mService = service;

        // Subscribed in the constructor, so add events are forwarded from construction until
        // onDestroy, even before init runs; each is dropped when no listener is attached.
        addSubscription(mPublicationRepository.getOnAddObservable()
                .map(new Func1<Publication, PublicationSimpleModel>() {
                    @Override
                    public PublicationSimpleModel call(Publication publication) {
                        return new PublicationSimpleModel.Builder().buildWithPublication(publication).build();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Action1<PublicationSimpleModel>() {
                    @Override
                    public void call(PublicationSimpleModel activityModel) {
                        if (null != getListener()) {
                            getListener().onPublicationAdded(activityModel);
                        }
                    }
                }));
    }

    @Override
    public void init() {
        // toSortedList with no comparator gathers all stored models and sorts them by natural
        // order, emitting a single list; a model that is not Comparable fails the sort and reaches
        // errorRefreshingPublications.
        getSimplePublicationsFromRepository().toSortedList()
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        mPublicationRepository.getNewestPublicationDate()
                                .filter(new Func1<String, Boolean>() {
                                    @Override
                                    public Boolean call(String s) {
                                        return s.isEmpty();
                                    }
                                })
                                .flatMap(new Func1<String, Observable<RetrievePublicationsResponse>>() {
                                    @Override
                                    public Observable<RetrievePublicationsResponse> call(String s) {
                                        // The current time, formatted by Utility.parseDate, is the
                                        // offset, sent with length -15.
                                        String date = Utility.parseDate(new Date());
                                        getPublicationsFromNetwork(date, -15);
                                        return getPublicationsFromNetwork(date, -15);
                                    }
                                })
                                .flatMap(new Func1<RetrievePublicationsResponse, Observable<AppPublicationDto>>() {
                                    @Override
                                    public Observable<AppPublicationDto> call(RetrievePublicationsResponse retrievePublicationsResponse) {
                                        // Stores the response's oldest date in the session
                                        // repository, then flattens its publications into single
                                        // items.
                                        mSessionRepository.setOldestPublicationDate(retrievePublicationsResponse.OldestPublicationDate);
                                        return Observable.from(retrievePublicationsResponse.Publications);
                                    }
                                }).map(new Func1<AppPublicationDto, Publication>() {
                            @Override
                            public Publication call(AppPublicationDto dto) {
                                return PublicationMapper.mapPublication(dto);
                            }
                        }).toSortedList().flatMap(new Func1<List<Publication>, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(List<Publication> publications) {
                                return mPublicationRepository.createOrUpdateAll(publications);
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Void>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (null != getListener()) {
                                            getListener().onError(e);
                                        }
                                    }

                                    @Override
                                    public void onNext(Void aVoid) {

                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PublicationSimpleModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getListener()) {
                            getListener().errorRefreshingPublications(e);
                        }
                    }

                    @Override
                    public void onNext(List<PublicationSimpleModel> publicationModels) {
                        if (null != getListener()) {
                            getListener().onPublicationsAdded(publicationModels);
                        }
                    }
                });
    }

    /**
     * Builds a request by zipping the date and length with the session token. The just sources
     * emit once, so zip emits at most once and the service is called at most once per
     * subscription; if getToken completes without a value, no request is sent.
     */
    private Observable<RetrievePublicationsResponse> getPublicationsFromNetwork(String date,
                                                                                int length) {
        return Observable.zip(Observable.just(date),
                Observable.just(length),
                mSessionRepository.getToken(),
                new Func3<String, Integer, String, RetrievePublicationsRequest>() {
                    @Override
                    public RetrievePublicationsRequest call(String offsetDate,
                                                            Integer length,
                                                            String token) {
                        RetrievePublicationsRequest request = new RetrievePublicationsRequest();
                        request.OffsetDate = offsetDate;
                        request.Length = length;
                        request.Token = token;

                        return request;
                    }
                }).flatMap(new Func1<RetrievePublicationsRequest, Observable<RetrievePublicationsResponse>>() {
                    @Override
                    public Observable<RetrievePublicationsResponse> call(RetrievePublicationsRequest retrievePublicationsRequest) {
                        return mService.retrievePublications(retrievePublicationsRequest);
                    }
                });
    }

    private Observable<PublicationSimpleModel> getSimplePublicationsFromRepository() {
        // Each stored publication becomes a simple model, in findAll's order until the caller
        // sorts them.
        return mPublicationRepository.findAll().map(new Func1<Publication, PublicationSimpleModel>() {
            @Override
            public PublicationSimpleModel call(Publication publication) {
                return new PublicationSimpleModel.Builder().buildWithPublication(publication).build();
            }
        });
    }

    /**
     * The lock is held only while the chain is subscribed; the network fetch is scheduled on a new
     * thread, outside the lock.
     */
    public synchronized void loadMore() {
        // Every date the repository emits starts its own fetch, with length -5.
        mPublicationRepository.getOldestPublicationDate()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String date) {
                        // One new-thread scheduler is used for both subscribe and observe, so the
                        // request and the per-item writes run off the main thread.
                        final Scheduler scheduler = Schedulers.newThread();

                        getPublicationsFromNetwork(date, -5)
                                .observeOn(scheduler)
                                .subscribeOn(scheduler)
                                .subscribe(new Subscriber<RetrievePublicationsResponse>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors are moved to the main thread before reaching the
                                        // listener, as the other callbacks are.
                                        Observable.just(e)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        if (null != getListener()) {
                                                            getListener().onError(throwable);
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onNext(RetrievePublicationsResponse response) {
                                        for (AppPublicationDto appPublicationDto : response.Publications) {
                                            // Each publication is written separately; trampoline
                                            // runs the write on the current thread, and a failed
                                            // write is ignored so the rest of the batch and the
                                            // date update still go ahead.
                                            mPublicationRepository.createOrUpdate(
                                                    PublicationMapper.mapPublication(
                                                            appPublicationDto
                                                    )
                                            )
                                                    .subscribeOn(Schedulers.trampoline())
                                                    .doOnError(new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                        }
                                                    })
                                                    .subscribe(Actions.empty(), new Action1<Throwable>() {
                                                        @Override
                                                        public void call(Throwable throwable) {
                                                        }
                                                    });
                                        }

                                        // The session's oldest date is updated after the loop,
                                        // whatever the result of the individual writes.
                                        mSessionRepository.setOldestPublicationDate(response.OldestPublicationDate);
                                    }
                                });
                    }
                });
    }
}
