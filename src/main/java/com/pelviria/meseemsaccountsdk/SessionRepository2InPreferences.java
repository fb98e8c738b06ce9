/*
 * Implements SessionRepository2 on top of a SyncSessionRepositoryInPreferences created from the
 * same context, adding the reactive wrappers. Reads are taken at call time and wrapped with just,
 * while most writes run inside Completable.fromAction and happen only when the result is
 * subscribed. User points are published through a lazily created BehaviorSubject, which this
 * object feeds as the sync repository's points listener. The next profile-validation date is kept
 * directly in its own SharedPreferences handle.
 */
package com.pelviria.meseemsaccountsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.subjects.BehaviorSubject;

public class SessionRepository2InPreferences implements SessionRepository2, OnUserPointsUpdatedListener {

    private final SharedPreferences preferences;
    private final SyncSessionRepositoryInPreferences syncSessionRepository;
    private static final String USER_PROFILE_NEXT_VALIDATE_DATE = "userProfileNextValidateDate";
    /**
     * Null until getUserPointsFlow is first called; after that every caller shares the same
     * subject.
     */
    private BehaviorSubject<Long> userPointsSubject;

    public SessionRepository2InPreferences(Context appContext) {
        // Only the next-validate-profile date is read or written through this handle here;
        // MODE_PRIVATE keeps the file to this app.
        preferences = appContext.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        syncSessionRepository = new SyncSessionRepositoryInPreferences(appContext);
        // Registering here lets the sync repository report point changes through
        // userPointsUpdated.
        syncSessionRepository.setOnUserPointsUpdatedListener(this);
    }

    @Override
    public Completable clear() {
        // Nothing is cleared until the Completable is subscribed, so a caller that drops it clears
        // nothing.
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.clear();
            }
        });
    }

    @Override
    public Single<String> getDeviceId() {
        // Single.just reads the value at call time, not on subscription. RxJava 2 rejects null, so
        // a device with no id yet (none is stored before the first sign-in) gives an empty one.
        // A user who never linked Facebook gets an empty Facebook id the same way. A null throws in
        // the other Single.just getters.
        String deviceId = syncSessionRepository.getDeviceId();
        return Single.just(deviceId == null ? "" : deviceId);
    }

    @Override
    public Single<String> getFacebookId() {
        String facebookId = syncSessionRepository.getFacebookId();
        return Single.just(facebookId == null ? "" : facebookId);
    }

    @Override
    public Single<String> getDeviceOS() {
        return Single.just(AccountSDKUtils.getSystemVersion());
    }

    @Override
    public Single<Integer> getApiVersion() {
        return Single.just(syncSessionRepository.getApiVersion());
    }

    @Override
    public Completable setProfile(Profile newProfile) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.setProfile(newProfile);
            }
        });

    }

    @Override
    public Completable saveBundle(Bundle bundle) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.saveBundle(bundle);
            }
        });
    }

    @Override
    public Single<Integer> getGeoDistance() {
        return Single.just(syncSessionRepository.getGeoDistance());
    }

    @Override
    public Observable<Profile> getUserProfile() {
        Profile profile = syncSessionRepository.getProfile();
        // With no stored profile this yields an empty Observable that just completes, since RxJava
        // 2 will not emit null; subscribers then see onComplete with no item.
        if (profile == null) return Completable.complete().toObservable();
        else return Observable.just(profile);
    }

    @Override
    public Observable<Bundle> retrieveBundle() {
        Bundle bundle = syncSessionRepository.retrieveBundle();
        // Uses the same empty-completion fallback as getUserProfile when no bundle is stored.
        if (bundle == null) return Completable.complete().toObservable();
        else return Observable.just(bundle);
    }

    @Override
    public Single<Profile> getProfile() {
        return Single.just(syncSessionRepository.getProfile());
    }

    @Override
    public Single<String> getToken() {
        return Single.just(syncSessionRepository.getUserToken());
    }

    @Override
    public Completable setDeviceId(String deviceId) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.setDeviceId(deviceId);
            }
        });
    }

    @Override
    public Completable setFacebookId(String facebookId) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.setFacebookId(facebookId);
            }
        });
    }

    @Override
    public Single<Boolean> isSoundEnabled() {
        return Single.just(syncSessionRepository.isSoundEnabled());
    }

    @Override
    public Single<Boolean> isPushEnabled() {
        return Single.just(syncSessionRepository.isPushEnabled());
    }

    @Override
    public Single<Boolean> isWifiVideoUploadEnabled() {
        return Single.just(syncSessionRepository.isWifiOnlyVideoUploadEnabled());
    }

    @Override
    public Single<String> getUsedInvitationCode() {
        return Single.just(syncSessionRepository.getUsedInvitationCode());
    }

    @Override
    public Single<String> getNextFeedbackTime() {
        return Single.just(syncSessionRepository.getNextFeedbackTime());
    }

    @Override
    public Observable<String> getUserToken() {
        // Emits the token read now, once, then completes; later token changes are not pushed to
        // existing subscribers.
        return Observable.just(syncSessionRepository.getUserToken());
    }

    @Override
    public Observable<Long> getUserId() {
        return Observable.just(syncSessionRepository.getAppUserId());
    }

    @Override
    public Flowable<Long> getUserPointsFlow() {
        if (userPointsSubject == null) {
            userPointsSubject = BehaviorSubject.create();
            // Seeding with the stored total means the first subscriber immediately gets the
            // current points, for example 120, before any update arrives.
            userPointsSubject.onNext(syncSessionRepository.getUserPoints());
        }
        // BackpressureStrategy.LATEST drops all but the newest unread value when a subscriber
        // falls behind, which suits a running total.
        return userPointsSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Completable updateUserPoints(long points) {
        // Unlike the fromAction writers, the store happens now, at call time, and the returned
        // Completable is already complete; the stream update relies on the listener callback.
        syncSessionRepository.setUserPoints(points);
        return Completable.complete();
    }

    @Override
    public Single<String> getUserFirstName() {
        return Single.just(syncSessionRepository.getUserFirstName());
    }

    @Override
    public Single<Boolean> hasToPromptToEvaluate() {
        return Single.just(syncSessionRepository.hasToPromptToEvaluate());
    }

    @Override
    public Completable promptUser(final boolean prompt) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.promptUser(prompt);
            }
        });
    }

    @Override
    public Completable setUserHasAlreadyEvaluated() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                syncSessionRepository.setUserHasAlreadyEvaluated();
            }
        });
    }

    @Override
    public void userPointsUpdated(long points) {
        // Values that arrive before any subscriber has asked for the flow are not buffered; the
        // seed read when the subject is created supplies the stored total instead.
        if (userPointsSubject != null) {
            userPointsSubject.onNext(points);
        }
    }

    @Override
    public Single<String> getNextValidateProfileDate() {
        // Returns an empty string when no date has been saved; the value is read at call time.
        return Single.just(preferences.getString(USER_PROFILE_NEXT_VALIDATE_DATE, ""));
    }

    @Override
    public void setNextValidateProfileDate(String nextValidateProfileDate) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no failure reaches the caller.
        preferences.edit().putString(USER_PROFILE_NEXT_VALIDATE_DATE, nextValidateProfileDate)
                .apply();
    }

}
