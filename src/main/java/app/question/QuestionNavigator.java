/*
 * Supplies the question title row, view type 10000, and opens the question's media in separate
 * activities. It passes itself to each QuestionViewHolder along with the question, so media taps
 * in the title reach openVideo or openGallery. QuestionPresenter links it to the AnswerController
 * so that opening a video can turn off local answer saving.
 */
package app.question;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.meseemsapp.modules.survey.videoplayer.QuestionVideoActivity;

import java.util.List;

import app.adapter.ItemAdapter;

import survey.model.MediaModel;
import survey.model.QuestionModel;

public class QuestionNavigator implements ItemAdapter, NavigationListener {

    public AnswerController controller;

    public final QuestionModel question;

    public QuestionNavigator(QuestionModel questionModel) {
        this.question = questionModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new QuestionViewHolder(inflater.inflate(
                R.layout.merge_question_title,
                parent,
                false), this.question, this);
    }

    // 10000 is the question title's view type.
    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 10000;
    }

    @Override
    public void bindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            // Binding is left to the holder, which was built with the question.
            viewHolder.bindQuestion();
        }
    }

    @Override
    public void openVideo(Context context, MediaModel model, long surveyContextId, long questionId) {
        Intent intent = new Intent(context, QuestionVideoActivity.class);
        intent.putExtra("mediaLink", model.link);
        intent.putExtra("mediaId", model.id);
        intent.putExtra("surveyContextId", surveyContextId);
        intent.putExtra("questionId", questionId);

        // Opening a video clears canSave, so saveAnswerLocally skips until saving is turned back
        // on; without a controller the video still opens.
        if(controller != null){
            controller.setCanSave(false);
        }

        context.startActivity(intent);
    }

    @Override
    public void openGallery(Context context, List<MediaModel> model, int position) {
        Intent intent = new Intent(context, QuestionGalleryActivity.class);
        // Copies the links in list order, so the position indexes the same item in the array; an
        // empty list gives an empty array.
        String[] urls = new String[model.size()];
        for (int i = 0; i < model.size(); i++) {
            urls[i] = model.get(i).link;
        }
        intent.putExtra("mediaLinks", urls);
        intent.putExtra("mediaIndex", position);
        context.startActivity(intent);
    }

    public void setController(AnswerController controller){
        this.controller  = controller;
    }
}
