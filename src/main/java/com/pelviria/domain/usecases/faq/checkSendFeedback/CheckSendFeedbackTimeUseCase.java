/*
 * Decides whether feedback may be sent now. It reads the next allowed feedback time as a string
 * from the session repository and parses it into a Date. The Completable completes if that moment
 * has already arrived, and fails with an UnavailableFeedbackException carrying the date if it lies
 * ahead. Reading and parsing are subscribed on the subscribe scheduler, and the outcome is
 * delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.faq.checkSendFeedback;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.exceptions.UnavailableFeedbackException;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.utils.DateUtil;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.functions.Function;

import java.util.Date;

public class CheckSendFeedbackTimeUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;

    public CheckSendFeedbackTimeUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Completable execute() {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable());
    }

    private io.reactivex.Completable createRxCompletable() {
        return sessionRepository.getNextFeedbackTime()
                .map(mapToDate())
                .flatMapCompletable(validateNextFeedbackTime())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<String, Date> mapToDate() {
        return new Function<String, Date>() {
            @Override
            public Date apply(String nextFeedbackTimeStr) {
                // Any exception from parsing fails the Completable, and so does a null result,
                // because RxJava 2 map rejects null.
                return DateUtil.parseStringAsDate(nextFeedbackTimeStr);
            }
        };
    }

    private Function<Date, io.reactivex.Completable> validateNextFeedbackTime() {
        return new Function<Date, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(Date nextFeedbackTime) {
                // The stored time is compared against the clock at check time with a strict after,
                // so a time equal to now passes. For example, a stored 10:05 checked at 10:00
                // fails, while the same time checked at 10:05 completes.
                if(nextFeedbackTime.after(new Date())) {
                    return io.reactivex.Completable.error(new UnavailableFeedbackException(nextFeedbackTime));
                }

                return io.reactivex.Completable.complete();
            }
        };
    }
}
