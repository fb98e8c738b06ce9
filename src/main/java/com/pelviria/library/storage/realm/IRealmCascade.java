package com.pelviria.library.storage.realm;

/**
 * Marks a Realm entity whose deletion cascades to related objects.
 */
public interface IRealmCascade {

}
