/*
 * Converts an FAQ item tree between its DTO, entity and model forms, recursing into children so a
 * nested hierarchy is copied whole. Each method builds the children list first, then the node, so
 * the result mirrors the input's depth and sibling order. Ids become UUIDs on the way into the
 * entity and strings again on the way out.
 */
package com.pelviria.domain.networking.faq.mappers;

import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.domain.networking.faq.dtos.FaqItemDto;
import com.pelviria.domain.usecases.models.FaqItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FaqItemMapper {

    /**
     * Depth-first: each child is fully mapped before the parent is built, so a very deep tree
     * costs stack depth proportional to its height.
     */
    public static FaqItemModel mapEntityToModel(FaqItem entity){

        // Always a new list, so the model never shares the entity's child collection.
        List<FaqItemModel> children = new ArrayList<>();

        // A null child list yields an empty list, so a leaf model has no null children.
        if(entity.getChildren() != null) {
            for (FaqItem item : entity.getChildren()) {
                children.add(mapEntityToModel(item));
            }
        }

        return FaqItemModel.Builder
                .newBuilder()
                .withId(entity.getId().toString())
                .withParentId(entity.getParentId().toString())
                .withParentTitle(entity.getParentTitle())
                .withTitle(entity.getTitle())
                .withItemType(entity.getItemType())
                .withChildren(children)
                .build();
    }

    /**
     * Ids are parsed with UUID.fromString at every level, so one malformed id anywhere in the
     * subtree throws and no entity is returned.
     */
    public static FaqItem mapDtoToEntity(FaqItemDto dto){

        List<FaqItem> children = new ArrayList<>();

        // Null Children from the payload is normalised to an empty list for the entity.
        if(dto.Children != null) {
            for (FaqItemDto item : dto.Children) {
                children.add(mapDtoToEntity(item));
            }
        }

        return FaqItem.Builder
                .newBuilder()
                .withId(UUID.fromString(dto.Id))
                .withParentId(UUID.fromString(dto.ParentId))
                .withParentTitle(dto.ParentTitle)
                .withTitle(dto.Title)
                .withItemType(dto.Type)
                .withChildren(children)
                .build();
    }
}
