package core.model;

import com.pelviria.domain.entities.Entity;

/**
 * The domain Entity under the app layer's name, so that one entity fits both the domain
 * repositories and the app layer's mappers and stores.
 */
public abstract class IdentifiedItem extends Entity {
    public abstract long getId();
    public abstract void setId(long id);

    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }
}
