/*
 * Builds Facebook image URLs with RxJava 1. getProfilePictureUrl formats a Graph API picture URL
 * from a Facebook id and the requested size. getCoverUrl runs a blocking Graph request for the
 * profile's cover field, parses the raw JSON with Gson and returns the cover source URL. The
 * picture URL is an empty string for a null or empty id, and the cover URL is an empty string when
 * any step of its chain fails.
 */
package com.pelviria.library.appservices.impl;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.pelviria.domain.networking.facebook.FacebookCoverBodyDto;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.account.exceptions.FacebookAccountNotSynchronizedException;
import com.pelviria.domain.utils.StringUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

public class FacebookServiceImpl implements FacebookService {

    private Gson gson = new Gson();

    @Override
    public Observable<String> getProfilePictureUrl(Observable<String> facebookIdObservable, final int width, final int height) {
        // zip pairs the first id with the width and height, which each emit once, so at most one
        // URL is produced. first() makes the result fail with an error if the id stream completes
        // without emitting.
        return Observable.zip(
                facebookIdObservable,
                Observable.just(width),
                Observable.just(height),
                new Func3<String, Integer, Integer, String>() {
                    @Override
                    public String call(String facebookId, Integer pictureWidth, Integer pictureHeight) {
                        // A null or empty id gives an empty string instead of a URL with no id.
                        // Otherwise the id "123" with 200 and 100 fills the three placeholders in
                        // that order.
                        if(StringUtils.isNullOrEmpty(facebookId)) {
                            return "";
                        }
                        return String.format("https://graph.facebook.com/%s/picture?width=%d&height=%d",
                                facebookId, pictureWidth, pictureHeight);
                    }
                })
                .first();
    }

    @Override
    public Observable<String> getCoverUrl(String profileId) {

        return Observable.just(profileId)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String profileId) {
                        // A missing profile id or a missing current access token becomes
                        // FacebookAccountNotSynchronizedException. The final onErrorReturn turns
                        // it into an empty string.
                        if (profileId == null || profileId.isEmpty() || AccessToken.getCurrentAccessToken() == null) {
                            return Observable.error(new FacebookAccountNotSynchronizedException());
                        }
                        return Observable.just(profileId);
                    }
                })
                .map(new Func1<String, GraphRequest>() {
                    @Override
                    public GraphRequest call(String profileId) {
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "cover");
                        // The access token is read again here. The profile id is the Graph path,
                        // and only the cover field is requested.
                        return new GraphRequest(
                                AccessToken.getCurrentAccessToken(),
                                profileId,
                                parameters,
                                HttpMethod.GET);
                    }
                })
                .map(new Func1<GraphRequest, GraphResponse>() {
                    @Override
                    public GraphResponse call(GraphRequest graphRequest) {
                        // executeAndWait blocks until the response arrives. This chain sets no
                        // scheduler, so it blocks the thread that subscribes.
                        return graphRequest.executeAndWait();
                    }
                })
                .map(new Func1<GraphResponse, FacebookCoverBodyDto>() {
                    @Override
                    public FacebookCoverBodyDto call(GraphResponse graphResponse) {
                        // If the response has no raw body or no cover object, this or the next
                        // step yields null or throws, and the chain ends in the empty-string
                        // fallback.
                        return gson.fromJson(graphResponse.getRawResponse(), FacebookCoverBodyDto.class);
                    }
                })
                .map(new Func1<FacebookCoverBodyDto, String>() {
                    @Override
                    public String call(FacebookCoverBodyDto facebookCoverBodyDto) {
                        return facebookCoverBodyDto.cover.source;
                    }
                })
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        return "";
                    }
                });
    }
}
