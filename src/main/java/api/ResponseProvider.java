package api;

import app.state.FlagHolder;
import qj.j_2;
import qr.visit.SubmissionEvent;

public interface ResponseProvider {
    /**
     * Loads submission events using the given flag holder.
     */
    public abstract j_2<SubmissionEvent> load(FlagHolder holder);
}
