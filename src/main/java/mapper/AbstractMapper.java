package mapper;

import core.model.IdentifiedItem;
import io.realm.d0_2;

/**
 * Shared base type for mappers that adds nothing to Mapper.
 */
public abstract class AbstractMapper<E extends IdentifiedItem, R extends d0_2>
        implements Mapper<E, R> {
}
