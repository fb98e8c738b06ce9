/*
 * Flags a post: a BaseSubmitVoteUseCase fixed to VoteDto.Type.FLAG, so execute rejects flagging
 * one's own post, submits the flag and dispatches FLAG as the post change.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.VoteDto;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

public class ReportPostUseCase extends BaseSubmitVoteUseCase {

    public ReportPostUseCase(ExecutionSchedulersRx2 rx,
                               PostsChangesDispatcher dispatcher,
                               SocialApiService service) {
        super(rx, dispatcher, service, VoteDto.Type.FLAG);
    }
}
