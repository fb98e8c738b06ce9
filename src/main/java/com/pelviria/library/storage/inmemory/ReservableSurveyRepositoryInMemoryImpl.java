package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

/**
 * In-memory Survey repository; storage and lookups all come from AbstractRepositoryInMemory.
 */
public class ReservableSurveyRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Survey>
        implements ReservableSurveyRepository {

    public ReservableSurveyRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
