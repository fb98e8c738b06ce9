/*
 * Converts FAQ content in two directions with static methods: a DTO becomes a FaqContent entity,
 * and an entity becomes a FaqContentModel. Ids travel as strings in the DTO and model but as UUIDs
 * in the entity.
 */
package com.pelviria.domain.networking.faq.mappers;

import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.domain.networking.faq.dtos.FaqContentDto;
import com.pelviria.domain.usecases.models.FaqContentModel;

import java.util.UUID;

public class FaqContentMapper {

    /**
     * Needs non-null id and parent id; UUID.toString yields the lowercase canonical form, so an id
     * that arrived in uppercase comes back lowercase.
     */
    public static FaqContentModel mapEntityToModel(FaqContent entity){

        return FaqContentModel.Builder
                .newBuilder()
                .withId(entity.getId().toString())
                .withParentId(entity.getParentId().toString())
                .withParentTitle(entity.getParentTitle())
                .withTitle(entity.getTitle())
                .withContent(entity.getContent())
                .withUserVote(entity.getUserVote())
                .build();
    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed Id or ParentId and fails on
     * null, so the whole mapping aborts rather than producing a partial entity.
     */
    public static FaqContent mapDtoToEntity(FaqContentDto dto){

        return FaqContent.Builder
                .newBuilder()
                .withId(UUID.fromString(dto.Id))
                .withParentId(UUID.fromString(dto.ParentId))
                .withParentTitle(dto.ParentTitle)
                .withTitle(dto.Title)
                .withContent(dto.Content)
                .withUserVote(dto.UserVote)
                .build();
    }
}
