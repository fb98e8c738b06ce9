/*
 * Undoes a vote of type VoteDto.Type.UPVOTE through BaseRemoveVoteUseCase, so execute calls
 * undoVote with UPVOTE and then dispatches action type UPVOTE plus one for the post at its list
 * position.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

public class RemoveRatingVoteUseCase extends BaseRemoveVoteUseCase {

    public RemoveRatingVoteUseCase(ExecutionSchedulersRx2 rx,
                                   PostsChangesDispatcher dispatcher,
                                   SocialApiService service) {
        super(rx, dispatcher, service, VoteDto.Type.UPVOTE);
    }

}
