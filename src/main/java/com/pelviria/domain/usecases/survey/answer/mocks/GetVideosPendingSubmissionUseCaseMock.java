/*
 * Implements GetVideosPendingSubmissionUseCase with fixed output chosen by two constructor flags.
 * It can fail with a Wi-Fi wait, fail with a generic error, or emit eight fixed requests.
 */
package com.pelviria.domain.usecases.survey.answer.mocks;

import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;

import rx.Observable;

public class GetVideosPendingSubmissionUseCaseMock implements GetVideosPendingSubmissionUseCase {

    private boolean throwVideoAwaitingWifiException;
    private boolean throwUnknownError;

    public GetVideosPendingSubmissionUseCaseMock(boolean throwVideoAwaitingWifiException, boolean throwUnknownError){

        this.throwVideoAwaitingWifiException = throwVideoAwaitingWifiException;
        this.throwUnknownError = throwUnknownError;

    }

    @Override
    public Observable<SelvoVioRequest> execute (boolean isWifiOnlyVideoUploadEnabled) {

        // The Wi-Fi flag is checked first, so when both flags are set, the Wi-Fi error is the one
        // returned.
        if (this.throwVideoAwaitingWifiException) {

            return Observable.error(new VideosAwaitingForWifiException());
        }

        // This error is a plain Exception, so callers see an unknown failure rather than a Wi-Fi
        // wait.
        if (this.throwUnknownError) {

            return Observable.error(new Exception("Unknown error."));
        }

        // The requests are emitted in array order on the subscribing thread, one item per request,
        // and then the stream completes.
        SelvoVioRequest[] selvoVioRequestsMock = new SelvoVioRequest[]{
                new SelvoVioRequest("Questionário 1", 2658448L, 512565L, null),
                new SelvoVioRequest("Questionário 2", 47481L, 256257L, null),

                new SelvoVioRequest("Questionário 3", 985948L, 3265054L, null),
                new SelvoVioRequest("Questionário 4", 985949L, 3265055L, null),
                new SelvoVioRequest("Questionário 5", 985950L, 3265056L, null),
                new SelvoVioRequest("Questionário 6", 985951L, 3265057L, null),
                new SelvoVioRequest("Questionário 7", 985952L, 3265058L, null),
                new SelvoVioRequest("Questionário 8", 985953L, 3265059L, null)
        };

        return Observable.from(selvoVioRequestsMock);
    }
}
