/*
 * Two-way conversion between a domain entity and its Realm storage model.
 */
package mapper;

import core.model.IdentifiedItem;
import io.realm.RealmModel;

public interface Mapper<E extends IdentifiedItem, R extends RealmModel> {

    R toRealm(E entity);

    E toDomain(R model);
}
