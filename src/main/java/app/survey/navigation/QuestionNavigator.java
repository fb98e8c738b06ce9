/*
 * Loads a survey's questions and stored answers, then walks forward from the lowest-indexed
 * question to list the ids of questions already answered, following branch rules and passing over
 * skipped ones. loadSession() runs the steps in a fixed order: loadSurveyQuestions() fills
 * questions, questionsById and currentQuestion, loadAnswers() fills answers, and only then do
 * buildChain() and findNextQuestion() read that shared state. A walk ends at an
 * EndOfSurveyQuestion, produced when a branch ends the survey, no next question is chosen, or the
 * repository returns null.
 */
package app.survey.navigation;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;

import repository.AnswerRepository;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;
import survey.model.IndexedIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionNavigator {

    public final SchedulerProvider scheduler;
    public final SurveyRepository surveyRepository;
    public final AnswerRepository answerRepository;
    public final long surveyId;
    public List<Question> questions;
    public AnswerMap answers;
    /**
     * Keyed by question id; with duplicate ids the later question overwrites the earlier, so its
     * size counts distinct ids.
     */
    public Map<Long, Question> questionsById;
    public Question currentQuestion;

    public QuestionNavigator(SchedulerProvider scheduler, long surveyId, AnswerRepository answerRepository, SurveyRepository surveyRepository) {
        this.scheduler = scheduler;
        this.surveyId = surveyId;
        this.answerRepository = answerRepository;
        this.surveyRepository = surveyRepository;
    }

    /**
     * Each flatMap depends on fields set by the previous step, so the stage order cannot change;
     * work is subscribed on the io scheduler and results are delivered on the main scheduler.
     */
    public Observable<IndexedIds> loadSession() {

        return Observable.just(surveyId)
                .flatMap(loadSurveyQuestions())
                .flatMap(loadAnswers())
                .flatMap(new Func1<Void, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Void unused) {
                        return buildChain(currentQuestion);
                    }
                })
                .toList()
                .map(new Func1<List<Long>, List<Long>>() {
                    @Override
                    public List<Long> call(List<Long> ids) {
                        // The value -2 is always put at position 0, ahead of the chain ids; for a
                        // chain emitting 5 then 7 the list becomes [-2, 5, 7].
                        Long idOfCurrentQuestion = (long) -2;
                        if(ids != null) {
                            ids.add(0, idOfCurrentQuestion);
                        }else{
                            ids = new ArrayList<>();
                            ids.add(idOfCurrentQuestion);
                        }
                        return ids;
                    }
                })
                .map(new Func1<List<Long>, IndexedIds>() {
                    @Override
                    public IndexedIds call(List<Long> ids) {
                        // The total passed along is the number of distinct question ids, not the
                        // length of the id list.
                        return new IndexedIds(ids, questionsById.size());
                    }
                })
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main());
    }

    /**
     * Emits the id of each answered question in walk order and stops at the first question that is
     * neither answered nor skippable, or at the end marker. For example, if questions 1 and 2 are
     * answered and 3 is shown but unanswered, the chain emits 1 then 2.
     */
    public final Observable<Long> buildChain(final Question question) {
        Answer answer = answers.get(question.getId());
        if (answer != null && answer.isAnswered()) {
            return Observable.just(question.getId())
                    .concatWith(findNextQuestion(question).flatMap(new Func1<Question, Observable<Long>>() {
                        @Override
                        public Observable<Long> call(Question question) {
                            if (question != null && !(question instanceof EndOfSurveyQuestion)) {
                                return buildChain(question);
                            } else {
                                return Observable.empty();
                            }
                        }
                    }));
        }
        // An unanswered question that its own rules mark as skipped emits no id, and the walk
        // continues past it.
        if(question.shouldSkipCurrentQuestion(answers)){
            return findNextQuestion(question).flatMap(new Func1<Question, Observable<Long>>() {
                @Override
                public Observable<Long> call(Question question) {
                    if (question != null && !(question instanceof EndOfSurveyQuestion)) {
                        return buildChain(question);
                    } else {
                        return Observable.empty();
                    }
                }
            });
        }else{
            return Observable.empty();
        }
    }

    /**
     * Chooses the next question from the branch matching the current answer: no branch or a
     * no-action branch follows the default next id, a jump branch follows its target id, and an
     * end branch yields the end marker at once. A branch matching none of these leaves
     * nextQuestion null, which also yields the end marker.
     */
    public final Observable<Question> findNextQuestion(Question currentQuestion) {
        Answer currentAnswer = answers.get(currentQuestion.getId());
        Branch activeBranch = currentQuestion.findActiveBranch(currentAnswer);
        Observable<Question> nextQuestion = null;
        if (activeBranch == null || activeBranch.isBranchWithNoAction())  {
            nextQuestion = surveyRepository.getQuestion(surveyId, currentQuestion.getNextDefaultQuestionId());
        }
        else if (activeBranch.isBranchForJumpAction()) {
            nextQuestion = surveyRepository.getQuestion(surveyId, activeBranch.getNextQuestionId());
        } else if(activeBranch.isBranchForEndAction()) {
            return Observable.just((Question) new EndOfSurveyQuestion());
        }
        if (nextQuestion != null) {
            return nextQuestion.flatMap(new Func1<Question, Observable<Question>>() {
                @Override
                public Observable<Question> call(Question question) {
                    if (question != null) {
                        // Display rules are applied with the current answers before the skip test,
                        // and skipped questions are passed over recursively until a shown question
                        // or the end marker is found.
                        question.applyDisplayRules(answers);
                        if(question.shouldSkipCurrentQuestion(answers)){
                            return findNextQuestion(question);
                        }else{
                            return Observable.just(question);
                        }
                    } else {
                        return Observable.just((Question) new EndOfSurveyQuestion());
                    }
                }
            });
        } else {
            return Observable.just((Question) new EndOfSurveyQuestion());
        }
    }

    public final Func1<Long, Observable<Void>> loadSurveyQuestions() {
        return new Func1<Long, Observable<Void>>() {
            @Override
            public Observable<Void> call(Long surveyId) {

                // The surveyId argument is not used; the survey is fetched with this navigator's
                // own surveyId field.
                return surveyRepository.getSurvey(QuestionNavigator.this.surveyId)
                        .map(new Func1<Survey, Void>() {
                            @Override
                            public Void call(Survey survey) {
                                questions = survey.getQuestions();
                                questionsById = new HashMap<>();
                                for (Question question : questions) {
                                    questionsById.put(question.getId(), question);
                                }
                                // Sorts the question list in place by ascending getIndex() after
                                // the id map is built; the map does not depend on order.
                                Collections.sort(questions, new Comparator<Question>() {
                                    @Override
                                    public int compare(Question lhs, Question rhs) {
                                        return Integer.valueOf(lhs.getIndex()).compareTo(rhs.getIndex());
                                    }
                                });
                                // An empty question list makes get(0) throw
                                // IndexOutOfBoundsException, which reaches the loadSession()
                                // stream as an error.
                                currentQuestion = questions.get(0);
                                return null;
                            }
                        });
            }
        };
    }

    public final Func1<Void, Observable<Void>> loadAnswers() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void unused) {
                return answerRepository.loadAnswerMap(surveyId)
                        .map(new Func1<AnswerMap, Void>() {
                            @Override
                            public Void call(AnswerMap answers) {
                                QuestionNavigator.this.answers = answers;
                                // Requires loadSurveyQuestions() to have run first, since
                                // currentQuestion is set there; display rules for later questions
                                // are applied in findNextQuestion().
                                currentQuestion.applyDisplayRules(answers);
                                return null;
                            }
                        });
            }
        };
    }
}
