/*
 * Robolectric tests that sign a user in, then build each sync service through NotificationModule's
 * provider methods from the AppComponent's schedulers, repositories and API services. Each test
 * calls the service's wakeUpService, waits on the result with await and then reads the matching
 * repository. The last test uses a bare AbstractWakefulService to check that repeated wake-ups
 * merge. It does so by swapping the Rx computation scheduler for a TestScheduler and restoring it
 * afterwards.
 */
package com.pelviria.meseemsapp.services.di;

import static app.submission.SubmitTestSupport.await;
import static app.submission.SubmitTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.library.appservices.impl.AbstractWakefulService;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.test.AppTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The background syncs that the main screen and the push messages wake, built by the push
 * notifications' module from the app's component, bring the signed-in user's data from the server
 * into the device's stores.
 */
@RunWith(AppTestRunner.class)
public class SyncServicesTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own module.
     */
    private final NotificationModule module = new NotificationModule();
    private AppComponent app;

    @Before
    public void signInAna() throws Exception {
        // The component is read only after sign-in, so the repositories and services it hands out
        // belong to the signed-in session.
        signIn("ana@pelviria.example", "senha123");
        app = PelviRiaApplication.getAppComponent();
    }

    @Test
    public void alertsAreStored() throws Exception {
        // The use case is built first and passed to the service provider. Awaiting the result of
        // wakeUpService makes the store reads below run after the sync.
        await(module.providesAlertsSyncService(module.providesRetrieveAlertsUseCase(
                app.executionSchedulersRx2(), app.alertRepositoryRx(), app.accountApiService())).wakeUpService());

        List<Long> ids = new ArrayList<>();
        for (Alert alert : app.alertRepositoryRx().findAllEntitiesRx2().blockingGet()) {
            ids.add(alert.getId());
        }
        // Both alert ids must be present. Any other stored alerts are not checked.
        assertTrue(ids.contains(701L) && ids.contains(702L));
    }

    @Test
    public void notificationsAreStoredButNotTheOrdersOnes() throws Exception {
        await(module.providesNotificationSyncService(module.providesRetrieveNotificationsUseCase(
                app.executionSchedulersRx2(), app.notificationRepositoryRx2(), app.accountApiService())).wakeUpService());

        List<Long> ids = new ArrayList<>();
        for (Notification notification : app.notificationRepositoryRx2().findAllEntitiesRx2().blockingGet()) {
            ids.add(notification.getId());
        }
        // 501 is an order's notice (event code 102), which the orders keep; 503 is another user's.
        assertTrue(ids.contains(502L) && !ids.contains(501L) && !ids.contains(503L));
    }

    @Test
    public void ordersAreStored() throws Exception {
        await(module.providesOrderSyncService(module.providesUpdateOrderListUseCase(app.executionSchedulersRx2(),
                app.loyaltyApiService(), app.orderRepositoryRx2(), app.orderNotificationRepositoryRx2()),
                app.orderRepositoryRx2()).wakeUpService());

        // blockingFirst takes the store's first emitted list. Exactly one order must be in it.
        assertEquals(1, app.orderRepositoryRx2().findAllEntitiesRx2().blockingFirst().size());
    }

    @Test
    public void profileSyncPutsBackTheServersPoints() throws Exception {
        com.pelviria.domain.services.ProfileSyncService sync = module.providesProfileSyncService(
                app.sessionRepository2(), app.accountApiService(), app.executionSchedulersRx2());
        // Setting the local points to 5 first means that reading 2400 after the wake can only come
        // from the sync.
        sync.updatePoints(5);
        assertEquals(5, PelviRiaAccountSDK.getUserPoints());

        await(sync.wakeUpService());

        assertEquals(2400, PelviRiaAccountSDK.getUserPoints());
    }

    @Test
    public void trophiesAreStored() throws Exception {
        await(module.providesTrophySyncService(module.provideUpdateTrophiesUseCase(app.executionSchedulersRx2(),
                app.accountApiService(), app.trophyRepositoryRx2())).wakeUpService());

        List<Long> ids = new ArrayList<>();
        for (Trophy trophy : app.trophyRepositoryRx2().findAllEntitiesRx2().blockingGet()) {
            ids.add(trophy.getId());
        }
        assertTrue(ids.contains(1L) && ids.contains(3L));
    }

    @Test
    public void wakeUpsInQuickSuccessionRunTheWorkOnce() {
        TestScheduler clock = new TestScheduler();
        // The hook makes every request for the computation scheduler return this virtual clock, so
        // time passes only when advanceTimeBy is called.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            // A one-element array serves as a counter the anonymous class can change, because
            // captured locals must be effectively final.
            int[] runs = {0};
            AbstractWakefulService service = new AbstractWakefulService() {
                @Override
                protected Observable<Void> executeUseCase() {
                    runs[0]++;
                    return Observable.empty();
                }
            };
            service.wakeUpService();
            service.wakeUpService();
            service.wakeUpService();
            // Advancing 500 virtual milliseconds lets any delayed work due in that window run. A
            // count of 1 after three wakes means they were merged into one run.
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            assertEquals(1, runs[0]);
        } finally {
            // Clearing the hook restores the default computation scheduler, even when the
            // assertion fails.
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }
}
