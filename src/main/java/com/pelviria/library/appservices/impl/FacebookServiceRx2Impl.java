/*
 * Provides Facebook profile-picture and cover URL lookups as RxJava 2 Singles, with each step of
 * the chain built by a private factory method. getProfilePictureUrl zips the id Single with the
 * size into a Graph API picture URL. getCoverUrl checks the profile id and the current access
 * token, then runs a blocking Graph request for the cover field. It parses the response with Gson
 * and extracts the source URL, and any failure becomes an empty string.
 */
package com.pelviria.library.appservices.impl;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.pelviria.domain.networking.facebook.FacebookCoverBodyDto;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.account.exceptions.FacebookAccountNotSynchronizedException;
import com.pelviria.domain.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public class FacebookServiceRx2Impl implements FacebookServiceRx2 {

    private Gson gson = new Gson();

    @Override
    public Single<String> getProfilePictureUrl(Single<String> facebookIdObservable, final int width, final int height) {
        // The result waits for the id Single, while width and height are fixed values. An error
        // from the id Single fails the result, because this method applies no error fallback.
        return Single.zip(
                facebookIdObservable,
                Single.just(width),
                Single.just(height),
                getProfilePictureUrlString());
    }

    @Override
    public Single<String> getCoverUrl(String profileId) {
        // Single.just rejects null, so a null profileId throws as soon as getCoverUrl is called,
        // before the null check or the error fallback can apply. Otherwise the steps run in order
        // on the subscribing thread.
        return Single.just(profileId)
                .flatMap(getCurrentAccessToken())
                .map(createGraphRequest())
                .map(performGraphRequest())
                .map(mapToFacebookCoverBodyDto())
                .map(getFacebookCoverSource())
                .onErrorReturn(returnEmptyStringOnError());
    }

    private Function3<String, Integer, Integer, String> getProfilePictureUrlString() {
        return new Function3<String, Integer, Integer, String>() {
            @Override
            public String apply(String facebookId, Integer pictureWidth, Integer pictureHeight) {
                // A null or empty id returns an empty string. Otherwise the id, width and height
                // fill the placeholders in that order; for example, "42", 640 and 480 give the
                // path 42/picture with width=640 and height=480.
                if (StringUtils.isNullOrEmpty(facebookId)) {
                    return "";
                }
                return String.format("https://graph.facebook.com/%s/picture?width=%d&height=%d",
                        facebookId, pictureWidth, pictureHeight);
            }
        };
    }

    private Function<String, Single<String>> getCurrentAccessToken() {
        return new Function<String, Single<String>>() {
            @Override
            public Single<String> apply(String profileId) {
                // Rejects an empty id, or a missing current access token, with
                // FacebookAccountNotSynchronizedException; otherwise the id passes through
                // unchanged.
                if (profileId == null || profileId.isEmpty() || AccessToken.getCurrentAccessToken() == null) {
                    return Single.error(new FacebookAccountNotSynchronizedException());
                }
                return Single.just(profileId);
            }
        };
    }

    private Function<String, GraphRequest> createGraphRequest() {
        return new Function<String, GraphRequest>() {
            @Override
            public GraphRequest apply(String profileId) {
                Bundle parameters = new Bundle();
                parameters.putString("fields", "cover");
                // The current token is read again when the request is built. The profile id is the
                // Graph path, and only the cover field is requested.
                return new GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        profileId,
                        parameters,
                        HttpMethod.GET);
            }
        };
    }

    private Function<GraphRequest, GraphResponse> performGraphRequest() {
        return new Function<GraphRequest, GraphResponse>() {
            @Override
            public GraphResponse apply(GraphRequest graphRequest) {
                // Blocks until the Graph API responds. No scheduler is applied in this class, so
                // the subscribing thread waits.
                return graphRequest.executeAndWait();
            }
        };
    }

    private Function<GraphResponse, FacebookCoverBodyDto> mapToFacebookCoverBodyDto() {
        return new Function<GraphResponse, FacebookCoverBodyDto>() {
            @Override
            public FacebookCoverBodyDto apply(GraphResponse graphResponse) {
                // RxJava 2 map may not return null, so a null parse result from a missing raw body
                // fails the Single. The error is then turned into an empty string.
                return gson.fromJson(graphResponse.getRawResponse(), FacebookCoverBodyDto.class);
            }
        };
    }

    private Function<FacebookCoverBodyDto, String> getFacebookCoverSource() {
        return new Function<FacebookCoverBodyDto, String>() {
            @Override
            public String apply(FacebookCoverBodyDto facebookCoverBodyDto) {
                // A missing cover object throws here, and a null source also fails because map
                // rejects null. Both end in returnEmptyStringOnError.
                return facebookCoverBodyDto.cover.source;
            }
        };
    }

    private Function<Throwable, String> returnEmptyStringOnError() {
        return new Function<Throwable, String>() {
            @Override
            public String apply(Throwable throwable) {
                // Every error maps to a non-null empty string, so a subscribed getCoverUrl never
                // signals an error.
                return "";
            }
        };
    }
}
