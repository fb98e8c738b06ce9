/*
 * Injection contract with one target, a SelvoVioActivity, which DaggerSelvoVioComponent fills.
 */
package app.selvovio.di;

import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

public interface SelvoVioComponent {
    void inject(SelvoVioActivity selvoVioActivity);
}
