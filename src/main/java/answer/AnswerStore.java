package answer;

import android.content.Context;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.meseemsapp.PelviRiaApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.di.QuestionModule;
import app.question.AnswerController;
import app.question.ScriptValidator;
import app.question.QuestionPresenter;
import app.survey.question.QuestionViewModel;
import app.survey.session.SurveySessionView;
import app.survey.sync.AnswerValidationStep;
import app.survey.sync.ChoiceResultAnswerSaver;
import app.survey.sync.RatingAnswerConverter;
import repository.AnswerRepository;
import repository.SurveyRepository;
import survey.model.OptionModel;
import survey.model.QuestionModel;
import survey.question.ChoiceQuestionAdapter;
import survey.question.ImageQuestionAdapter;
import survey.question.SelectionListener;
import survey.question.TextQuestionAdapter;
import survey2.BaseAnswer;
import survey2.FullResponse;
import survey2.ResponseBase;
import survey2.SuggestionAnswer;

/**
 * Page of a question answered from a list of options: plain rows, rows with an image and the text
 * row of the answer suggestion. An open question is answered in one such text row, always picked.
 * The picked rows are kept by adapter position, which is the option's index plus one (the title
 * row comes first).
 */
public class AnswerStore extends QuestionPresenter implements SelectionListener {

    public final List<OptionModel> options;
    public final TextQuestionAdapter textAdapter;
    public Set<Integer> selectedPositions = new HashSet<>();

    public AnswerStore(QuestionModel question, SurveySessionView view, Context context) {
        super(question, view, context);
        this.options = question.options;
        if (isOpenQuestion() && options.isEmpty()) {
            options.add(new OptionModel(-1, "", false, true, 0, null, false, question.maxWordsInAnswer));
        }
        this.textAdapter = new TextQuestionAdapter(question, this);
        addAdapter(new ChoiceQuestionAdapter(question, this));
        addAdapter(textAdapter);
        addAdapter(new ImageQuestionAdapter(question, this));
    }

    public final boolean isOpenQuestion() {
        return Question.QuestionType.getType(getQuestion().type) == Question.QuestionType.Open;
    }

    /**
     * Loads the answer as options and suggestion, saves the picked options with the typed text,
     * and validates it (a matrix row is checked with its matrix, so not here).
     */
    @Override
    public AnswerController createController(Context context) {
        QuestionModel question = getQuestion();
        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);
        QuestionModule module = new QuestionModule();
        return new QuestionViewModel(question,
                new RatingAnswerConverter(module, answerRepository),
                new ChoiceResultAnswerSaver(module, question.surveyId, question.questionId, answerRepository),
                new AnswerValidationStep(module, question.surveyId, answerRepository, surveyRepository, new ScriptValidator(context), !question.row),
                context);
    }

    @Override
    public ResponseBase createAnswerModel() {
        Set<Long> optionIds = new HashSet<>();
        boolean suggestionSelected = false;
        // The suggestion is saved as a flag with its text, never as an option id.
        for (int position : selectedPositions) {
            OptionModel option = options.get(position - 1);
            if (option.isSuggestion) {
                suggestionSelected = true;
            } else {
                optionIds.add(option.id);
            }
        }
        return new FullResponse(getQuestionId(), getSelectedIds(), getDefaultLimit(), 0, optionIds, suggestionSelected, textAdapter.getAnswerText());
    }

    @Override
    public void bindData(BaseAnswer answer) {
        if (answer instanceof SuggestionAnswer) {
            SuggestionAnswer saved = (SuggestionAnswer) answer;
            selectedPositions.clear();
            for (int i = 0; i < options.size(); i++) {
                OptionModel option = options.get(i);
                boolean picked = option.isSuggestion
                        ? saved.isSuggestionSelected() || isOpenQuestion()
                        : saved.getSelectedOptionIds() != null && saved.getSelectedOptionIds().contains(option.id);
                if (picked) {
                    selectedPositions.add(i + 1);
                }
            }
            textAdapter.setAnswerText(saved.getSuggestion());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return options.size() + 2;
    }

    /**
     * Title and footer keep the base types; a suggestion row is type 1, an option with an image 2,
     * any other option 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        OptionModel option = options.get(position - 1);
        if (option.isSuggestion) {
            return 1;
        }
        return option.hasThumbnail ? 2 : 0;
    }

    @Override
    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * A single choice moves to the tapped row and is never emptied. With multiple choice an
     * exclusive option replaces every other pick, and any other option drops the exclusive ones
     * and is added while fewer than the selection limit are picked (0 means no limit).
     */
    @Override
    public void onItemToggled(int position) {
        boolean multiple = getQuestion().allowMultipleSelection;
        if (selectedPositions.contains(position)) {
            if (multiple) {
                selectedPositions.remove(position);
            }
        } else if (!multiple || options.get(position - 1).exclusive) {
            selectedPositions.clear();
            selectedPositions.add(position);
        } else {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).exclusive) {
                    selectedPositions.remove(i + 1);
                }
            }
            int limit = getQuestion().selectionLimit;
            if (limit == 0 || selectedPositions.size() < limit) {
                selectedPositions.add(position);
            }
        }
        notifyDataSetChanged();
    }
}
