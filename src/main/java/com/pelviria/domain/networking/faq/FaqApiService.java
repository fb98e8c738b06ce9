/*
 * Declares the FAQ web endpoints as a Retrofit interface: each method posts its request object as
 * the body to "Faq/<action>" relative to the client's base URL. Retrieval calls return a Single
 * that emits one parsed response or an error, while the vote calls return a Completable that only
 * signals success or failure. Callers get nothing from the network until they subscribe.
 */
package com.pelviria.domain.networking.faq;

import com.pelviria.domain.networking.faq.requests.RetrieveContentRequest;
import com.pelviria.domain.networking.faq.requests.RetrieveItemRequest;
import com.pelviria.domain.networking.faq.requests.UnvoteContentRequest;
import com.pelviria.domain.networking.faq.requests.VoteContentRequest;
import com.pelviria.domain.networking.faq.responses.RetrieveContentResponse;
import com.pelviria.domain.networking.faq.responses.RetrieveItemResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaqApiService {

    String CONTROLLER = "Faq";

    String RETRIEVE_ITEM = "RetrieveFaqItem";
    String RETRIEVE_CONTENT = "RetrieveFaqContent";
    String VOTE_CONTENT = "VoteContent";
    String UNVOTE_CONTENT = "UnvoteContent";

    @POST(CONTROLLER + "/" + RETRIEVE_ITEM)
    Single<RetrieveItemResponse> retrieveItem(@Body RetrieveItemRequest request);

    @POST(CONTROLLER + "/" + RETRIEVE_CONTENT)
    Single<RetrieveContentResponse> retrieveContent(@Body RetrieveContentRequest request);

    @POST(CONTROLLER + "/" + VOTE_CONTENT)
    Completable voteContent(@Body VoteContentRequest request);

    @POST(CONTROLLER + "/" + UNVOTE_CONTENT)
    Completable unvoteContent(@Body UnvoteContentRequest request);
}
