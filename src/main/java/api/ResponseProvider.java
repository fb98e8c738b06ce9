/*
 * Loads a stream of submission events for the given flag holder.
 */
package api;

import app.state.FlagHolder;
import qr.visit.SubmissionEvent;
import io.reactivex.Observable;

public interface ResponseProvider {
    public abstract Observable<SubmissionEvent> load(FlagHolder holder);
}
