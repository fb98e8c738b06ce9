package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.SelvoVioRequest;

import rx.Observable;

public interface GetVideosPendingSubmissionUseCase {
   /**
    * Emits one SelvoVioRequest for each video answer that passes the submission checks.
    */
   Observable<SelvoVioRequest> execute(boolean throwExceptionIfConditionsNotMet);
}
