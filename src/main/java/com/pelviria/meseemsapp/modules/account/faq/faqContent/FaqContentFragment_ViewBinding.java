/*
 * Binds FaqContentFragment's annotated view fields to views found in a given layout and wires the
 * two vote icons to the fragment's click handlers. The constructor does every lookup at once.
 * unbind reverses this by nulling the fields and detaching the click listeners, and it may run
 * only once.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.ui.widget.stateview.StateView;

public class FaqContentFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private FaqContentFragment target;

    /**
     * Kept only so that unbind can remove the click listeners added here.
     */
    private View upvoteView;
    private View downvoteView;

    public FaqContentFragment_ViewBinding(final FaqContentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type, and
        // the message names the field.
        target.stateView = Utils.findRequiredViewAsType(source, R.id.single_message_view, "field 'stateView'", StateView.class);
        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.textview_faqcontent_parenttitle, "field 'sectionTitle'", TextView.class);
        target.contentTitleText = Utils.findRequiredViewAsType(source, R.id.textview_faqcontent_title, "field 'contentTitleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.textview_faqcontent_content, "field 'contentText'", TextView.class);
        // The view is found once and used both for the field and for the click listener; the cast
        // is done separately so the plain View can be kept for unbind.
        View upvote = Utils.findRequiredView(source, R.id.imageview_faqcontent_upvote, "field 'upvote' and method 'clickOnUpVote'");
        target.upvote = Utils.castView(upvote, R.id.imageview_faqcontent_upvote, "field 'upvote'", ImageView.class);
        upvoteView = upvote;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread runs again
        // after a handled click, so a quick double tap sends only one vote.
        upvote.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.clickOnUpVote();
            }
        });

        View downvote = Utils.findRequiredView(source, R.id.imageview_faqcontent_downvote, "field 'downvote' and method 'clickOnDownVote'");
        target.downvote = Utils.castView(downvote, R.id.imageview_faqcontent_downvote, "field 'downvote'", ImageView.class);
        downvoteView = downvote;
        downvote.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.clickOnDownVote();
            }
        });

        target.contentVoteMessage = Utils.findRequiredViewAsType(source, R.id.textview_faqcontent_votemessage, "field 'contentVoteMessage'", TextView.class);
        target.voteBarView = Utils.findRequiredView(source, R.id.view_faqcontent_votebar, "field 'voteBarView'");
        target.feedbackOptionButton = Utils.findRequiredView(source, R.id.feedback_option_button, "field 'feedbackOptionButton'");
    }

    @Override
    public void unbind() {
        FaqContentFragment target = this.target;
        // A second unbind fails fast instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateView = null;
        target.sectionTitle = null;
        target.contentTitleText = null;
        target.contentText = null;
        target.upvote = null;
        target.downvote = null;
        target.contentVoteMessage = null;
        target.voteBarView = null;
        target.feedbackOptionButton = null;

        upvoteView.setOnClickListener(null);
        upvoteView = null;
        downvoteView.setOnClickListener(null);
        downvoteView = null;
    }
}
