/*
 * Extends the shared Repository for Post with an RxJava 1 lookup by position index and a count
 * returned directly as an int.
 */
package com.pelviria.domain.repositories.social;

import com.pelviria.domain.entities.social.Post;
import com.pelviria.domain.repositories.Repository;

import rx.Observable;

public interface PostRepository extends Repository<Post> {

    Observable<Post> findByPosition(int position);

    int getCount();
}
