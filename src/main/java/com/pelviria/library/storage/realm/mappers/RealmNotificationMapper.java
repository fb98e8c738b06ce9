/*
 * Converts Notification domain objects to RealmNotification rows and back, copying id, creation
 * date, title, message, read flag and event code field for field. The Func1 variants wrap the
 * direct methods so they can be passed to RxJava 1 map operators.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.library.storage.realm.models.RealmNotification;

import rx.functions.Func1;

public class RealmNotificationMapper implements RealmMapper<Notification, RealmNotification> {

    @Override
    public Notification mapToEntity(RealmNotification realmNotification) {
        return new Notification(realmNotification.getId(), realmNotification.getCreationDate(),
                realmNotification.getTitle(), realmNotification.getMessage(),
                realmNotification.isRead(), realmNotification.getEventCode());
    }

    @Override
    public RealmNotification mapToRealm(Notification entity) {
        // Returns an unmanaged object, which is stored only once a caller copies it into a Realm.
        RealmNotification target = new RealmNotification();
        target.setId(entity.getId());
        target.setCreationDate(entity.getCreationDate());
        target.setMessage(entity.getMessage());
        target.setTitle(entity.getTitle());
        target.setRead(entity.isRead());
        target.setEventCode(entity.getEventCode());
        return target;
    }

    @Override
    public Func1<RealmNotification, Notification> mapToEntity() {
        // A new Func1 is created on each call and holds no state beyond the enclosing mapper.
        return new Func1<RealmNotification, Notification>() {
            @Override
            public Notification call(RealmNotification realmNotification) {
                return mapToEntity(realmNotification);
            }
        };
    }

    @Override
    public Func1<Notification, RealmNotification> mapToRealm() {
        return new Func1<Notification, RealmNotification>() {
            @Override
            public RealmNotification call(Notification notification) {
                return mapToRealm(notification);
            }
        };
    }
}
