/*
 * Binds the generic Repository to UserInfo entities and adds no operations of its own.
 */
package com.pelviria.domain.repositories.account;

import com.pelviria.domain.entities.ranking.UserInfo;
import com.pelviria.domain.repositories.Repository;

public interface UserInfoRepository extends Repository<UserInfo> {
}
