package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the stand-in for Realm (Realm's native core can't load on this JVM): the in-memory data
 * of one Realm file. Every Realm opened with a configuration of the same file name shares one
 * store, so what one instance writes the others read. A store keeps one table per model class;
 * copying an object in copies it field by field (found by reflection) and puts the objects it
 * links to in their own tables, so they can be queried too. A write transaction holds the store's
 * lock, so writes from different threads take turns; cancelling it puts the tables back as they
 * were when it began.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmModel>> tablesAtBegin;

    static synchronized RealmStore forFile(String fileName) {
        RealmStore store = STORES.get(fileName);
        if (store == null) {
            store = new RealmStore();
            STORES.put(fileName, store);
        }
        return store;
    }

    // --- transactions -----------------------------------------------------------------------

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            tablesAtBegin = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                tablesAtBegin.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            tablesAtBegin = null;
        }
        writeLock.unlock();
    }

    /**
     * Puts back the rows of each table; changes made to the fields of managed objects stay.
     */
    void cancel() {
        checkInTransaction();
        synchronized (this) {
            tables.clear();
            tables.putAll(tablesAtBegin);
            tablesAtBegin = null;
        }
        writeLock.unlock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    // --- tables --------------------------------------------------------------------------------

    synchronized List<RealmModel> rows(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table);
    }

    synchronized void remove(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    return;
                }
            }
        }
    }

    synchronized void clear(Class<?> clazz) {
        tables.remove(clazz);
    }

    synchronized void clearAll() {
        tables.clear();
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    // --- copying in ----------------------------------------------------------------------------

    /**
     * Copies object and everything it links to into the store and returns the stored copy. An
     * object whose primary key is already stored overwrites that row when update is true, and is
     * refused otherwise, as with Realm.
     */
    synchronized <E extends RealmModel> E copyIn(E object, boolean update,
                                                 Map<Object, RealmModel> done) {
        if (object instanceof RealmObject && ((RealmObject) object).realm$store == this) {
            return object;
        }
        @SuppressWarnings("unchecked") E copied = (E) done.get(object);
        if (copied != null) {
            return copied;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        E target = null;
        if (primaryKey != null) {
            Object key = get(primaryKey, object);
            target = find(clazz, primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            table(clazz).add(target);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyIn((RealmModel) value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? copyIn((RealmModel) item, update, done) : item);
                }
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private <E> E find(Class<?> clazz, Field primaryKey, Object key) {
        for (RealmModel row : table(clazz)) {
            if (RealmQuery.same(get(primaryKey, row), key)) {
                return (E) row;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <E> E newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object instance = constructor.newInstance();
            if (instance instanceof RealmObject) {
                ((RealmObject) instance).realm$store = this;
            }
            return (E) instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments.", e);
        }
    }

    // --- fields --------------------------------------------------------------------------------

    static boolean hasPrimaryKey(Class<?> clazz) {
        return primaryKey(clazz) != null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The persisted fields of a model: those of the class and its superclasses below RealmObject
     * that are neither static, transient nor marked @Ignore.
     */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    /**
     * Reads a field of a model by the name a query gives; "a.b" follows the link a, then reads b.
     * A null link on the way reads as null.
     */
    static Object read(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = get(field(value.getClass(), name), value);
        }
        return value;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<Object, RealmModel> newCopyMap() {
        return new IdentityHashMap<>();
    }
}
