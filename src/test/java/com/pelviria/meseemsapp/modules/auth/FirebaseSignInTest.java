/*
 * Builds AuthenticateFirebaseUseCaseImpl from the app component's schedulers, session repository
 * and account API, runs it, and records completion or error. When a sign-in comes first, the run
 * must end without error and leave FirebaseAuth with a current user. Without one it must not
 * complete, and FirebaseAuth must have no user.
 */
package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.firebase.auth.FirebaseAuth;
import com.pelviria.domain.usecases.account.AuthenticateFirebaseUseCase;
import com.pelviria.library.firebase.AuthenticateFirebaseUseCaseImpl;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The Firebase sign-in of the session (A9), built as the home screen's module builds it: the
 * backend's custom token signs the user in to Firebase (the stand-in); without a session nothing
 * is signed in and the use case fails.
 */
@RunWith(AppTestRunner.class)
public class FirebaseSignInTest {

    /**
     * One-slot arrays let the anonymous subscriber set results from its callbacks. JUnit 4 creates
     * a fresh instance per test method, so each test starts with null and false.
     */
    private final Throwable[] failure = new Throwable[1];
    private final boolean[] completed = new boolean[1];

    @Test
    public void theBackendsTokenSignsTheUserInToFirebase() {
        AuthScreens.signIn("ana@pelviria.example", "senha123");
        run(PelviRiaApplication.getAppComponent());

        assertNull(failure[0]);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void withoutASessionNoOneIsSignedIn() {
        run(PelviRiaApplication.getAppComponent());

        // The wait in run returns only once a flag is set, so completed being false here means the
        // error path was taken.
        assertEquals(false, completed[0]);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    private void run(AppComponent app) {
        AuthenticateFirebaseUseCase useCase = new AuthenticateFirebaseUseCaseImpl(app.executionSchedulersRx2(),
                app.sessionRepository2(), app.accountApiService());
        useCase.execute().subscribe(new CompletableSubscriber() {
            @Override
            public void onCompleted() {
                completed[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                failure[0] = e;
            }
        });
        // Idles the main thread until either callback has fired; AuthScreens.await throws after
        // five seconds.
        AuthScreens.await(() -> completed[0] || failure[0] != null);
    }
}
