package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.ranking.Ranking;
import com.pelviria.domain.repositories.account.RankingRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

/**
 * Binds the generic in-memory repository to Ranking entities for the RankingRepository contract.
 * It adds no members, so its storage and lookups come from AbstractRepositoryInMemory.
 */
public class RankingRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Ranking>
        implements RankingRepository {

    public RankingRepositoryInMemoryImpl(Context context) {
        super(context);
    }
}
