/*
 * Binds the generic in-memory repository to NewPost entities for the NewPostRepository contract.
 * It adds no members, so its storage and lookups come from AbstractRepositoryInMemory.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.social.NewPost;
import com.pelviria.domain.repositories.social.NewPostRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

public class NewPostRepositoryInMemoryImpl extends AbstractRepositoryInMemory<NewPost>
        implements NewPostRepository {

    public NewPostRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
