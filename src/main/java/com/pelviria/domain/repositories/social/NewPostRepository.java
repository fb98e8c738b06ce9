/*
 * Types the shared Repository contract to NewPost and adds no operations.
 */
package com.pelviria.domain.repositories.social;

import com.pelviria.domain.entities.social.NewPost;
import com.pelviria.domain.repositories.Repository;

public interface NewPostRepository extends Repository<NewPost> {
}
