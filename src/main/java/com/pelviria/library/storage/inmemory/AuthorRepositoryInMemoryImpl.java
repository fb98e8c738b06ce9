/*
 * Binds the generic in-memory repository to Author entities for the AuthorRepository contract. It
 * adds no members, so its storage and lookups come from AbstractRepositoryInMemory.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.social.Author;
import com.pelviria.domain.repositories.social.AuthorRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

public class AuthorRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Author>
        implements AuthorRepository {

    public AuthorRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
