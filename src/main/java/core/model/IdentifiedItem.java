package core.model;

import com.pelviria.domain.entities.Entity;

/**
 * The app layer's name for the domain's Entity (same id, order and hash), so its items fit the
 * domain repositories.
 */
public abstract class IdentifiedItem extends Entity {
    public abstract long getId();
    public abstract void setId(long id);

    /**
     * Sorting goes through Entity's Comparable; an item's own order (see Branch) still applies.
     */
    @Override
    public int compareTo(Entity o) {
        return o instanceof IdentifiedItem ? compareTo((IdentifiedItem) o) : super.compareTo(o);
    }

    /**
     * Sorts by descending id, so id 5 comes before id 3.
     */
    public int compareTo(IdentifiedItem o) {
        return getId() < o.getId() ? 1 : (getId() > o.getId() ? -1 : 0);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }
}
