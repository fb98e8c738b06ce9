/*
 * Binds the generic Repository to Ranking entities without adding any operations.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.ranking.Ranking;
import com.pelviria.domain.repositories.Repository;

public interface RankingRepository extends Repository<Ranking> {
}
