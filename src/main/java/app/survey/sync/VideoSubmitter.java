/*
 * Produces the video requests to prepare, given whether the call is interactive.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.SelvoVioRequest;

import rx.Observable;

public interface VideoSubmitter {
    Observable<SelvoVioRequest> prepareSelvoVio(boolean interactive);
}
