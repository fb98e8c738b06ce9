/*
 * Static mappers that turn social DTOs into domain entities or view models through the targets'
 * builders or constructors. Author, profile, tag and vote DTOs are copied field by field. Tag
 * entities also map to tag models, one at a time over a list.
 */
package com.pelviria.domain.networking.social.mappers;

import com.pelviria.domain.entities.social.Author;
import com.pelviria.domain.entities.social.PostTag;
import com.pelviria.domain.entities.social.Vote;
import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.SocialProfileDto;
import com.pelviria.domain.networking.social.dtos.TagDto;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.domain.usecases.models.TagModel;

import java.util.ArrayList;
import java.util.List;

public class SocialMapper {

    /**
     * Copies all five author fields into the entity builder.
     */
    public static Author mapAuthor(AuthorDto dto) {
        return Author.Builder.builder()
                .withAppUserId(dto.AppUserId)
                .withFirstName(dto.FirstName)
                .withLastName(dto.LastName)
                .withNickname(dto.Nickname)
                .withFacebookId(dto.FacebookId)
            .build();
    }

    /**
     * Copies the same fields as mapAuthor but builds the view-model type instead of the entity.
     */
    private static AuthorModel mapAuthorModel(AuthorDto dto) {
        return AuthorModel.Builder.newBuilder()
                .withAppUserId(dto.AppUserId)
                .withFirstName(dto.FirstName)
                .withLastName(dto.LastName)
                .withNickname(dto.Nickname)
                .withFacebookId(dto.FacebookId)
            .build();
    }

    /**
     * The picture URL comes from the caller rather than from the DTO, and the DTO's FacebookId is
     * not passed to the builder.
     */
    public static SocialProfileModel mapSocialProfileModel(SocialProfileDto dto, String profilePictureUrl) {
        return SocialProfileModel.Builder.builder()
                .withFollowed(dto.Followed)
                .withFollowingCount(dto.FollowingCount)
                .withFollowersCount(dto.FollowersCount)
                .withAppUserId(dto.AppUserId)
                .withFirstName(dto.FirstName)
                .withLastName(dto.LastName)
                .withNickname(dto.Nickname)
                .withProfilePictureUrl(profilePictureUrl)
            .build();
    }

    public static PostTag mapTag(TagDto dto) {
        // Constructor order is name, type, description, post count, so it must stay matched to
        // PostTag's parameter order.
        return new PostTag(dto.Name, dto.Type, dto.Description, dto.PostCount);
    }

    private static TagModel mapTagModel(TagDto dto) {
        return TagModel.Builder.newBuilder()
                .withDescription(dto.Description)
                .withName(dto.Name)
                .withType(dto.Type)
                .withPostCount(dto.PostCount)
            .build();
    }

    public static Vote mapVote(VoteDto dto) {
        // Arguments go in the order post id, then user id, then vote type.
        return new Vote(dto.PostId, dto.AppUserId, dto.VoteType);
    }

    /**
     * Field copying is delegated to the builder's buildWithPostTag.
     */
    private static TagModel mapTagViewModel(PostTag tag) {
        return TagModel.Builder.newBuilder()
                .buildWithPostTag(tag)
            .build();
    }

    /**
     * Builds a new list in input order. An empty input gives an empty list. A null input throws
     * NullPointerException from the for-each loop.
     */
    public static List<TagModel> mapTags(List<PostTag> tags) {
        List<TagModel> tagModels = new ArrayList<>();

        for (PostTag tag : tags) {
            tagModels.add(mapTagViewModel(tag));
        }

        return tagModels;
    }
}
