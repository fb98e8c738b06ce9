package app.di;

import scheduling.AppConfig;
import qj.o_2;

/**
 * Slot a comes from ik.a_2 and slot b from sj.a_2.
 */
public class ReportModule implements AppConfig {
    @Override
    public o_2 a() {
        return ik.a_2.a();
    }

    @Override
    public o_2 b() {
        return sj.a_2.b();
    }
}
