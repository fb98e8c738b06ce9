/*
 * Lists the ids of the questions the user has answered, in the order a walk from the survey's
 * first question reaches them, together with the number of questions in the survey. It loads the
 * survey, sorts its questions by index and takes the lowest-index one as the first question, then
 * loads all answers and applies that question's display rules. From there
 * buildQuestionAnsweringPath follows branches the same way as picking the next question does. It
 * emits each answered id, steps over skipped questions, and stops at the first question that is
 * neither answered nor skipped, or at the survey's end. The loaders set shared fields, so they
 * must run in this order.
 */
package com.pelviria.domain.usecases.survey.question;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionHistoryViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class LoadQuestionHistoryUseCase {
    private List<Question> allQuestions;
    /**
     * Lowest-index question, set by loadAllQuestions and needed by loadAnswerMap, so the survey
     * must be loaded before the answers.
     */
    private Question firstQuestion;
    private Map<Long, Question> questionMap;
    private AnswerMap answerMap;
    private AnswerRepository answerRepository;
    private SurveyRepository surveyRepository;

    private ExecutionSchedulers schedulers;
    private long surveyContextId;

    public LoadQuestionHistoryUseCase(ExecutionSchedulers schedulers, long surveyContextId, AnswerRepository answerRepository, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;

        this.answerRepository = answerRepository;
        this.surveyRepository = surveyRepository;
    }

    public Observable<QuestionHistoryViewModel> createObservable() {
        return Observable
                .just(surveyContextId).flatMap(loadAllQuestions())
                .flatMap(loadAnswerMap())
                .flatMap(new Func1<Void, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Void aVoid) {
                        return buildQuestionAnsweringPath(firstQuestion);
                    }
                })
                .toList()

                .map(new Func1<List<Long>, List<Long>>() {
                    @Override
                    public List<Long> call(List<Long> userProgressionIds) {
                        if (userProgressionIds != null)
                            userProgressionIds.add(0, -2l);
                        else {
                            userProgressionIds = new ArrayList<>();
                            userProgressionIds.add(-2l);
                        }

                        return userProgressionIds;
                    }
                })
                .map(new Func1<List<Long>, QuestionHistoryViewModel>() {
            @Override
            public QuestionHistoryViewModel call(List<Long> userProgressionIds) {
                // The count is questionMap.size(), the number of distinct question ids, not the
                // length of the path.
                return new QuestionHistoryViewModel(userProgressionIds, questionMap.size());
            }
        })
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * An answered question emits its id and then the path from the next question, with concatWith
     * keeping ids in walking order. A question that should be skipped emits nothing but still
     * continues from the next one. Any other question ends the path, as does reaching a back cover
     * or a null next question.
     */
    private Observable<Long> buildQuestionAnsweringPath(Question question) {
        Answer answer = answerMap.get(question.getId());
        if (answer != null && answer.isAnswered()) {
            return Observable.just(question.getId())
                    .concatWith(computeNextQuestion(question)
                            .flatMap(new Func1<Question, Observable<Long>>() {
                                @Override
                                public Observable<Long> call(Question question) {
                                    if (question != null && !(question instanceof QuestionBackCover))
                                        return buildQuestionAnsweringPath(question);

                                    return Observable.empty();
                                }
                            }));
        }
        else if (question.shouldSkipCurrentQuestion(answerMap))
            return computeNextQuestion(question).flatMap(new Func1<Question, Observable<Long>>() {
                @Override
                public Observable<Long> call(Question question) {
                    if (question != null && !(question instanceof QuestionBackCover))
                        return buildQuestionAnsweringPath(question);

                    return Observable.empty();
                }
            });

        return Observable.empty();
    }

    /**
     * Chooses the next question from the active branch: the default next for no branch or a
     * no-action branch, and the branch's target for a jump. An end branch, any other branch, or a
     * lookup that gives null yields a QuestionBackCover, and targets whose display rules say skip
     * are passed over recursively.
     */
    private Observable<Question> computeNextQuestion(Question question) {
        Branch branch = question.findActiveBranch(answerMap.get(question.getId()));

        Observable<Question> observable = null;
        if (branch == null || branch.isBranchWithNoAction()) {
            observable = surveyRepository.findQuestion(surveyContextId, question.getNextDefaultQuestionId());
        }
        else if (branch != null) {
            if (branch.isBranchForJumpAction())
                observable = surveyRepository.findQuestion(surveyContextId, branch.getNextQuestionId());
            else if (branch.isBranchForEndAction())
                return Observable.just(new QuestionBackCover());
        }

        if (observable != null)
            return observable.flatMap(new Func1<Question, Observable<Question>>() {
                @Override
                public Observable<Question> call(Question question) {
                    if (question != null) {
                        question.applyDisplayRules(answerMap);
                        if (question.shouldSkipCurrentQuestion(answerMap))
                            return computeNextQuestion(question);

                        return Observable.just(question);
                    }

                    return Observable.just(new QuestionBackCover());
                }
            });

        return Observable.just(new QuestionBackCover());
    }

    private Func1<Void, Observable<Void>> loadAnswerMap() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return answerRepository
                        .findAll(surveyContextId)
                        .map(new Func1<AnswerMap, Void>() {
                            @Override
                            public Void call(AnswerMap answerMap) {
                                LoadQuestionHistoryUseCase.this.answerMap = answerMap;
                                // The first question is not reached through computeNextQuestion,
                                // which applies rules to every later question, so its display
                                // rules are applied here once answers are known.
                                LoadQuestionHistoryUseCase.this.firstQuestion.applyDisplayRules(LoadQuestionHistoryUseCase.this.answerMap);
                                return null;
                            }
                        });
            }
        };
    }

    private Func1<Long, Observable<Void>> loadAllQuestions() {
        return new Func1<Long, Observable<Void>>() {
            @Override
            public Observable<Void> call(Long sId) {
                return surveyRepository
                        .find(surveyContextId)
                        .map(new Func1<Survey, Void>() {
                            @Override
                            public Void call(Survey survey) {
                                allQuestions = survey.getQuestions();

                                questionMap = new HashMap<>();
                                for(Question question : allQuestions)
                                    questionMap.put(question.getId(), question);

                                Collections.sort(allQuestions, new Comparator<Question>() {
                                    @Override
                                    public int compare(Question q1, Question q2) {
                                        return ((Integer)q1.getIndex()).compareTo(q2.getIndex());
                                    }
                                });

                                // Taken after sorting, so it is the lowest-index question; a
                                // survey with no questions makes get(0) throw
                                // IndexOutOfBoundsException.
                                LoadQuestionHistoryUseCase.this.firstQuestion = LoadQuestionHistoryUseCase.this.allQuestions.get(0);
                                return null;
                            }
                        });
            }
        };
    }
}
