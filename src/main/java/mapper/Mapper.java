package mapper;

import core.model.IdentifiedItem;
import io.realm.d0_2;

/**
 * Converts between a domain entity and its Realm model in both directions.
 */
public interface Mapper<E extends IdentifiedItem, R extends d0_2> {

    R toRealm(E entity);

    E toDomain(R model);
}
