package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

import java.util.List;

import data.store.StoreChange;
import repository.SurveyCache;
import rx.Observable;
import rx.functions.Func1;

/**
 * In-memory Survey repository; storage and lookups all come from AbstractRepositoryInMemory. It is
 * also the app layer's SurveyCache (ServiceLocator registers it), so the reservation screen finds
 * the nearby surveys that the survey list received.
 */
public class ReservableSurveyRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Survey>
        implements ReservableSurveyRepository, SurveyCache {

    public ReservableSurveyRepositoryInMemoryImpl(Context context) {
        super(context);
    }

    /**
     * Each repository action as the store change of the same kind.
     */
    @Override
    public Observable<StoreChange> getChanges() {
        return getRepositoryActionObservable().map(new Func1<RepositoryAction, StoreChange>() {
            @Override
            public StoreChange call(RepositoryAction action) {
                switch (action.getAction()) {
                    case Add:
                        return new StoreChange.AddChange<>((Survey) action.getObject());
                    case Update:
                        return new StoreChange.UpdateChange<>((Survey) action.getObject());
                    case Delete:
                        return new StoreChange.DeleteChange((Long) action.getObject());
                    default:
                        return new StoreChange.DeleteAllChange();
                }
            }
        });
    }

    @Override
    public Observable<Void> deleteById(long id) {
        return delete(id);
    }

    @Override
    public Observable<Void> addAll(List<Survey> items) {
        return createOrUpdateAll(items);
    }

    @Override
    public Observable<Survey> getById(long id) {
        return find(id);
    }

    @Override
    public Observable<Survey> getFirst() {
        return findAll();
    }
}
