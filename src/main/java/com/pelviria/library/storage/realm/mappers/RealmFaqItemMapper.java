/*
 * Converts FaqItem trees to RealmFaqItem trees and back, recursing into the children before
 * building each parent. UUID ids are stored as strings and parsed back with UUID.fromString. A
 * null children list is treated as empty in both directions. Unlike the content mapper,
 * lastUpdatedDate is copied from the entity rather than set to the current time.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.library.storage.realm.models.RealmFaqItem;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.functions.Func1;

public class RealmFaqItemMapper implements GlobalIdentifierRealmMapper<FaqItem, RealmFaqItem> {

    @Override
    public FaqItem mapToEntity(RealmFaqItem realmObject) {
        // A root with one child that has two leaves maps the two leaves, then the child, then the
        // root; recursion depth equals the tree depth.
        List<FaqItem> childrenList = new ArrayList<>();
        if (realmObject.getChildren() != null) {
            for (RealmFaqItem child : realmObject.getChildren()) {
                FaqItem item = mapToEntity(child);
                childrenList.add(item);
            }
        }
        return FaqItem.Builder.newBuilder()
                .withId(UUID.fromString(realmObject.getId()))
                .withParentId(UUID.fromString(realmObject.getParentId()))
                .withParentTitle(realmObject.getParentTitle())
                .withTitle(realmObject.getTitle())
                .withItemType(realmObject.getItemType())
                .withChildren(childrenList)
                .build();
    }

    @Override
    public RealmFaqItem mapToRealm(FaqItem entity) {
        // Each child becomes its own unmanaged RealmFaqItem in this list, so the stored tree
        // mirrors the entity tree level by level.
        RealmList<RealmFaqItem> childrenList = new RealmList<>();
        if (entity.getChildren() != null) {
            for (FaqItem child : entity.getChildren()) {
                childrenList.add(mapToRealm(child));
            }
        }
        RealmFaqItem target = new RealmFaqItem();
        target.setId(entity.getId().toString());
        target.setParentId(entity.getParentId().toString());
        target.setTitle(entity.getTitle());
        target.setParentTitle(entity.getParentTitle());
        target.setItemType(entity.getItemType());
        target.setLastUpdatedDate(entity.getLastUpdatedDate());
        target.setChildren(childrenList);
        return target;
    }

    @Override
    public Func1<RealmFaqItem, FaqItem> mapToEntity() {
        return new Func1<RealmFaqItem, FaqItem>() {
            @Override
            public FaqItem call(RealmFaqItem realmObject) {
                return mapToEntity(realmObject);
            }
        };
    }

    @Override
    public Func1<FaqItem, RealmFaqItem> mapToRealm() {
        return new Func1<FaqItem, RealmFaqItem>() {
            @Override
            public RealmFaqItem call(FaqItem entity) {
                return mapToRealm(entity);
            }
        };
    }
}
