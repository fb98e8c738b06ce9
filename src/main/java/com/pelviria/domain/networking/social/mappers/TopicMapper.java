/*
 * Converts a topic DTO into a Topic entity, and a Topic entity into a view model, each through the
 * target type's builder.
 */
package com.pelviria.domain.networking.social.mappers;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.networking.social.dtos.TopicDto;
import com.pelviria.domain.usecases.models.TopicModel;

public class TopicMapper {

    public static Topic mapToEntity(TopicDto dto) {
        // Subscription is hard-set to false rather than read from the DTO, so every entity built
        // here starts unsubscribed.
        return Topic.Builder.newBuilder()
            .withId(dto.getId())
            .withName(dto.getName())
            .withDescription(dto.getDescription())
            .withIconUrl(dto.getIconUrl())
            .withCoverImageUrl(dto.getCoverImageUrl())
            .withFilters(dto.getFilters())
            .isSubscribed(false)
            .isPrivate(dto.isPrivate())
        .build();
    }

    public static TopicModel mapToModel(Topic topic) {
        // Filters are not carried into the model, and the subscription state is copied from the
        // entity.
        return TopicModel.Builder.newBuilder()
            .withSubscribed(topic.getSubscribed())
            .withName(topic.getName())
            .withId(topic.getId())
            .withIconUrl(topic.getIconUrl())
            .withDescription(topic.getDescription())
            .withCoverImageUrl(topic.getCoverImageUrl())
            .isPrivate(topic.isPrivate())
        .build();
    }
}
