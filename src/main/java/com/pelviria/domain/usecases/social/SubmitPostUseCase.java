/*
 * Submits a post to the social API and, once the server answers, passes the returned post and its
 * author to observers of post changes. `execute` builds an RxJava 2 chain and adapts it to the
 * project's `Completable`. In that chain the caller's input is mapped into a request carrying the
 * post id fixed at construction, the request is sent through the API service, and the response
 * becomes a dispatcher notification before the chain completes. Work is subscribed on one injected
 * scheduler and its result is delivered on another, and nothing is sent until the returned
 * `Completable` is subscribed.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.TagDto;
import com.pelviria.domain.networking.social.requests.SubmitPostRequest;
import com.pelviria.domain.networking.social.responses.SubmitPostResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SubmitPostUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;
    private final PostsChangesDispatcher postsChangesDispatcher;
    /**
     * Written into every request this instance builds. It is boxed, so a null id goes into the
     * request unchanged.
     */
    private final Long postId;


    public SubmitPostUseCase(ExecutionSchedulersRx2 schedulers,
                             SocialApiService socialApiService,
                             PostsChangesDispatcher postsChangesDispatcher,
                             Long postId) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.postsChangesDispatcher = postsChangesDispatcher;
        this.postId = postId;
    }


    public Completable execute(SubmitPostInput submitPostInput) {
        // Adapts the RxJava 2 chain to the project's `Completable` type through
        // `ReactiveStreamConverter`.
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(submitPostInput));
    }


    private io.reactivex.Completable createRxCompletable(SubmitPostInput submitPostInput) {
        // `Single.just` throws `NullPointerException` at once for a null input, before `execute`
        // returns. The mapping, network call and notification run only on subscription, and an
        // error at any step skips the notification and reaches the subscriber on the observe
        // scheduler.
        return Single.just(submitPostInput)
                .map(createRequest())
                .flatMap(performRequest())
                .flatMapCompletable(notifyObservers())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }


    private Function<SubmitPostInput, SubmitPostRequest> createRequest() {
        return new Function<SubmitPostInput, SubmitPostRequest>() {
            @Override
            public SubmitPostRequest apply(SubmitPostInput submitPostInput) {
                SubmitPostRequest request = new SubmitPostRequest();
                request.Token = submitPostInput.getToken();
                request.Body = submitPostInput.getBody();
                request.Title = submitPostInput.getTitle();
                // `getTags` must not return null, because `mapTagDtoList` iterates the list
                // directly.
                request.Tags = mapTagDtoList(submitPostInput.getTags());
                // The target post comes from the use case's field, not from the input.
                request.PostId = postId;
                request.TopicId = submitPostInput.getTopicId();

                return request;
            }
        };
    }


    private Function<SubmitPostRequest, Single<SubmitPostResponse>> performRequest() {
        return new Function<SubmitPostRequest, Single<SubmitPostResponse>>() {
            @Override
            public Single<SubmitPostResponse> apply(SubmitPostRequest submitPostRequest) {
                return socialApiService.submitPost(submitPostRequest);
            }
        };
    }


    /**
     * Builds one `TagDto` per tag string, in input order. Only `Name` comes from the input and the
     * other fields get fixed defaults. For example, ["a","a"] gives two DTOs, both named "a",
     * because duplicates are kept. An empty list gives an empty list.
     */
    private List<TagDto> mapTagDtoList(List<String> tags) {
        List<TagDto> tagDtoList = new ArrayList<>();
        for (String tag : tags) {
            TagDto tagDto = new TagDto();
            tagDto.Type = 0;
            tagDto.Description = "";
            tagDto.PostCount = 0;
            tagDto.Name = tag;
            tagDtoList.add(tagDto);
        }
        return tagDtoList;
    }


    private Function<SubmitPostResponse, io.reactivex.Completable> notifyObservers() {
        return new Function<SubmitPostResponse, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(SubmitPostResponse response) {
                // Runs inside the chain before `complete()` is returned, so observers are told
                // before the subscriber sees completion. `response.Post` must be non-null here.
                postsChangesDispatcher.notifyObservers(
                        new PostChangesAction(
                                2000,
                                response.Post.getPostId(),
                                -1,
                                new PostChangesActionPayload(response.Post, response.Author)));

                return io.reactivex.Completable.complete();
            }
        };
    }


}
