/*
 * Resolves Facebook cover and profile picture URLs with RxJava 1. The picture call takes its id as
 * an Observable, together with the requested width and height.
 */
package com.pelviria.domain.services;

import rx.Observable;

public interface FacebookService {
    Observable<String> getCoverUrl(String id);
    Observable<String> getProfilePictureUrl(Observable<String> id, int width, int height);
}
