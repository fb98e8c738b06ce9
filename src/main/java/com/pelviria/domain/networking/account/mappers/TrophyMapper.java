/*
 * Turns a trophy DTO into a domain Trophy by passing its eight values to the constructor by
 * position. Several of them are Strings, so a swapped argument still compiles and silently mixes
 * up fields.
 */
package com.pelviria.domain.networking.account.mappers;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.networking.account.dtos.AppTrophyDto;

public class TrophyMapper {

    public static Trophy mapTrophy(AppTrophyDto appTrophyDto) {
        return new Trophy(
                appTrophyDto.getTrophyId(),
                appTrophyDto.getName(),
                appTrophyDto.getDescription(),
                appTrophyDto.getCategory(),
                appTrophyDto.getIconUrl(),
                appTrophyDto.isAwarded(),
                appTrophyDto.getDateAwarded(),
                appTrophyDto.isNew()
        );
    }

}
