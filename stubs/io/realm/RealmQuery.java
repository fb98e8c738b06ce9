package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for Realm's RealmQuery (Realm's native core can't load on this JVM): the objects of one
 * model class that pass every filter, all joined by "and". Filters name a field of the model (or
 * "link.field"); numbers compare by value whatever their boxed type. beginGroup/endGroup only
 * bracket filters here: with "and" alone a group doesn't change the result.
 */
public class RealmQuery<E> {

    private interface Filter {
        boolean accepts(Object value);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Filter> filters = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, final Object value) {
        return add(field, new Filter() {
            @Override
            public boolean accepts(Object stored) {
                return same(stored, value);
            }
        });
    }

    public RealmQuery<E> isNull(String field) {
        return equalTo(field, null);
    }

    public RealmQuery<E> in(String field, final Object[] values) {
        return add(field, new Filter() {
            @Override
            public boolean accepts(Object stored) {
                for (Object value : values) {
                    if (same(stored, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> lessThan(String field, final Object value) {
        return add(field, new Filter() {
            @Override
            public boolean accepts(Object stored) {
                return stored != null && compare(stored, value) < 0;
            }
        });
    }

    public RealmQuery<E> greaterThan(String field, final Object value) {
        return add(field, new Filter() {
            @Override
            public boolean accepts(Object stored) {
                return stored != null && compare(stored, value) > 0;
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        return this;
    }

    public RealmQuery<E> endGroup() {
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        this.sortField = field;
        this.sortOrder = order;
        return this;
    }

    /**
     * Realm's RealmResults are live and follow later writes, but this list is taken once, when
     * findAll runs.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, run());
    }

    /**
     * The first object found, or null when there is none.
     */
    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run().size();
    }

    private RealmQuery<E> add(String field, Filter filter) {
        fields.add(field);
        filters.add(filter);
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        List<E> found = new ArrayList<>();
        for (RealmModel row : store.rows(clazz)) {
            boolean accepted = true;
            for (int i = 0; i < filters.size() && accepted; i++) {
                // A field name is checked only here, as a row is read, so a misspelt name on an
                // empty table gives no error; Realm checks it when the filter is added.
                accepted = filters.get(i).accepts(RealmStore.read(row, fields.get(i)));
            }
            if (accepted) {
                found.add((E) row);
            }
        }
        if (sortField != null) {
            Collections.sort(found, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    int order = RealmQuery.compare(RealmStore.read(a, sortField), RealmStore.read(b, sortField));
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return found;
    }

    /**
     * Equality as Realm sees it: numbers by value, anything else by equals.
     */
    static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return compare(stored, value) == 0;
        }
        // A value whose type doesn't fit the field simply fails to match here, while Realm rejects
        // it with IllegalArgumentException as the filter is added.
        return stored == null ? value == null : stored.equals(value);
    }

    /**
     * Orders numbers by value, then dates, strings and booleans; null comes first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isWhole(a) && isWhole(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && (a instanceof Date || a instanceof String || a instanceof Boolean)
                && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Can't compare " + a.getClass().getSimpleName()
                + " with " + b.getClass().getSimpleName());
    }

    private static boolean isWhole(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short
                || number instanceof Byte;
    }
}
