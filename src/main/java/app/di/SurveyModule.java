package app.di;

import scheduling.SchedulerProvider;
import no.h_2;

/**
 * Both scheduler slots return the same bp.a_2.a() value.
 */
public class SurveyModule implements SchedulerProvider {
    @Override
    public h_2 a() {
        return bp.a_2.a();
    }

    @Override
    public h_2 b() {
        return bp.a_2.a();
    }
}
