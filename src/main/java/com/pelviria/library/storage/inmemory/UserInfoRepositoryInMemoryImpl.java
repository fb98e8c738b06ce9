/*
 * Binds the generic in-memory repository to UserInfo entities for the UserInfoRepository contract.
 * It adds no members, so its storage and lookups come from AbstractRepositoryInMemory.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.ranking.UserInfo;
import com.pelviria.domain.repositories.account.UserInfoRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

public class UserInfoRepositoryInMemoryImpl extends AbstractRepositoryInMemory<UserInfo>
        implements UserInfoRepository {

    public UserInfoRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
