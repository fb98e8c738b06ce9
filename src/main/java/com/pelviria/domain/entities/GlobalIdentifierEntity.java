/*
 * Base for entities keyed by a UUID, carrying the same local last-update date as Entity. Hashing
 * and ordering both delegate to the UUID, in its natural ascending order.
 */
package com.pelviria.domain.entities;

import java.util.Date;
import java.util.UUID;

public abstract class GlobalIdentifierEntity implements Comparable<GlobalIdentifierEntity> {

    private Date entity_localLastUpdate;

    public Date getLocalLastUpdate() {
        return this.entity_localLastUpdate;
    }

    public void setLocalLastUpdate(Date date) {
        this.entity_localLastUpdate = date;
    }

    public abstract UUID getId();

    public abstract void setId(UUID value);

    @Override
    public int hashCode() {
        // The id must be set before hashing or sorting. A null id throws NullPointerException here
        // and in compareTo.
        return getId().hashCode();
    }

    @Override
    public int compareTo(GlobalIdentifierEntity e) {
        return getId().compareTo(e.getId());
    }
}
