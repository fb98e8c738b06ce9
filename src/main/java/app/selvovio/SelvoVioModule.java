/*
 * Injects a presenter by assigning it directly to SelvoVioActivity's public presenter field.
 */
package app.selvovio;

import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

public final class SelvoVioModule {

    public static void injectComponent(SelvoVioActivity activity,
                                       SelvoVioPresenterView presenterView) {
        activity.presenter = presenterView;
    }
}
