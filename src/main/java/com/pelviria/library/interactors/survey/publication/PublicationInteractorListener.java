/*
 * Callbacks for a single publication load: the built model on success, otherwise the throwable.
 */
package com.pelviria.library.interactors.survey.publication;

import com.pelviria.domain.usecases.models.PublicationModel;

public interface PublicationInteractorListener {
    void onError(Throwable e);

    void onPublicationLoaded(PublicationModel publicationModel);
}
