package persistence;

import android.content.Context;

import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.models.RealmPublication;

import io.realm.RealmConfiguration;
import mapper.Mapper;
import repository.PublicationRepository;

/**
 * Keeps publications in Realm as RealmPublication objects; no caller reads or writes them through
 * this store yet.
 */
public class RealmPublicationRepository extends BaseRealmRepository<Publication, RealmPublication> implements PublicationRepository {

    public RealmPublicationRepository(Context context, RealmExecutionSchedulers schedulers, RealmConfiguration configuration, Class<RealmPublication> realmClass, Mapper<Publication, RealmPublication> mapper) {
        super(context, schedulers, configuration, realmClass, mapper);
    }
}
