package com.pelviria.meseemsapp.modules.survey;

import static org.junit.Assert.fail;

import android.os.Looper;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.AuthenticateWithPasswordRequest;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;

import app.survey.sync2.RefreshController;
import contracts.ScheduledSurveysController;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the media, video queue and publication tests: a signed-in seed user and a wait
 * for work the screens hand to background threads.
 */
final class MediaTestSupport {

    private MediaTestSupport() {
    }

    /** Signs in with the stand-in server and keeps the profile (and its token) in the session. */
    static void signIn(String email, String password) throws Exception {
        // The start's survey refresh, made signed out, ends first, as it does before a user
        // signs in.
        RefreshController startUpRefresh = (RefreshController) PelviRiaApplication.getServiceLocator()
                .get(ScheduledSurveysController.class);
        AccountTestSupport.waitUntil("the start-up survey refresh", () -> !startUpRefresh.loading.getValue());
        AuthenticateWithPasswordRequest request = new AuthenticateWithPasswordRequest();
        request.Email = email;
        request.Password = password;
        request.DeviceId = "robolectric";
        request.DeviceOS = "android";
        request.ApiVersion = 1;
        AccountApiService api = PelviRiaApplication.getInjector().getDependency(AccountApiService.class);
        PelviRiaApplication.getInjector().getDependency(SessionRepository2.class)
                .setProfile(ProfileMapper.mapToEntity(api.authenticateWithPasswordRx2(request).blockingGet().Profile))
                .blockingAwait();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in time");
    }
}
