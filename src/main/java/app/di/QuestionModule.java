package app.di;

import scheduling.SchedulerProvider;
import no.h_2;

/**
 * Unlike SurveyModule, slot b comes from po.a_2.c() rather than bp.a_2.
 */
public class QuestionModule implements SchedulerProvider {
    @Override
    public h_2 a() {
        return bp.a_2.a();
    }

    @Override
    public h_2 b() {
        return po.a_2.c();
    }
}
