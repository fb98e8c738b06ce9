package persistence;

import android.content.Context;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.models.RealmSurvey;

import io.realm.RealmConfiguration;
import mapper.Mapper;
import repository.CachedSurveyRepository;

/**
 * A RealmSurveyRepository of its own, for lookups of CachedSurveyRepository; it reads and writes
 * the same stored surveys, but its observe only reports changes made through it.
 */
public class RealmCachedSurveyRepository extends RealmSurveyRepository implements CachedSurveyRepository {

    public RealmCachedSurveyRepository(Context context, RealmExecutionSchedulers schedulers, RealmConfiguration configuration, Class<RealmSurvey> realmClass, Mapper<Survey, RealmSurvey> mapper) {
        super(context, schedulers, configuration, realmClass, mapper);
    }
}
