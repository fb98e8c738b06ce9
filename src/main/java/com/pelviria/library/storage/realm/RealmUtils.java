package com.pelviria.library.storage.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Helpers for the Realm repositories.
 */
public class RealmUtils {

    /**
     * Deletes a stored object together with the objects it links to. Linked objects that are
     * themselves IRealmCascade are deleted the same way, so a survey takes its questions, their
     * rows, options, media, branches and rules with it. Must run inside a write transaction.
     */
    public static void deleteCascade(RealmObject object) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value instanceof RealmObject) {
                    deleteLinked((RealmObject) value);
                } else if (value instanceof RealmList) {
                    // Copied first, since deleting an object may change the list it is read from.
                    for (Object item : new ArrayList<>((RealmList<?>) value)) {
                        if (item instanceof RealmObject) {
                            deleteLinked((RealmObject) item);
                        }
                    }
                }
            }
        }
        object.deleteFromRealm();
    }

    private static void deleteLinked(RealmObject linked) {
        if (linked instanceof IRealmCascade) {
            deleteCascade(linked);
        } else {
            linked.deleteFromRealm();
        }
    }
}
