package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList;

import android.os.Bundle;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListPresenter;

/**
 * Lets the user pick one of the topics they are subscribed to, to post in it. With
 * "SUBMIT_DIRECTION" "GO_TO_SUBMIT" the post screen opens for the chosen topic; otherwise the
 * topic id goes back to the caller as in the full list.
 */
public class TopicSelectionSubscribedListActivity extends TopicSelectionFullListActivity {

    public static final String SUBMIT_DIRECTION = "SUBMIT_DIRECTION";
    public static final String GO_TO_SUBMIT = "GO_TO_SUBMIT";

    @Override
    protected TopicSelectionFullListPresenter createPresenter(Bundle createBundle) {
        return TopicSelectionSubscribedListRouter.createPresenter(createBundle);
    }

    @Override
    protected boolean isSelectionToPost() {
        return true;
    }

    @Override
    public void onTopicClick(TopicModel topicModel) {
        if (GO_TO_SUBMIT.equals(getIntent().getStringExtra(SUBMIT_DIRECTION))) {
            SubmitPostViewModel viewModel = SubmitPostViewModel.Builder.newBuilder()
                    .withTopicId(topicModel.getId())
                    .withTopicName(topicModel.getName())
                    .build();
            startActivity(SubmitPostActivity.createIntent(this, viewModel));
            finish();
        } else {
            super.onTopicClick(topicModel);
        }
    }
}
