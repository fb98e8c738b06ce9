/*
 * Describes one change to a store as a ChangeType tag plus a payload; each nested subclass fixes
 * the tag and payload type: Add and Update carry the item, Delete carries its id as a Long, and
 * DeleteAll carries null.
 */
package data.store;

import core.model.IdentifiedItem;

public class StoreChange<E> {

    public enum ChangeType {
        Add,
        Delete,
        Update,
        DeleteAll
    }

    /**
     * Null for DeleteAll.
     */
    public final E value;
    public final ChangeType type;

    public StoreChange(ChangeType type, E value) {
        this.value = value;
        this.type = type;
    }

    public static class DeleteAllChange extends StoreChange<Void> {

        public DeleteAllChange() {
            super(ChangeType.DeleteAll, null);
        }
    }

    public static class UpdateChange<E extends IdentifiedItem> extends StoreChange<E> {
        public UpdateChange(E value) {
            super(ChangeType.Update, value);
        }

    }

    public static class AddChange<E extends IdentifiedItem> extends StoreChange<E> {
        public AddChange(E value) {
            super(ChangeType.Add, value);
        }
    }

    public static class DeleteChange extends StoreChange<Long> {

        public DeleteChange(Long value) {
            super(ChangeType.Delete, value);
        }
    }
}
