/*
 * Survey cache backed by the generic EntityStore, bound to the given Context and adding no members
 * of its own.
 */
package app.survey.store;

import android.content.Context;

import repository.SurveyCache;

import com.pelviria.domain.entities.survey.Survey;

import entitystore.EntityStore;

public class SurveyStore extends EntityStore<Survey> implements SurveyCache {

    public SurveyStore(Context context){
        super(context);
    }
}
