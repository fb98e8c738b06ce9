/*
 * Mutable box for one reference, for example so that code inside an anonymous class or lambda can
 * replace a value held through a final variable.
 */
package com.pelviria.domain.utils;

public class ReferenceHolder<T> {
    private T objectReference;

    /**
     * Leaves the reference null until setObjectReference is called.
     */
    public ReferenceHolder() {
        // Empty constructor
    }

    public ReferenceHolder(T objectReference) {
        this.objectReference = objectReference;
    }

    public void setObjectReference(T objectReference) {
        this.objectReference = objectReference;
    }

    public T getObjectReference() {
        return objectReference;
    }
}
