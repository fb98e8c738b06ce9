/*
 * Callbacks the presenter uses to push publications to the screen: a full replacement, one new
 * item, or a batch of new items.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing;

import com.pelviria.domain.usecases.models.PublicationSimpleModel;

import java.util.List;

public interface PublicationListPresenterListener {
    void onPublicationsAdded(List<PublicationSimpleModel> models);

    void setData(List<PublicationSimpleModel> models);

    void onPublicationAdded(PublicationSimpleModel model);
}
