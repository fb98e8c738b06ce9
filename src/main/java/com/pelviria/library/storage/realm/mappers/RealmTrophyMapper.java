/*
 * Converts trophies between the domain entity and the Realm model in both directions. Each
 * direction covers id, name, description, category, icon URL, awarded flag, award date and new
 * flag. The Func1 factories wrap both conversions for use in RxJava operators.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.library.storage.realm.models.RealmTrophy;

import rx.functions.Func1;

public class RealmTrophyMapper implements RealmMapper<Trophy, RealmTrophy> {

    @Override
    public Trophy mapToEntity(RealmTrophy realmTrophy) {
        // Arguments are positional and must follow the Trophy constructor's order: id, name,
        // description, category, icon URL, awarded flag, award date, new flag.
        return new Trophy(
                realmTrophy.getId(),
                realmTrophy.getName(),
                realmTrophy.getDescription(),
                realmTrophy.getCategory(),
                realmTrophy.getIconUrl(),
                realmTrophy.isAwarded(),
                realmTrophy.getDateAwarded(),
                realmTrophy.isNew());
    }

    @Override
    public RealmTrophy mapToRealm(Trophy trophy) {
        // The eight setters match the eight constructor arguments above, so every field
        // round-trips. The object is not persisted here.
        RealmTrophy realmTrophy = new RealmTrophy();
        realmTrophy.setId(trophy.getId());
        realmTrophy.setAwarded(trophy.isAwarded());
        realmTrophy.setCategory(trophy.getCategory());
        realmTrophy.setDateAwarded(trophy.getDateAwarded());
        realmTrophy.setDescription(trophy.getDescription());
        realmTrophy.setName(trophy.getName());
        realmTrophy.setIconUrl(trophy.getIconUrl());
        realmTrophy.setIsNew(trophy.isNew());
        return realmTrophy;
    }

    @Override
    public Func1<RealmTrophy, Trophy> mapToEntity() {
        // Each call returns a new wrapper that forwards to mapToEntity(RealmTrophy).
        return new Func1<RealmTrophy, Trophy>() {
            @Override
            public Trophy call(RealmTrophy realmTrophy) {
                return mapToEntity(realmTrophy);
            }
        };
    }

    @Override
    public Func1<Trophy, RealmTrophy> mapToRealm() {
        return new Func1<Trophy, RealmTrophy>() {
            @Override
            public RealmTrophy call(Trophy trophy) {
                return mapToRealm(trophy);
            }
        };
    }
}
