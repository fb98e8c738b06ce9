/*
 * Types the shared Repository contract to Topic and adds no operations.
 */
package com.pelviria.domain.repositories.social;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.repositories.Repository;

public interface TopicRepository extends Repository<Topic> {
}
