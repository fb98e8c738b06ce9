/*
 * Callbacks for the publication list: a batch of models, a set of data, single publications as
 * they are added, a failed first load, and other errors.
 */
package com.pelviria.library.interactors.survey.publication;

import com.pelviria.domain.usecases.models.PublicationSimpleModel;

import java.util.List;

public interface PublicationListInteractorListener {
    void setData(List<PublicationSimpleModel> publicationModels);

    void onPublicationsAdded(List<PublicationSimpleModel> publicationModels);

    void onPublicationAdded(PublicationSimpleModel publicationModel);

    void errorRefreshingPublications(Throwable e);

    void onError(Throwable error);
}
