/*
 * Copies eight trophy fields one-to-one in each direction, with a new object built per call on
 * both sides.
 */
package mapper;

import com.pelviria.domain.entities.account.Trophy;

import com.pelviria.library.storage.realm.models.RealmTrophy;

/**
 * Maps trophies to RealmTrophy and back.
 */
public class TrophyMapper implements Mapper<Trophy, RealmTrophy> {

    @Override
    public Trophy toDomain(RealmTrophy realmTrophy) {
        // Trophy's constructor order is id, name, description, category, icon URL, awarded flag,
        // award date, new flag.
        return new Trophy(
                realmTrophy.getId(),
                realmTrophy.getName(),
                realmTrophy.getDescription(),
                realmTrophy.getCategory(),
                realmTrophy.getIconUrl(),
                realmTrophy.isAwarded(),
                realmTrophy.getDateAwarded(),
                realmTrophy.isNew()
        );
    }

    @Override
    public RealmTrophy toRealm(Trophy trophy) {
        // Builds a new RealmTrophy on each call. Fields not set here keep whatever a fresh
        // RealmTrophy holds.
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
}
