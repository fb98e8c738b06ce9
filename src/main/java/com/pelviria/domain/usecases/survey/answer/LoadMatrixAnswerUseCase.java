/*
 * Builds the view model for a matrix question by combining the question's definition with every
 * stored answer of its survey context. createObservable zips the question lookup with the answer
 * map, then goes through the question's rows. For each row that has an answer, it joins the
 * display texts of the options chosen on that row. It also picks the question's own answer, or a
 * new empty one, and wraps both in a MatrixAnswerViewModel. The lookups run on the subscribe
 * scheduler and the result is delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.MatrixAnswerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

public class LoadMatrixAnswerUseCase extends LoadAnswerUseCase {

    private SurveyRepository surveyRepository;

    public LoadMatrixAnswerUseCase(ExecutionSchedulers schedulers,
                                   AnswerRepository answerRepository,
                                   SurveyRepository surveyRepository)
    {
        super(schedulers, answerRepository);
        this.surveyRepository = surveyRepository;
    }

    @Override
    public Observable<AnswerViewModel> createObservable(final long questionId, final long surveyContextId){
        Observable<Question> questionObservable = surveyRepository.findQuestion(surveyContextId, questionId);
        Observable<AnswerMap> answerMapObservable = answerRepository.findAll(surveyContextId);

        // zip pairs the first emission of each source and emits nothing until both the question
        // and the answer map have arrived.
        Observable<AnswerViewModel> observable = Observable.zip(questionObservable, answerMapObservable,
                new Func2<Question, AnswerMap, AnswerViewModel>() {
            @Override
            public MatrixAnswerViewModel call(Question question, AnswerMap answerMap) {
                Map<Long, String> associatedOptions = new HashMap<>();
                for (Row row : question.getRows()){
                    // Row answers are looked up in the same map as question answers, using the row
                    // id as the key; rows with no stored answer are left out of associatedOptions
                    // entirely.
                    if (answerMap.containsKey(row.getId())){
                        Answer answerForRow = answerMap.get(row.getId());
                        String stringOfSelectedOptions = stringRepresentationOfSelectedOptions(row, answerForRow);

                        // The entry is keyed by the answer's question id rather than the row id,
                        // so two row answers reporting the same question id leave only the later
                        // row's text.
                        associatedOptions.put(answerForRow.getQuestionId(), stringOfSelectedOptions);
                    }
                }

                Answer answer;
                // The answer map is keyed by question id here, so the matrix question's own answer
                // sits alongside its row answers.
                if (answerMap.containsKey(question.getId())){
                    answer = answerMap.get(question.getId());
                }else{
                    // Without a stored answer, a fresh Answer is built from the method's own
                    // questionId and surveyContextId, so the view model never receives a null
                    // answer.
                    answer = new Answer(questionId, surveyContextId);
                }

                return new MatrixAnswerViewModel(answer, associatedOptions);
            }
        });

        return observable.subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Output follows the row's column order, not the order of selection: with columns "Low",
     * "Mid", "High" and selected ids of High and Low, the result is "Low; High"; with nothing
     * selected it is "".
     */
    private String stringRepresentationOfSelectedOptions(Row row, Answer answer) {
        List<Option> selectedOptionsOnRow = new ArrayList<>();
        for(Option option : row.getColumns()){
            if (answer.getSelectedOptionIds().contains(option.getId())){
                selectedOptionsOnRow.add(option);
            }
        }

        StringBuilder builder = new StringBuilder();
        if (selectedOptionsOnRow.size() > 0){
            Option firstSelectedOption = selectedOptionsOnRow.get(0);
            builder.append(firstSelectedOption.getDisplayText());
        }

        // Starting at index 1 puts "; " only between entries, because the first option was
        // appended without a separator.
        for(int i=1; i < selectedOptionsOnRow.size(); i++) {
            Option option = selectedOptionsOnRow.get(i);
            builder.append("; ");
            builder.append(option.getDisplayText());
        }

        return builder.toString();
    }

    @Override
    protected AnswerViewModel mapToViewModel(Answer answer) {
        return null;
    }
}
