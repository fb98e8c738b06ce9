/*
 * Stores domain entities in Realm by turning each entity E into a Realm object T and back through
 * the mapper. Each operation returns a deferred Observable. On subscription it opens its own Realm
 * instance, queries by the "id" field, emits, and closes the instance. All but findAllEntities run
 * on the scheduler from realmSchedulers. Successful writes publish RepositoryAction events on one
 * shared PublishSubject. The add, update and delete observables filter and map that stream, so
 * subscribers see only actions published after they subscribe.
 */
package com.pelviria.library.storage.realm;

import android.content.Context;

import com.pelviria.domain.entities.Entity;
import com.pelviria.domain.repositories.Repository;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.exceptions.EntityOverwriteException;
import com.pelviria.library.storage.abstracts.AbstractRepositoryObservable;
import com.pelviria.library.storage.realm.mappers.RealmMapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * This is a simplified Realm repository.
 * <p/>
 * <p/>
 * It implements :
 * - find(id)           : Return the Entity of a given id.
 * If no such object exists, emits an error.
 * - findAll()          : Emit every value available in this Repository.
 * - create(Entity)     : Add the following Entity in this repository.
 * If an object with the same id already exists, emits an error.
 * - update(Entity)     : Update the following Entity.
 * If no such object exists, emits an error.
 * - delete(id)         : Delete the Entity associated to the following ID.
 */
