/*
 * Removes a favorite: a BaseRemoveVoteUseCase fixed to VoteDto.Type.FAVORITE, so execute undoes
 * that vote type and then dispatches FAVORITE plus one for the post.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

public class UnfavoritePostUseCase extends BaseRemoveVoteUseCase {

    public UnfavoritePostUseCase(ExecutionSchedulersRx2 rx,
                                 PostsChangesDispatcher dispatcher,
                                 SocialApiService service) {
        super(rx, dispatcher, service, VoteDto.Type.FAVORITE);
    }
}
