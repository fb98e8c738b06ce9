/*
 * Binds one QuestionModel to a row by setting the title, filtering the question's header media
 * down to those shown in a thumbnail grid, and wiring grid clicks to the NavigationListener. A
 * click on an image item opens a gallery over the whole filtered list at the clicked position. A
 * click on a video item opens that single item with the survey and question ids.
 */
package app.question;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.meseemsapp.modules.ui.WrappedGridView;
import survey.model.MediaModel;
import survey.model.QuestionModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QuestionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public WrappedGridView thumbnailGrid;

    public QuestionModel question;
    /**
     * The listener is held weakly, so clicks are ignored once the referenced listener has been
     * collected.
     */
    public WeakReference<NavigationListener> listener;

    public QuestionViewHolder(View itemView, QuestionModel question, NavigationListener listener) {
        super(itemView);
        title = itemView.findViewById(R.id.fragment_question_default_title);
        thumbnailGrid = itemView.findViewById(R.id.fragment_question_title_thumbnailGrid);
        this.question = question;
        this.listener = new WeakReference<>(listener);
    }

    public void bindQuestion() {
        title.setText(question.text);

        final List<MediaModel> filtered = new ArrayList<>();

        for (MediaModel media : question.headerMedia) {
            Question.QuestionType tpe = Question.QuestionType.getType(question.type);
            // Only media without an optionId are kept, and none are kept when getType does not
            // resolve the question's type.
            if (media.optionId == null && tpe != null) {
                switch (tpe) {
                    case Matrix:
                    case Ranking: {
                        // For Matrix and Ranking questions with row set, media lacking a rowId are
                        // skipped. For other types such media stay in the list.
                        if (question.row && media.rowId == null) {
                            continue;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Filter media by rowId
                if (media.rowId != null && media.rowId != question.questionId) {
                    continue;
                }
                filtered.add(media);
            }
        }

        thumbnailGrid.setAdapter(new ImageElementAdapter(itemView.getContext(), filtered));
        thumbnailGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener.get() != null) {
                    // position indexes filtered directly because the same list backs the grid's
                    // adapter.
                    MediaModel media = filtered.get(position);

                    if (media.image) {
                        listener.get().openGallery(QuestionViewHolder.this.itemView.getContext(), filtered, position);
                    } else if (media.video) {
                        listener.get().openVideo(QuestionViewHolder.this.itemView.getContext(), media, question.surveyId, question.questionId);
                    }
                }
            }
        });
    }
}