public class RealmRepository<E extends Entity, T extends RealmObject> extends
    AbstractRepositoryObservable<E> implements
    Repository<E> {

  /**
   * Field name that every query in this class matches ids against.
   */
  protected static final String STRING_PRIMARY_KEY = "id";
  private final Class<T> clazz;
  private final RealmMapper<E, T> mapper;
  protected RealmExecutionSchedulers realmSchedulers;
  /**
   * Hot subject shared by all write methods; an action published while nobody is subscribed is not
   * replayed later.
   */
  protected PublishSubject<RepositoryAction> actionPublishSubject;
  private RealmConfiguration realmConfiguration;

  public RealmRepository(Context context, RealmExecutionSchedulers realmSchedulers,
      RealmConfiguration realmConfiguration, Class<T> clazz, RealmMapper<E, T> mapper) {
    super(context);
    this.clazz = clazz;
    this.mapper = mapper;
    this.realmSchedulers = realmSchedulers;
    this.realmConfiguration = realmConfiguration;
    this.actionPublishSubject = PublishSubject.create();
  }

  /**
   * Observable.just with no scheduler runs the callback at once on the calling thread. It wipes
   * every class stored under the given configuration, not just this repository's class.
   */
  public static void resetAll(RealmConfiguration realmConfiguration) {
    Observable.just(realmConfiguration)
        .subscribe(new Action1<RealmConfiguration>() {
          @Override
          public void call(RealmConfiguration realmConfiguration) {
            Realm realm = Realm.getInstance(realmConfiguration);
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.close();
          }
        });
  }

  protected RealmMapper<E, T> getMapper() {
    return mapper;
  }

  @Override
  public Observable<E> findAll() {
    return Observable.create(new Observable.OnSubscribe<E>() {
      @Override
      public void call(Subscriber<? super E> subscriber) {

        // Each subscription opens its own instance and closes it at the end, so nothing
        // Realm-related outlives the call.
        Realm realm = getRealmInstance();
        RealmResults<T> results = realm.where(clazz).findAll();
        // When the results are not loaded, no items are emitted but the stream still completes
        // normally.
        if (results.isLoaded()) {
          for (T realmObject : results) {
            subscriber.onNext(getMapper().mapToEntity(realmObject));
          }
        }
        subscriber.onCompleted();

        realm.close();
      }
    }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<List<E>> findAllEntities() {
    // Unlike the other reads, this has no subscribeOn, so it runs on whichever thread subscribes.
    // It always emits exactly one list, which is empty when nothing is stored.
    return Observable.create(new Observable.OnSubscribe<List<E>>() {
      @Override
      public void call(Subscriber<? super List<E>> subscriber) {

        Realm realm = getRealmInstance();
        RealmResults<T> results = realm.where(clazz).findAll();
        List<E> entities = new ArrayList<>();
        if (results.isLoaded()) {
          for (T realmObject : results) {
            entities.add(getMapper().mapToEntity(realmObject));
          }
        }

        subscriber.onNext(entities);
        subscriber.onCompleted();

        realm.close();
      }
    });
  }

  @Override
  public Observable<E> find(final long id) {
    return Observable.create(new Observable.OnSubscribe<E>() {
      @Override
      public void call(Subscriber<? super E> subscriber) {
        Realm realm = getRealmInstance();
        // findFirst gives null when no row has this id, which selects the error branch below.
        final T results = realm.where(clazz).equalTo(STRING_PRIMARY_KEY, id).findFirst();
        if (results == null) {
          subscriber.onError(
              new EntityNotFoundException(
                  "The object with id (" + id + ") of entity (" + clazz.getName()
                      + ") doesn't exist."));
        } else {
          subscriber.onNext(getMapper().mapToEntity(results));
          subscriber.onCompleted();
        }
        // Mapping happens before this close, since a managed Realm object cannot be read once its
        // Realm is closed.
        realm.close();
      }
    }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<Void> create(final E entity) {

    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        Realm realm = getRealmInstance();
        // The count and the write are separate steps, not one transaction.
        long currentObjects = realm.where(clazz).equalTo(STRING_PRIMARY_KEY, entity.getId())
            .count();
        // copyToRealmOrUpdate would silently overwrite an existing row. This check is what makes
        // create fail with EntityOverwriteException on a duplicate id.
        if (currentObjects <= 0) {
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              realm.copyToRealmOrUpdate(mapper.mapToRealm(entity));
            }
          });
          // The Add action is published only after the transaction has committed.
          actionPublishSubject.onNext(new RepositoryAction.Add(entity));
          subscriber.onNext(null);
          subscriber.onCompleted();
        } else {
          subscriber.onError(
              new EntityOverwriteException(
                  "The object with id (" + entity.getId() + ") already "
                      + "exists."));
        }
        realm.close();

      }
    }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<Void> update(final E entity) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        Realm realm = getRealmInstance();
        long currentObjects = realm.where(clazz).equalTo(STRING_PRIMARY_KEY, entity.getId())
            .count();
        // Only exactly one match counts as existing; a count of 0, or of 2 or more, gives
        // EntityNotFoundException.
        if (currentObjects == 1) {
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              realm.copyToRealmOrUpdate(mapper.mapToRealm(entity));
            }
          });
          actionPublishSubject.onNext(new RepositoryAction.Update(entity));
          subscriber.onNext(null);
          subscriber.onCompleted();
        } else {
          subscriber.onError(
              new EntityNotFoundException(
                  "The object with id (" + entity.getId() + ") doesn't exist."));
        }
        realm.close();
      }
    }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<Void> createOrUpdate(final E entity) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        Realm realm = getRealmInstance();

        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            realm.copyToRealmOrUpdate(mapper.mapToRealm(entity));
          }
        });
        // An Update action is published whether or not the entity existed before, so
        // getOnAddObservable never sees entities written here.
        actionPublishSubject.onNext(new RepositoryAction.Update(entity));

        subscriber.onNext(null);
        subscriber.onCompleted();
        realm.close();
      }
    }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  /**
   * The caller supplies an already open Realm; this method neither opens nor closes one.
   */
  public boolean checkIfExists(Realm realm, long id) {
    return realm.where(clazz).equalTo(STRING_PRIMARY_KEY, id).count() != 0;
  }

  @Override
  public Observable<Void> createOrUpdateAll(final List<E> entities) {
    // For an empty list this emits one null and completes at once, without opening Realm or
    // publishing any action.
    if (entities.isEmpty()) {
      return Observable.just(null);
    }

    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        Realm realm = getRealmInstance();
        final List<RepositoryAction> actions = new ArrayList<>();
        final List<T> tList = new ArrayList<>();
        for (E entity : entities) {
          // Existence is checked before the transaction so each entity gets the right action. For
          // example, if id 3 is stored and id 7 is not, the list [3, 7] yields Update(3) then
          // Add(7).
          RepositoryAction action = checkIfExists(realm, entity.getId())
              ? new RepositoryAction.Update(entity) : new RepositoryAction.Add(entity);
          tList.add(mapper.mapToRealm(entity));
          actions.add(action);
        }

        // All entities are written in a single transaction, so they are committed together.
        realm.executeTransaction(
            new Realm.Transaction() {
              @Override
              public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(tList);
              }
            }
        );
        subscriber.onNext(null);
        subscriber.onCompleted();

        // Actions are published after the subscriber has completed, one per entity, in list order.
        for (RepositoryAction action : actions) {
          actionPublishSubject.onNext(action);
        }
        realm.close();
      }
    })
        .subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<Void> delete(final long id) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {

        Realm realm = getRealmInstance();
        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            RealmResults<T> result = realm.where(clazz)
                .equalTo(STRING_PRIMARY_KEY, id).findAll();
            // Classes implementing IRealmCascade go through RealmUtils.deleteCascade for each
            // match; all other classes are removed directly.
            if (IRealmCascade.class.isAssignableFrom(clazz)) {
              for (final T obj : result) {
                RealmUtils.deleteCascade(obj);
              }
            } else {
              result
                  .deleteAllFromRealm();
            }
          }
        });
        subscriber.onNext(null);
        subscriber.onCompleted();

        // A Delete action is published even when no row had this id.
        actionPublishSubject.onNext(new RepositoryAction.Delete(id));
        realm.close();
      }
    })
        .subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<Void> deleteAll() {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        Realm realm = getRealmInstance();
        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            // Removes only objects of this repository's class, unlike resetAll, which clears the
            // whole configuration.
            realm.delete(clazz);
          }
        });
        subscriber.onNext(null);
        subscriber.onCompleted();

        actionPublishSubject.onNext(new RepositoryAction.DeleteAll());
        realm.close();
      }
    })
        .subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
        .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
  }

  @Override
  public Observable<RepositoryAction> getRepositoryActionObservable() {
    // Buffers actions for subscribers that request fewer items than are being published, instead
    // of failing with a backpressure error.
    return actionPublishSubject.asObservable().onBackpressureBuffer();
  }

  @Override
  public Observable<E> getOnAddObservable() {
    return getRepositoryActionObservable().filter(new Func1<RepositoryAction, Boolean>() {
      @Override
      public Boolean call(RepositoryAction repositoryAction) {
        return repositoryAction.getAction().equals(RepositoryAction.Action.Add);
      }
    }).map(new Func1<RepositoryAction, E>() {
      @Override
      public E call(RepositoryAction repositoryAction) {
        // Unchecked cast; it relies on Add and Update actions carrying the entity of type E.
        return (E) repositoryAction.getObject();
      }
    });
  }

  @Override
  public Observable<E> getOnUpdateObservable() {
    return getRepositoryActionObservable().filter(new Func1<RepositoryAction, Boolean>() {
      @Override
      public Boolean call(RepositoryAction repositoryAction) {
        return repositoryAction.getAction().equals(RepositoryAction.Action.Update);
      }
    }).map(new Func1<RepositoryAction, E>() {
      @Override
      public E call(RepositoryAction repositoryAction) {
        return (E) repositoryAction.getObject();
      }
    });
  }

  @Override
  public Observable<Long> getOnDeleteObservable() {
    return getRepositoryActionObservable().filter(new Func1<RepositoryAction, Boolean>() {
      @Override
      public Boolean call(RepositoryAction repositoryAction) {
        return repositoryAction.getAction().equals(RepositoryAction.Action.Delete);
      }
    }).map(new Func1<RepositoryAction, Long>() {
      @Override
      public Long call(RepositoryAction repositoryAction) {
        // The cast relies on Delete actions carrying the id as a Long.
        return (Long) repositoryAction.getObject();
      }
    });
  }

  // --------------------------------------------------------------------------------------------
  // Implementation specific methods
  // --------------------------------------------------------------------------------------------


  protected Realm getRealmInstance() {
    // Realm.init runs on every call, before getInstance, using the context held by the base class.
    Realm.init(getContext());
    return Realm.getInstance(realmConfiguration);
  }

  @Override
  public Observable<Void> clear() {
    // Because this delegates to deleteAll, clearing also publishes a DeleteAll action.
    return deleteAll();
  }
}
