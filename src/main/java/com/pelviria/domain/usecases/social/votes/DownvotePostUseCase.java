/*
 * Downvotes a post: a BaseSubmitVoteUseCase fixed to VoteDto.Type.DOWNVOTE, so execute rejects
 * own-post votes, submits a downvote and dispatches that same type as the post change.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

public class DownvotePostUseCase extends BaseSubmitVoteUseCase {

    public DownvotePostUseCase(ExecutionSchedulersRx2 rx,
                               PostsChangesDispatcher dispatcher,
                               SocialApiService service) {
        super(rx, dispatcher, service, VoteDto.Type.DOWNVOTE);
    }
}
