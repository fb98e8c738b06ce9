/*
 * Loads a question's answer as an InformativeQuestionAnswerViewModel, reusing LoadAnswerUseCase's
 * lookup and its fallback to a new answer. Only the view model type is supplied here.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.InformativeQuestionAnswerViewModel;

public class LoadInformativeQuestionAnswerUseCase extends LoadAnswerUseCase {

    public LoadInformativeQuestionAnswerUseCase(ExecutionSchedulers schedulers, AnswerRepository repository) {
        super(schedulers, repository);
    }

    /**
     * Wraps whichever answer the base class produced, including a freshly created one.
     */
    @Override
    protected AnswerViewModel mapToViewModel(Answer answer) {
        return new InformativeQuestionAnswerViewModel(answer);
    }
}
