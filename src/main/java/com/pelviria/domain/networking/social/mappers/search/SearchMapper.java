/*
 * Converts social search responses into use-case output objects, with one public static method for
 * each kind of search: topic, profile, summary, type-ahead and post. Each method walks the lists
 * in the response and passes every element to one of three private converters. The converter
 * copies the DTO's fields into a model builder, and the results are collected into new ArrayLists.
 * A null list in the response becomes an empty list, not null. The class holds no fields, so the
 * methods share no state and can be called in any order.
 */
package com.pelviria.domain.networking.social.mappers.search;

import com.pelviria.domain.networking.social.dtos.AuthorDto;
import com.pelviria.domain.networking.social.dtos.PostSummaryDto;
import com.pelviria.domain.networking.social.dtos.TopicSummaryDto;
import com.pelviria.domain.networking.social.responses.PostSearchResponse;
import com.pelviria.domain.networking.social.responses.ProfileSearchResponse;
import com.pelviria.domain.networking.social.responses.SummarySearchResponse;
import com.pelviria.domain.networking.social.responses.TopicSearchResponse;
import com.pelviria.domain.networking.social.responses.TypeAheadSearchResponse;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.domain.usecases.models.PostSummaryModel;
import com.pelviria.domain.usecases.models.TopicSummaryModel;
import com.pelviria.domain.usecases.search.PostSearchOutput;
import com.pelviria.domain.usecases.search.ProfileSearchOutput;
import com.pelviria.domain.usecases.search.SummarySearchOutput;
import com.pelviria.domain.usecases.search.TopicSearchOutput;
import com.pelviria.domain.usecases.search.TypeAheadSearchOutput;

import java.util.ArrayList;
import java.util.List;

public class SearchMapper {
    /**
     * Copies the seven post fields one to one, with the DTO's Id becoming the model's post id.
     * postDto must be non-null, because its fields are read directly.
     */
    private static PostSummaryModel mapPostModel(PostSummaryDto postDto) {
        return PostSummaryModel.Builder.newBuilder()
                .withAppUserId(postDto.AppUserId)
                .withBody(postDto.Body)
                .withCreationDate(postDto.CreationDate)
                .withPostId(postDto.Id)
                .withTags(postDto.Tags)
                .withTitle(postDto.Title)
                .withTopicName(postDto.TopicName)
                .build();
    }

    /**
     * Copies five author fields, including FacebookId, into a new AuthorModel. It is shared by the
     * profile, post-author and app-user lists.
     */
    private static AuthorModel mapAuthorModel(AuthorDto profile) {
        return AuthorModel.Builder.newBuilder()
                .withAppUserId(profile.AppUserId)
                .withFacebookId(profile.FacebookId)
                .withFirstName(profile.FirstName)
                .withLastName(profile.LastName)
                .withNickname(profile.Nickname)
                .build();
    }

    /**
     * Builds a TopicSummaryModel from the topic's icon URL, id and name.
     */
    private static TopicSummaryModel mapTopicModel(TopicSummaryDto topic) {
        return TopicSummaryModel.Builder.newBuilder()
                .withIconUrl(topic.IconUrl)
                .withId(topic.Id)
                .withName(topic.Name)
                .build();
    }

    /**
     * Returns the mapped topics together with the next offset. A null response or null Result
     * gives an empty list and a next position of -1. For example, a Result with NextOffset 20 and
     * three topics yields three models and 20.
     */
    public static TopicSearchOutput mapTopicSearch(TopicSearchResponse response){
        List<TopicSummaryModel> topics        = new ArrayList<>();
        int                     nextPosition = -1;

        if(response != null) {
            if(response.Result != null) {
                // The offset is copied even when Topics is null, so an empty page still carries
                // the server's next position.
                nextPosition = response.Result.NextOffset;
                if (response.Result.Topics != null) {
                    for (TopicSummaryDto topic : response.Result.Topics) {
                        topics.add(mapTopicModel(topic));
                    }
                }
            }
        }

        return new TopicSearchOutput(topics, nextPosition);
    }

    /**
     * Maps each profile to an AuthorModel. A null response or null Profiles gives an empty list.
     */
    public static ProfileSearchOutput mapProfileSearch(ProfileSearchResponse response){
        ArrayList<AuthorModel> profiles = new ArrayList<>();

        if(response != null) {
            if (response.Profiles != null) {
                for (AuthorDto profile : response.Profiles) {
                    profiles.add(mapAuthorModel(profile));
                }
            }
        }

        return new ProfileSearchOutput(profiles);
    }

    /**
     * Maps four independent lists. A null list becomes empty while the others are still mapped.
     * response must be non-null, because its fields are read directly.
     */
    public static SummarySearchOutput mapSummarySearch(SummarySearchResponse response){
        ArrayList<PostSummaryModel>     posts           = new ArrayList<>();
        ArrayList<AuthorModel>          postsAuthors    = new ArrayList<>();
        ArrayList<AuthorModel>          appUsers        = new ArrayList<>();
        ArrayList<TopicSummaryModel>    topics          = new ArrayList<>();

        if(response.Posts != null) {
            for (PostSummaryDto postDto : response.Posts) {
                posts.add(mapPostModel(postDto));
            }
        }

        if(response.PostsAuthors != null) {
            for (AuthorDto profile : response.PostsAuthors) {
                postsAuthors.add(mapAuthorModel(profile));
            }
        }

        if(response.AppUsers != null) {
            for (AuthorDto profile : response.AppUsers) {
                appUsers.add(mapAuthorModel(profile));
            }
        }

        if(response.Topics != null) {
            for (TopicSummaryDto topic : response.Topics) {
                topics.add(mapTopicModel(topic));
            }
        }

        // The argument order is posts, post authors, app users, then topics. Both author lists
        // have the same type, so swapping them would still compile.
        return new SummarySearchOutput(posts, postsAuthors,  appUsers, topics);
    }

    /**
     * Maps app users and topics, and each null list becomes empty. response must be non-null,
     * because its fields are read directly.
     */
    public static TypeAheadSearchOutput mapTypeAheadSearch(TypeAheadSearchResponse response){

        ArrayList<AuthorModel> appUsers = new ArrayList<>();
        if(response.AppUsers != null) {
            for(AuthorDto profile : response.AppUsers) {
                appUsers.add(mapAuthorModel(profile));
            }
        }

        ArrayList<TopicSummaryModel> topics = new ArrayList<>();
        if(response.Topics != null) {
            for(TopicSummaryDto topic : response.Topics){
                topics.add(mapTopicModel(topic));
            }
        }

        // ResultsOrdering is passed through unchanged, including null.
        return new TypeAheadSearchOutput(appUsers, topics, response.ResultsOrdering);
    }

    /**
     * A null response or a null list gives empty results. The response is checked separately for
     * authors and for posts, so each list is mapped independently.
     */
    public static PostSearchOutput mapPostSearch(PostSearchResponse response){
        ArrayList<AuthorModel> profiles = new ArrayList<>();
        if(response != null) {
            if (response.PostsAuthors != null) {
                for (AuthorDto profile : response.PostsAuthors) {
                    profiles.add(mapAuthorModel(profile));
                }
            }
        }

        ArrayList<PostSummaryModel> posts = new ArrayList<>();
        if(response != null) {
            if (response.Posts != null) {
                for (PostSummaryDto postDto : response.Posts) {
                    posts.add(mapPostModel(postDto));
                }
            }
        }

        // Posts come first and authors second, the reverse of the order in which they were built.
        return new PostSearchOutput(posts, profiles);
    }
}
