package mapper;

import com.pelviria.domain.entities.account.Trophy;

import app.survey.Media3;

/**
 * Maps trophies to Media3 and back.
 */
public class TrophyMapper implements Mapper<Trophy, Media3> {

    @Override
    public Trophy toDomain(Media3 realmTrophy) {
        // Passes the stored fields in the order the Trophy constructor takes them.
        return new Trophy(
                realmTrophy.getId(),
                realmTrophy.getName(),
                realmTrophy.getUrl(),
                realmTrophy.getMimeType(),
                realmTrophy.getCaption(),
                realmTrophy.isActive(),
                realmTrophy.getThumbnail(),
                realmTrophy.isUploaded()
        );
    }

    @Override
    public Media3 toRealm(Trophy trophy) {
        // Builds a new Media3 on each call. Fields not set here keep whatever a fresh Media3
        // holds.
        Media3 realmTrophy = new Media3();
        realmTrophy.setId(trophy.getId());
        realmTrophy.setAwarded(trophy.isAwarded());
        realmTrophy.setCategory(trophy.getCategory());
        realmTrophy.setDateAwarded(trophy.getDateAwarded());
        realmTrophy.setDescription(trophy.getDescription());
        realmTrophy.setName(trophy.getName());
        realmTrophy.setIconUrl(trophy.getIconUrl());
        return realmTrophy;
    }
}
