/*
 * Binds the generic in-memory repository to Topic entities for the TopicRepository contract. It
 * adds no members, so its storage and lookups come from AbstractRepositoryInMemory.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.repositories.social.TopicRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

public class TopicRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Topic>
        implements TopicRepository {

    public TopicRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
