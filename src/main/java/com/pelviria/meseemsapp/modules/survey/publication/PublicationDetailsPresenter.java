package com.pelviria.meseemsapp.modules.survey.publication;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelviria.domain.usecases.models.PublicationModel;
import com.pelviria.library.interactors.survey.publication.PublicationInteractor;
import com.pelviria.library.interactors.survey.publication.PublicationInteractorListener;
import com.pelviria.meseemsapp.modules.viper.ViperPresenter;

/**
 * Relays the loaded publication to the details screen; a failed load is recorded in Firebase
 * Crashlytics and then told to the screen.
 */
public class PublicationDetailsPresenter extends ViperPresenter<PublicationInteractorListener, PublicationInteractor> implements PublicationInteractorListener {

    public PublicationDetailsPresenter(Context context, PublicationInteractor interactor) {
        super(context, interactor);
    }

    @Override
    public void onError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        // While the screen is paused there is no listener, and the error is only recorded.
        if (getListener() != null)
            getListener().onError(e);
    }

    @Override
    public void onPublicationLoaded(PublicationModel publicationModel) {
        if (getListener() != null)
            getListener().onPublicationLoaded(publicationModel);
    }
}
