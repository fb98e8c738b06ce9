package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmList (Realm's native core can't load on this JVM): the list type of a
 * model's to-many field. Copying a model into the store copies its lists too.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
