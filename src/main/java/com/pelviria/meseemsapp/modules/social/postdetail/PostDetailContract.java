/*
 * Declares both sides of the post detail screen: what the presenter may ask the screen to show,
 * and what the screen may ask the presenter to do. Each side extends a base contract and a post
 * contract, and through these Actions inherits the vote, favorite, report, delete and navigation
 * calls.
 */
package com.pelviria.meseemsapp.modules.social.postdetail;

import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;

public interface PostDetailContract {

    interface View extends BaseView, PostContract.View {

        void hideLoadingIndicator();

        void showPostDetail(RetrievePostResponse retrievePostResponse);

        void showReplyDetail(RetrievePostResponse retrievePostResponse);

        void showTopicScreen(long id);

        void toggleReplies(int position);

        void setFocusOnCommentFooterField();

        void showSuccessSubmittingReply();

        void showErrorSubmittingReply();

        void showNonInteractiveMessage(int idString);

        void showErrorDisplayedMessage(String message);

        void showErrorMessage(Throwable t);

        void showThatWrittenReplyIsInvalid();

        void showThatIsSubmittingReply();

        void disableScreenshot();
    }

    interface Actions extends BaseActions, PostContract.Actions {

        void loadReplyPost(long id);

        void loadPost();

        void toggleReplies(int position);

        void navigateToTopic(long id);

        void checkPrivateTopic(long topicId);

        void submitReply(String body);

        void setFocusOnCommentFooterField();

        /**
         * Overloads the inherited editReply: this one takes only the new text, not a view model
         * and a post id.
         */
        void editReply(String body);
    }

}
