/*
 * Immutable change-event value that pairs an Action tag with a payload. Because the constructor is
 * private, instances come only from the four nested subclasses, and each of them fixes both the
 * tag and the payload type.
 */
package com.pelviria.domain.repositories;

import com.pelviria.domain.entities.GlobalIdentifierEntity;

public class GlobalIdentifierRepositoryAction<E>
{
    //----------------------------------
    //  Attributes
    //----------------------------------
    protected final E object;
    /**
     * The tag tells a consumer how to cast the object: an entity for Add and Update, the
     * identifier string for Delete, and null for DeleteAll.
     */
    protected final Action action;

    //----------------------------------
    //  Methods
    //----------------------------------

    private GlobalIdentifierRepositoryAction(Action action, E object)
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
     * Add and Update bound E to the entity type, while the outer class leaves E unbounded so that
     * Delete can use String and DeleteAll can use Void.
     */
    public static class Add<E extends GlobalIdentifierEntity> extends GlobalIdentifierRepositoryAction<E>
    {
        public Add(E entity)
        {
            super(Action.Add, entity);
        }
    }

    public static class Delete extends GlobalIdentifierRepositoryAction<String>
    {
        public Delete(String identifier)
        {
            super(Action.Delete, identifier);
        }
    }

    public static class Update<E extends GlobalIdentifierEntity> extends GlobalIdentifierRepositoryAction<E>
    {
        public Update(E entity)
        {
            super(Action.Update, entity);
        }
    }

    public static class DeleteAll extends GlobalIdentifierRepositoryAction<Void>
    {
        public DeleteAll()
        {
            // DeleteAll has no payload, so getObject returns null for it.
            super(Action.DeleteAll, null);
        }
    }
}
