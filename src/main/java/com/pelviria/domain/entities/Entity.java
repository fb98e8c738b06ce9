/*
 * Base for entities keyed by a long id, carrying a locally tracked last-update date. Hash codes
 * come from the id, and natural ordering is by id descending.
 */
package com.pelviria.domain.entities;

import java.util.Date;

public abstract class Entity implements Comparable<Entity> {

    private Date entity_localLastUpdate;

    public Date getLocalLastUpdate() {
        return this.entity_localLastUpdate;
    }

    public void setLocalLastUpdate(Date date) {
        this.entity_localLastUpdate = date;
    }

    public abstract long getId();

    public abstract void setId(long value);

    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }

    @Override
    public int compareTo(Entity e) {
        // The comparison is reversed. Comparing ids 5 and 3 gives -1, so 5 sorts before 3, and
        // equal ids give 0.
        return (getId() < e.getId()) ? 1 : ((getId() > e.getId()) ? -1 : 0);
    }
}
