/*
 * Downloads a page of notifications from the server and saves them one by one in the notification
 * repository. createRx2Completable sends one request built from the token and offset id and splits
 * the response into its AppNotificationDto items. It drops items whose event code is 102, maps
 * each remaining item to a Notification with NotificationMapper, and saves it. The returned
 * Completable completes when every save has completed and fails on the first error from the
 * request or any save. It is subscribed on the subscribe scheduler and observed on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;
import com.pelviria.domain.networking.account.requests.RetrieveNotificationsRequest;
import com.pelviria.domain.networking.account.responses.RetrieveNotificationsResponse;
import com.pelviria.domain.networking.social.mappers.NotificationMapper;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class RetrieveNotificationsUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final AccountApiService accountApiService;
    private final NotificationRepositoryRx2 notificationRepository;

    public RetrieveNotificationsUseCase(ExecutionSchedulersRx2 schedulers,
                                        NotificationRepositoryRx2 notificationRepository,
                                        AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
        this.notificationRepository = notificationRepository;
    }

    public Completable execute(String token, long offsetNotificationId) {
        return ReactiveStreamConverter.fromRx2Completable(createRx2Completable(token, offsetNotificationId));
    }

    private io.reactivex.Completable createRx2Completable(String token, final long offsetNotificationId) {
        return createRequest(token, offsetNotificationId)
                .flatMap(performApiRequest())
                .flatMap(mapToDto())
                .filter(filterOrderNotifications())
                .flatMapCompletable(persistOnRepository())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<RetrieveNotificationsRequest> createRequest(String token, final long offsetNotificationId) {
        RetrieveNotificationsRequest request = new RetrieveNotificationsRequest();
        // Length is fixed here rather than passed in; only the token and offset id come from the
        // caller.
        request.Length = -20;
        request.OffsetNotificationId = offsetNotificationId;
        request.Token = token;

        return Observable.just(request);
    }

    private Function<RetrieveNotificationsRequest, Observable<RetrieveNotificationsResponse>> performApiRequest() {
        return new Function<RetrieveNotificationsRequest, Observable<RetrieveNotificationsResponse>>() {
            @Override
            public Observable<RetrieveNotificationsResponse> apply(RetrieveNotificationsRequest request) {
                // This call returns an Observable, so if it emits more than one response, each one
                // is split and saved.
                return accountApiService.retrieveNotificationsRx2(request);
            }
        };
    }

    private Function<RetrieveNotificationsResponse, Observable<AppNotificationDto>> mapToDto() {
        return new Function<RetrieveNotificationsResponse, Observable<AppNotificationDto>>() {
            @Override
            public Observable<AppNotificationDto> apply(RetrieveNotificationsResponse response) {
                // A null Notifications list makes fromIterable fail the chain. An empty list
                // produces no items, so the Completable completes without any save.
                return Observable.fromIterable(response.Notifications);
            }
        };
    }

    private Predicate<AppNotificationDto> filterOrderNotifications() {
        return new Predicate<AppNotificationDto>() {
            @Override
            public boolean test(AppNotificationDto dto) {
                // Items with event code 102 are removed before mapping; for example, items with
                // codes 101, 102 and 103 lead to two saves.
                return dto.getEventCode() != 102;
            }
        };
    }

    private Function<AppNotificationDto, io.reactivex.Completable> persistOnRepository() {
        return new Function<AppNotificationDto, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(AppNotificationDto appNotificationDto) {
                // Each item is wrapped in a one-element list so that the list-based
                // createOrUpdateAllRx2 can store it. The outer flatMapCompletable subscribes to
                // these saves as items arrive, so several may run at once and this code does not
                // fix the order in which they complete.
                return Observable.just(appNotificationDto)
                        .map(mapToNotificationDto())
                        .toList()
                        .flatMapCompletable(persistNotification());
            }
        };
    }

    private Function<AppNotificationDto, Notification> mapToNotificationDto() {
        return new Function<AppNotificationDto, Notification>() {
            @Override
            public Notification apply(AppNotificationDto dto) {
                return NotificationMapper.mapNotification(dto);
            }
        };
    }

    private Function<List<Notification>, io.reactivex.Completable> persistNotification() {
        return new Function<List<Notification>, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(List<Notification> notifications) {
                return notificationRepository.createOrUpdateAllRx2(notifications);
            }
        };
    }
}
