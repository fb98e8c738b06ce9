/*
 * Converts order notifications between the domain entity and its Realm storage model in both
 * directions, copying id, order id, creation date, title, message and read flag one field at a
 * time. The two no-argument methods wrap the single-argument ones in Func1 objects, so the same
 * conversion can be passed straight to RxJava operators such as map.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.loyalty.OrderNotification;
import com.pelviria.library.storage.realm.models.RealmOrderNotification;

import rx.functions.Func1;

public class RealmOrderNotificationMapper implements RealmMapper<OrderNotification, RealmOrderNotification> {
    @Override
    public OrderNotification mapToEntity(RealmOrderNotification realmOrderNotification) {
        // Arguments are positional and must follow the OrderNotification constructor's order,
        // ending with title, message and read flag; swapping two arguments of the same type would
        // still compile but would mix up the fields.
        return new OrderNotification(realmOrderNotification.getId(), realmOrderNotification.getOrderId(),
                realmOrderNotification.getCreationDate(), realmOrderNotification.getTitle(), realmOrderNotification.getMessage(), realmOrderNotification.isRead());
    }

    @Override
    public RealmOrderNotification mapToRealm(OrderNotification orderNotification) {
        // A plain new Realm object that is not attached to any Realm here, so the caller has to
        // persist it.
        RealmOrderNotification realmOrderNotification = new RealmOrderNotification();
        realmOrderNotification.setId(orderNotification.getId());
        realmOrderNotification.setOrderId(orderNotification.getOrderId());
        realmOrderNotification.setCreationDate(orderNotification.getCreationDate());
        realmOrderNotification.setMessage(orderNotification.getMessage());
        realmOrderNotification.setTitle(orderNotification.getTitle());
        realmOrderNotification.setRead(orderNotification.isRead());
        return realmOrderNotification;
    }

    @Override
    public Func1<RealmOrderNotification, OrderNotification> mapToEntity() {
        // Each call returns a new anonymous Func1 that delegates to the single-argument overload,
        // so the conversion logic lives in one place.
        return new Func1<RealmOrderNotification, OrderNotification>() {
            @Override
            public OrderNotification call(RealmOrderNotification realmOrderNotification) {
                return mapToEntity(realmOrderNotification);
            }
        };
    }

    @Override
    public Func1<OrderNotification, RealmOrderNotification> mapToRealm() {
        return new Func1<OrderNotification, RealmOrderNotification>() {
            @Override
            public RealmOrderNotification call(OrderNotification orderNotification) {
                return mapToRealm(orderNotification);
            }
        };
    }
}
