/*
 * Loads one publication by the id fixed at construction and turns it into a presentation model for
 * the listener. init asks the repository for that id, and on an io thread maps the question's
 * options, the question and each result, with its filter when present, into models. The finished
 * model, or any error, is delivered on the Android main thread. Delivery is skipped when no
 * listener is attached at that moment.
 */
package com.pelviria.library.interactors.survey.publication;

import android.content.Context;

import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.entities.survey.QuestionResult;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.domain.usecases.models.FilterModel;
import com.pelviria.domain.usecases.models.OptionModel;
import com.pelviria.domain.usecases.models.PublicationModel;
import com.pelviria.domain.usecases.models.QuestionResultModel;
import com.pelviria.domain.usecases.models.QuestionSimpleModel;
import com.pelviria.library.interactors.abstracts.ViperInteractor;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublicationInteractor extends ViperInteractor<PublicationInteractorListener> {

    /**
     * Fixed for the life of the interactor; init always loads this id.
     */
    private final long publicationId;
    private PublicationRepository publicationRepository;

    public PublicationInteractor(Context context,
                                 PublicationRepository publicationRepository,
                                 long publicationId) {
        super(context);
        this.publicationRepository = publicationRepository;
        this.publicationId = publicationId;
    }

    @Override
    public void init() {
        getPublicationByIdFromRepository(publicationId);
    }

    private void getPublicationByIdFromRepository(long publicationId) {
        // The mapping runs on the io scheduler along with the read, since subscribeOn below
        // applies to the whole chain.
        publicationRepository.find(publicationId).map(new Func1<Publication, PublicationModel>() {
            @Override
            public PublicationModel call(Publication publication) {
                List<OptionModel> optionModels = new ArrayList<>();

                // Option models keep the order in which the question returns its options.
                for (Option option : publication.getQuestion().getOptions()) {
                    optionModels.add(new OptionModel.Builder().buildWithOption(option).build());
                }

                QuestionSimpleModel questionSimpleModel = new QuestionSimpleModel.Builder().buildWith(publication, optionModels).build();

                List<QuestionResultModel> questionResultModels = new ArrayList<>();

                for (QuestionResult qr : publication.getResults()) {
                    QuestionResultModel questionResultModel;

                    // A result without a filter still gets a model, built with a null filter
                    // model, so the list has one entry per result.
                    if (null != qr.getFilter()) {
                        FilterModel filterModel = new FilterModel.Builder().buildWithAppFilter(qr.getFilter()).build();

                        questionResultModel = new QuestionResultModel.Builder().buildWith(filterModel, qr)
                                .build();
                    } else {
                        questionResultModel = new QuestionResultModel.Builder().buildWith(null, qr)
                                .build();
                    }

                    questionResultModels.add(questionResultModel);
                }

                return new PublicationModel.Builder().buildWith(questionSimpleModel, publication, questionResultModels).build();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PublicationModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is read again at delivery time because it may have been
                        // removed while the load ran.
                        if (null != getListener()) {
                            getListener().onError(e);
                        }
                    }

                    @Override
                    public void onNext(PublicationModel publicationModel) {
                        if (null != getListener()) {
                            getListener().onPublicationLoaded(publicationModel);
                        }
                    }
                });
    }
}
