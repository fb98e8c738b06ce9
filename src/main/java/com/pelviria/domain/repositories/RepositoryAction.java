/*
 * Immutable change-event value that pairs an Action tag with a payload. It is built only through
 * its four nested subclasses, because the constructor is private.
 */
package com.pelviria.domain.repositories;

import com.pelviria.domain.entities.Entity;

public class RepositoryAction<E>
{
    //----------------------------------
    //  Attributes
    //----------------------------------
    protected final E object;
    /**
     * Consumers switch on action to learn what object holds: the entity for Add and Update, a Long
     * id for Delete, and null for DeleteAll.
     */
    protected final Action action;

    //----------------------------------
    //  Methods
    //----------------------------------

    private RepositoryAction(Action action, E object)
    {
        this.object = object;
        this.action = action;
    }

    public E getObject()
    {
        return object;
    }

    public Action getAction()
    {
        return action;
    }

    //----------------------------------
    //  Types
    //----------------------------------

    public enum Action
    {
        Add,
        Delete,
        Update,
        DeleteAll
    }

    /**
     * Add and Update require E to extend Entity, while the outer class leaves E unbounded so that
     * Delete can use Long and DeleteAll can use Void.
     */
    public static class Add<E extends Entity> extends RepositoryAction<E>
    {
        public Add(E entity)
        {
            super(Action.Add, entity);
        }
    }

    public static class Delete extends RepositoryAction<Long>
    {
        public Delete(Long id)
        {
            super(Action.Delete, id);
        }
    }

    public static class Update<E extends Entity> extends RepositoryAction<E>
    {
        public Update(E entity)
        {
            super(Action.Update, entity);
        }
    }

    public static class DeleteAll extends RepositoryAction<Void>
    {
        public DeleteAll()
        {
            // DeleteAll has no payload, so the object field is null.
            super(Action.DeleteAll, null);
        }
    }
}
