/*
 * Converts Alert domain objects to RealmAlert rows and back. The property map is flattened into a
 * RealmList of key/value RealmAlertProperties entries on the way out and rebuilt on the way in.
 * The Func1 variants wrap the direct methods so they can be passed to RxJava 1 map operators.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.library.storage.realm.models.RealmAlert;
import com.pelviria.library.storage.realm.models.RealmAlertProperties;

import io.realm.RealmList;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Func1;

public class RealmAlertMapper implements RealmMapper<Alert, RealmAlert> {

    @Override
    public Alert mapToEntity(RealmAlert realmAlert) {
        // LinkedHashMap keeps the stored list order; a repeated key keeps its first position but
        // takes the later value.
        Map<String, String> propertyMap = new LinkedHashMap<>();
        for (RealmAlertProperties property : realmAlert.getProperties()) {
            propertyMap.put(property.getKey(), property.getValue());
        }
        return new Alert(realmAlert.getId(), realmAlert.getCreationDate(),
                realmAlert.getMessage(), realmAlert.getEventCode(),
                realmAlert.isRead(), propertyMap);
    }

    @Override
    public RealmAlert mapToRealm(Alert entity) {
        RealmAlert target = new RealmAlert();
        target.setId(entity.getId());
        target.setCreationDate(entity.getCreationDate());
        target.setEventCode(entity.getEventCode());
        target.setMessage(entity.getMessage());
        target.setRead(entity.isRead());
        // Builds new unmanaged RealmAlertProperties objects in the map's iteration order; they
        // enter the database only when the parent RealmAlert is copied into a Realm.
        RealmList<RealmAlertProperties> propertiesList = new RealmList<>();
        for (Map.Entry<String, String> property : entity.getProperties().entrySet()) {
            RealmAlertProperties realmProperties = new RealmAlertProperties();
            realmProperties.setKey(property.getKey());
            realmProperties.setValue(property.getValue());
            propertiesList.add(realmProperties);
        }
        target.setProperties(propertiesList);
        return target;
    }

    @Override
    public Func1<RealmAlert, Alert> mapToEntity() {
        return new Func1<RealmAlert, Alert>() {
            @Override
            public Alert call(RealmAlert realmAlert) {
                return mapToEntity(realmAlert);
            }
        };
    }

    @Override
    public Func1<Alert, RealmAlert> mapToRealm() {
        return new Func1<Alert, RealmAlert>() {
            @Override
            public RealmAlert call(Alert alert) {
                return mapToRealm(alert);
            }
        };
    }
}
