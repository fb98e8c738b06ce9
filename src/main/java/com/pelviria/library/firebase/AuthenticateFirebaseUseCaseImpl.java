/*
 * Supplies the Firebase-specific steps of the authentication use case: signing in to FirebaseAuth
 * with a custom token, and checking whether a Firebase user is already signed in. The sign-in is
 * wrapped in Completable.create, so nothing runs until subscription. Each subscription then starts
 * a new sign-in task, whose listeners complete or fail that subscription's emitter.
 */
package com.pelviria.library.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.AuthenticateFirebaseUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public class AuthenticateFirebaseUseCaseImpl extends AuthenticateFirebaseUseCase {

    public AuthenticateFirebaseUseCaseImpl(ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 sessionRepository, AccountApiService accountApiService) {
        super(executionSchedulersRx2, sessionRepository, accountApiService);
    }

    @Override
    protected Completable authenticateFirebaseWithToken(String token) {
        return executeFirebaseAuthentication(token);
    }

    /**
     * Counts as authenticated whenever FirebaseAuth currently holds a user, whichever token
     * produced that user.
     */
    @Override
    protected boolean isAuthenticated() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /**
     * The token is captured as final so the anonymous subscriber can pass it to
     * signInWithCustomToken each time the Completable is subscribed.
     */
    private Completable executeFirebaseAuthentication(final String token) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter completableEmitter) throws Exception {
                Task<AuthResult> authResultTask = FirebaseAuth.getInstance().signInWithCustomToken(token);
                // The complete listener decides the outcome for success and failure alike. The
                // failure listener's report of the same error comes after it and is dropped.
                authResultTask.addOnCompleteListener(getOnCompleteListener(completableEmitter));
                authResultTask.addOnFailureListener(getOnFailureListener(completableEmitter));
            }

            private OnFailureListener getOnFailureListener(final CompletableEmitter completableEmitter) {
                return new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // tryOnError, unlike onError, just returns false once the emitter has
                        // already terminated, so this second report of the same error does not
                        // reach RxJava's global error handler.
                        completableEmitter.tryOnError(e);
                    }
                };
            }

            private OnCompleteListener<AuthResult> getOnCompleteListener(final CompletableEmitter completableEmitter) {
                return new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // A failed task ends the Completable with the cause from
                        // task.getException(), and a successful task completes it.
                        if (task.isSuccessful()) {
                            completableEmitter.onComplete();
                        } else {
                            completableEmitter.onError(task.getException());
                        }
                    }
                };
            }
        });
    }
}
