/*
 * Turns the submit-post screen's requests into use case runs and sends each result back to the
 * view through a separate subscriber for each request. Loading profile information starts two
 * separate requests, one for the picture and one for the full name. Submitting adds the current
 * user's token to the body and topic, and topic loading is skipped for a null id. The presenter
 * holds only its collaborators, and subscribe and unsubscribe do nothing.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.social.SubmitPostInput;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.submitpost.subscribers.GetFacebookProfilePictureSubscriber;
import com.pelviria.meseemsapp.modules.social.submitpost.subscribers.GetFullUsernameSubscriber;

public class SubmitPostPresenter implements SubmitPostContract.Actions {

    private final SubmitPostContract.View view;
    private final SubmitPostUseCase submitPostUseCase;
    private final LoadTopicUseCase loadTopicUseCase;
    private final GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase;
    private final GetFullUsernameUseCase getFullUsernameUseCase;

    public SubmitPostPresenter(final SubmitPostContract.View view,
                               final SubmitPostUseCase submitPostUseCase,
                               final GetFacebookProfilePictureUrlUseCase getFacebookProfilePictureUrlUseCase,
                               final GetFullUsernameUseCase getFullUsernameUseCase,
                               final LoadTopicUseCase loadTopicUseCase) {
        this.view = view;
        this.submitPostUseCase = submitPostUseCase;
        this.getFacebookProfilePictureUrlUseCase = getFacebookProfilePictureUrlUseCase;
        this.getFullUsernameUseCase = getFullUsernameUseCase;
        this.loadTopicUseCase = loadTopicUseCase;
    }

    @Override
    public void loadProfileInformation() {
        this.getFacebookProfilePictureUrlUseCase.execute()
                .subscribe(new GetFacebookProfilePictureSubscriber(this.view));

        this.getFullUsernameUseCase.execute()
                .subscribe(new GetFullUsernameSubscriber(this.view));
    }

    @Override
    public void submitPost(String body, Long topicId) {
        // The token is read when submitPost is called, not at construction, so each post carries
        // the token that is current at sending time.
        SubmitPostInput input = new SubmitPostInput(PelviRiaAccountSDK.getUserToken(), body, topicId);
        this.submitPostUseCase.execute(input)
                .subscribe(new SubmitPostSubscriber(this.view));
    }

    @Override
    public void loadTopicInformation(Long topicId) {
        // A null id starts no request, so the topic label stays as it was.
        if (topicId != null) {
            this.loadTopicUseCase.execute(topicId).subscribe(new LoadTopicSubscriber(this.view));
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
