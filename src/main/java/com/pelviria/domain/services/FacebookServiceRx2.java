/*
 * Provides the Facebook cover and profile picture lookups in RxJava 2 form, each yielding one URL
 * string as a Single.
 */
package com.pelviria.domain.services;

import io.reactivex.Single;

public interface FacebookServiceRx2 {

    Single<String> getCoverUrl(String id);

    Single<String> getProfilePictureUrl(Single<String> id, int width, int height);
}
