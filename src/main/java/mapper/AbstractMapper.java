/*
 * Abstract Mapper base that keeps the same type bounds and adds nothing.
 */
package mapper;

import core.model.IdentifiedItem;
import io.realm.RealmModel;

public abstract class AbstractMapper<E extends IdentifiedItem, R extends RealmModel>
        implements Mapper<E, R> {
}
