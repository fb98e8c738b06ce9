/*
 * Relays the interactor's publication results to the attached view and reports interactor errors
 * to Crashlytics. Each data callback is dropped when getListener() returns null, so those results
 * are discarded. Errors are recorded but nothing is shown to the user. loadMore passes
 * scroll-driven paging requests from the view down to the interactor.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelviria.domain.usecases.models.PublicationSimpleModel;
import com.pelviria.library.interactors.survey.publication.PublicationListInteractor;
import com.pelviria.library.interactors.survey.publication.PublicationListInteractorListener;
import com.pelviria.meseemsapp.modules.viper.ViperPresenter;

import java.util.List;

public class PublicationListPresenter extends ViperPresenter<PublicationListPresenterListener, PublicationListInteractor> implements PublicationListInteractorListener {

    public PublicationListPresenter(Context context, PublicationListInteractor interactor) {
        super(context, interactor);
    }

    @Override
    public void errorRefreshingPublications(Throwable t) {
        // Send the exception to Firebase
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    @Override
    public void setData(List<PublicationSimpleModel> models) {
        if (getListener() != null)
            getListener().setData(models);
    }

    @Override
    public void onPublicationAdded(PublicationSimpleModel model) {
        if (getListener() != null)
            getListener().onPublicationAdded(model);
    }

    @Override
    public void onError(Throwable t) {
        // Send the exception to Firebase
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    @Override
    public void onPublicationsAdded(List<PublicationSimpleModel> models) {
        if (getListener() != null)
            getListener().onPublicationsAdded(models);
    }

    /**
     * Called by the activity's endless-scroll listener each time it asks for more items.
     */
    public void loadMore() {
        getInteractor().loadMore();
    }

}
