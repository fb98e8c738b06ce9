/*
 * Favorites a post: a BaseSubmitVoteUseCase fixed to VoteDto.Type.FAVORITE, so execute rejects
 * own-post votes, submits the favorite and dispatches that same type as the post change.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

public class FavoritePostUseCase extends BaseSubmitVoteUseCase {

    public FavoritePostUseCase(ExecutionSchedulersRx2 rx,
                               PostsChangesDispatcher dispatcher,
                               SocialApiService service) {
        super(rx, dispatcher, service, VoteDto.Type.FAVORITE);
    }
}
