/*
 * Topic picker screen. onCreate sets up the toolbar, builds a three-column grid backed by a
 * CentralizedTopicListAdapter, and asks the presenter to load topics into it through an
 * UpdateTopicListSubscriber that also reports load errors back here. A tap on a topic ends the
 * activity with the topic id as its result. Subclasses change what is loaded through
 * createPresenter, and what a tap does through onTopicClick and isSelectionToPost.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.TopicListAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;

/**
 * Lets the user pick one of all the topics. The chosen topic's id goes back to the caller under
 * "TopicId", with result code 100.
 */
public class TopicSelectionFullListActivity extends CleanActivity<TopicSelectionFullListPresenter>
        implements TopicListAdapter.OnTopicClickListener, UpdateTopicListSubscriber.View {

    /**
     * A custom result code rather than RESULT_OK, so a caller that checks only for RESULT_OK (-1)
     * will not see the selection.
     */
    public static final int TOPIC_SELECTED_RESULT_CODE = 100;
    public static final String TOPIC_ID = "TopicId";
    /**
     * Passed to the adapter as the current screen name for the event logged on a tap.
     */
    private static final String screenName = "TopicSelection";
    /**
     * Grid width; with 3 columns, 7 topics fill rows of 3, 3 and 1.
     */
    private static final int COLUMNS = 3;

    /**
     * Held here because the adapter's delegate keeps the click listener and data only weakly.
     */
    private TopicListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_selection_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.topic_selection_title);

        // Built before the presenter call below, because the subscriber needs the adapter.
        // isSelectionToPost is overridable, so a subclass's value already applies here.
        adapter = new CentralizedTopicListAdapter(this,
                TopicSelectionFullListRouter.createUserActionLogger(this), screenName, isSelectionToPost());
        RecyclerView recyclerView = findViewById(R.id.topic_selection_list_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        recyclerView.setAdapter(adapter);

        // The load starts in onCreate, so it runs again on each recreation of the activity. Rows
        // reach the adapter through the subscriber, and errors reach showGenericErrorDialog.
        getPresenter().loadTopicList(new UpdateTopicListSubscriber(adapter, this));
    }

    @Override
    protected TopicSelectionFullListPresenter createPresenter(Bundle createBundle) {
        // The subscribed-list activity overrides this to supply its own presenter.
        return TopicSelectionFullListRouter.createPresenter(createBundle);
    }

    /**
     * Whether the chosen topic is to receive a new post; it names the event logged on a tap.
     */
    protected boolean isSelectionToPost() {
        return false;
    }

    @Override
    public void onTopicClick(TopicModel topicModel) {
        Intent data = new Intent();
        data.putExtra(TOPIC_ID, topicModel.getId());
        // setResult comes before finish so that the result is delivered to the caller.
        setResult(TOPIC_SELECTED_RESULT_CODE, data);
        finish();
    }

    @Override
    public void showGenericErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.unexpected_error_check_connection))
                .setPositiveButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is handled as back so that both exits play the same slide animation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }
}
