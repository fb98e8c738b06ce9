/*
 * Supplies the multiple-choice form of answer loading: mapToViewModel, the hook declared by
 * LoadAnswerUseCase, wraps a loaded Answer in a MultipleChoiceAnswerViewModel.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.MultipleChoiceAnswerViewModel;

public class LoadMultipleChoiceAnswerUseCase extends LoadAnswerUseCase{

    /**
     * Has no state of its own; the schedulers and the repository are handed straight to the base
     * class.
     */
    public LoadMultipleChoiceAnswerUseCase(ExecutionSchedulers schedulers, AnswerRepository answerRepository) {
        super(schedulers, answerRepository);
    }

    @Override
    protected AnswerViewModel mapToViewModel(Answer answer) {
        return new MultipleChoiceAnswerViewModel(answer);
    }
}
