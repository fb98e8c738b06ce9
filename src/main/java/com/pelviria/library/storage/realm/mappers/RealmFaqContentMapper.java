/*
 * Converts FaqContent domain objects to RealmFaqContent rows and back, storing the UUID id and
 * parentId as strings. mapToEntity parses them with UUID.fromString, which throws
 * IllegalArgumentException on a malformed string. mapToRealm stamps lastUpdatedDate with the
 * current time on each call. The Func1 variants wrap the direct methods for RxJava 1.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.library.storage.realm.models.RealmFaqContent;

import java.util.Date;
import java.util.UUID;

import rx.functions.Func1;

public class RealmFaqContentMapper implements GlobalIdentifierRealmMapper<FaqContent, RealmFaqContent> {

    @Override
    public FaqContent mapToEntity(RealmFaqContent realmObject) {
        return FaqContent.Builder.newBuilder()
                .withId(UUID.fromString(realmObject.getId()))
                .withParentId(UUID.fromString(realmObject.getParentId()))
                .withParentTitle(realmObject.getParentTitle())
                .withTitle(realmObject.getTitle())
                .withContent(realmObject.getContent())
                .withUserVote(realmObject.getUserVote())
                .build();
    }

    @Override
    public RealmFaqContent mapToRealm(FaqContent entity) {
        RealmFaqContent target = new RealmFaqContent();
        // A null id or parentId throws NullPointerException here, since toString is called on it
        // directly.
        target.setId(entity.getId().toString());
        target.setParentId(entity.getParentId().toString());
        target.setTitle(entity.getTitle());
        target.setParentTitle(entity.getParentTitle());
        target.setContent(entity.getContent());
        target.setUserVote(entity.getUserVote());
        // Every mapping takes a new timestamp, so saving an unchanged entity again still moves
        // this date forward.
        target.setLastUpdatedDate(new Date());
        return target;
    }

    @Override
    public Func1<RealmFaqContent, FaqContent> mapToEntity() {
        return new Func1<RealmFaqContent, FaqContent>() {
            @Override
            public FaqContent call(RealmFaqContent realmObject) {
                return mapToEntity(realmObject);
            }
        };
    }

    @Override
    public Func1<FaqContent, RealmFaqContent> mapToRealm() {
        return new Func1<FaqContent, RealmFaqContent>() {
            @Override
            public RealmFaqContent call(FaqContent entity) {
                return mapToRealm(entity);
            }
        };
    }
}
