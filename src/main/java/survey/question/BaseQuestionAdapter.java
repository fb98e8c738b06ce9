/*
 * Holds what the question adapters share: the question, its option list and a weakly held
 * selection listener. The listener supplies the checked state and receives toggles. The check icon
 * is chosen by whether the question allows several selections.
 */
package survey.question;

import com.pelviria.R;

import app.adapter.ItemAdapter;
import survey.model.OptionModel;
import survey.model.QuestionModel;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseQuestionAdapter implements ItemAdapter {
    public QuestionModel question;
    public final List<OptionModel> options;
    /**
     * Held weakly, so the adapter does not keep the listener alive.
     */
    public final WeakReference<SelectionListener> listenerRef;

    public BaseQuestionAdapter(
            QuestionModel question, SelectionListener listener
    ) {
        this.question = question;
        this.options = question.options;
        this.listenerRef = new WeakReference<>(listener);
    }

    public int getCheckDrawableId() {
        return question.allowMultipleSelection
                ? R.drawable.checkbox_multiple : R.drawable.checkbox_single;
    }

    // Falls back to a listener that does nothing once the real one has been collected.
    public SelectionListener getListener() {
        if (listenerRef.get() != null) {
            return listenerRef.get();
        } else {
            // A new no-op instance on each call. It reports nothing as selected, so bound check
            // boxes show unchecked.
            return new SelectionListener() {
                @Override
                public boolean isSelected(int position) {
                    return false;
                }

                @Override
                public void onItemToggled(int position) {
                    return;
                }
            };
        }
    }

    // Adapter positions are offset by one relative to the option list.
    public OptionModel getOption(int position) {
        // The position must be at least 1; position 1 reads options index 0.
        return options.get(position - 1);
    }
}
