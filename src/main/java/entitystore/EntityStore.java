package entitystore;

import android.content.Context;

import core.model.IdentifiedItem;

import data.store.StoreChange;

import exceptions.EntityNotFoundException;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import no.k_2;

import ro.d_2;
import ro.e_2;

/**
 * In-memory store keyed by id. Every mutation is applied to the map first and then published on
 * changeSubject.
 */
public class EntityStore<E extends IdentifiedItem> extends BaseEntityStore<E> {
    public Map<Long, E> entities;
    public final cp.b_2<StoreChange> changeSubject = cp.b_2.r0();

    public EntityStore(Context context) {
        super(context);
        // The handler ignores the throwable and answers with a DeleteAllChange.
        this.changeSubject.Q(new e_2<Throwable, no.e_2<? extends StoreChange>>() {
            @Override
            public no.e_2<? extends StoreChange> d(Throwable throwable) {
                return no.e_2.F(new StoreChange.DeleteAllChange());
            }
        });
    }

    @Override
    public no.e_2<StoreChange> getChanges() {
        return this.changeSubject.d().P();
    }

    @Override
    public no.e_2<Void> deleteAll() {
        return no.e_2.l(new no.e_2.a_2<Void>() {
            @Override
            public void d(k_2<? super Void> observerBase) {
                // The map is cleared and the observer completed before the change is published, so
                // listeners see an already empty store.
                EntityStore.this.entityMap().clear();
                observerBase.c(null);
                observerBase.b();
                EntityStore.this.changeSubject.c(new StoreChange.DeleteAllChange());
            }
        });
    }

    @Override
    public no.e_2<Void> deleteById(final long primaryKey) {
        return no.e_2.l(new no.e_2.a_2<Void>() {
            @Override
            public void d(k_2<? super Void> observerBase) {
                IdentifiedItem storedItem = EntityStore.this.entityMap().get(Long.valueOf(primaryKey));
                if (storedItem == null) {
                    // For a missing key, EntityNotFoundException goes to the observer, the map
                    // stays unchanged, and no change is published.
                    observerBase.a(new EntityNotFoundException("Entity with primaryKey " + primaryKey + " doesn't exist."));
                    return;
                }
                EntityStore.this.entityMap().remove(Long.valueOf(primaryKey));
                observerBase.c(null);
                observerBase.b();
                EntityStore.this.changeSubject.c(new StoreChange.DeleteChange(primaryKey));
            }
        });
    }

    @Override
    public no.e_2<Void> addAll(List<E> entity) {
        return no.e_2.F(entity).z(new e_2<List<E>, no.e_2<Void>>() {
            @Override
            public no.e_2<Void> d(List<E> items) {
                // A null list is rejected before any item is stored.
                if (items == null) {
                    return no.e_2.u(new IllegalArgumentException("Entity cannot be null"));
                }
                for (E storedItem : items) {
                    StoreChange change;
                    // Presence is checked before put, so a known id yields UpdateChange and a new
                    // one yields AddChange. A duplicate id later in the same list counts as an
                    // update.
                    if (EntityStore.this.containsEntity(storedItem)) {
                        change = new StoreChange.UpdateChange<>(storedItem);
                    } else {
                        change = new StoreChange.AddChange<>(storedItem);
                    }
                    EntityStore.this.entityMap().put(Long.valueOf(storedItem.getId()), storedItem);
                    EntityStore.this.changeSubject.c(change);
                }
                return no.e_2.F(null);
            }
        });
    }

    @Override
    public no.e_2<E> getById(final long pk) {
        return no.e_2.E(new d_2<E>() {
            @Override
            public E call() {
                // The map lookup yields null for an unknown id.
                return EntityStore.this.entityMap().get(Long.valueOf(pk));
            }
        });
    }

    @Override
    public no.e_2<E> getFirst() {
        return no.e_2.p(new d_2<no.e_2<E>>() {
            @Override
            public no.e_2<E> call() {
                // With the descending comparator, values iterate from the highest id to the
                // lowest.
                return no.e_2.C(EntityStore.this.entityMap().values());
            }
        }).P();
    }

    public final boolean containsEntity(E entity) {
        return entityMap().get(Long.valueOf(entity.getId())) != null;
    }

    // Orders keys from the highest to the lowest
    public Comparator<Long> createComparator() {
        return new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                if (o1 < o2) {
                    return 1;
                }
                if (o1 > o2) {
                    return -1;
                }
                return 0;
            }
        };
    }

    public Map<Long, E> entityMap() {
        // Created lazily on first use, so an overriding createComparator decides the order.
        if (this.entities == null) {
            this.entities = new TreeMap<>(createComparator());
        }
        return this.entities;
    }
}
