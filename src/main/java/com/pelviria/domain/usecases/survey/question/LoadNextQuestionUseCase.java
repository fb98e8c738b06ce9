/*
 * Picks the question to show after a given one in a survey context and turns it into a view model.
 * The chain first loads the survey, indexing its questions by id and sorting them by index, then
 * loads all stored answers. Both results land in fields that computeNextQuestion and pipe read
 * afterwards, so these loads must finish before anything else runs. The current question's active
 * branch decides where to go, and questions whose display rules say skip are passed over
 * recursively. An end branch or a missing target yields a QuestionBackCover marker, and if any
 * step fails the survey's initial question is used instead.
 */
package com.pelviria.domain.usecases.survey.question;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionLoadingResultViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Func1;

public class LoadNextQuestionUseCase implements LoadQuestionUseCase {
    private List<Question> allQuestions;
    /**
     * Id-to-question index set by loadAllQuestions; pipe looks tagged ids up here.
     */
    private Map<Long, Question> questionMap;
    /**
     * Answers for this survey context, set by loadAnswerMap and read by branch selection, display
     * rules and piping.
     */
    private AnswerMap answerMap;
    private AnswerRepository answerRepository;
    private SurveyRepository surveyRepository;
    private ExecutionSchedulers schedulers;
    private long surveyContextId;
    private long questionId;

    public LoadNextQuestionUseCase(ExecutionSchedulers schedulers, long surveyContextId, long questionId,
                                   SurveyRepository surveyRepository, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.questionId = questionId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    @Override
    public Observable<QuestionLoadingResultViewModel> createObservable() {
        Observable<Question> questionObservable = Observable
                .just(surveyContextId)
                .flatMap(loadAllQuestions())
                .flatMap(loadAnswerMap())
                .flatMap(new Func1<Void, Observable<Question>>() {
                    @Override
                    public Observable<Question> call(Void aVoid) {
                        return surveyRepository
                                .findQuestion(surveyContextId, questionId)
                                .flatMap(new Func1<Question, Observable<Question>>() {
                                    @Override
                                    public Observable<Question> call(Question question) {
                                        return computeNextQuestion(question);
                                    }
                                });
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Question>>() {
                    @Override
                    public Observable<Question> call(Throwable throwable) {
                        return surveyRepository.findInitialQuestion(surveyContextId)
                                .flatMap(new Func1<Question, Observable<Question>>() {
                                    @Override
                                    public Observable<Question> call(Question question) {
                                        // The initial question is not reached through
                                        // computeNextQuestion, so its display rules are applied
                                        // here; if they call for skipping it, the walk moves on as
                                        // from any other question.
                                        question.applyDisplayRules(answerMap);
                                        if (question.shouldSkipCurrentQuestion(answerMap))
                                            return computeNextQuestion(question);
                                        return Observable.just(question);
                                    }
                                });
                    }
                });

        return questionObservable
                .map(new Func1<Question, Question>() {
                    @Override
                    public Question call(Question question) {
                        // Answer tags in the text are filled in before the view model is built; a
                        // null text becomes an empty string.
                        question.setText(pipe(question.getText()));
                        return question;
                    }
                })
                .map(new Func1<Question, QuestionLoadingResultViewModel>() {
            @Override
            public QuestionLoadingResultViewModel call(Question question) {
                // A null question gives an empty result, a QuestionBackCover gives a result
                // flagged as the back cover, and any other question is wrapped with the survey
                // context id.
                if (question == null)
                    return new QuestionLoadingResultViewModel();

                if (question instanceof QuestionBackCover) {
                    QuestionLoadingResultViewModel model = new QuestionLoadingResultViewModel();
                    model.isBackCover = true;
                    return model;
                }

                QuestionLoadingResultViewModel model = new QuestionLoadingResultViewModel();
                model.question = new DomainQuestionViewModel(question, surveyContextId);
                return model;
            }
        })
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Follows the branch chosen by this question's answer: no branch or a no-action branch goes to
     * the default next question, a jump goes to the branch's target, and an end branch, or a
     * branch of any other kind, returns a QuestionBackCover. A found target whose display rules
     * say skip repeats the step from that target, so a run of skipped questions is passed over
     * until one is shown or the survey ends.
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
                    // A lookup that emits null means there is no next question, shown as the back
                    // cover.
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

    /**
     * Stores every answer for the survey context in answerMap and emits null, which only tells the
     * next flatMap that the map is ready.
     */
    private Func1<Void, Observable<Void>> loadAnswerMap() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return answerRepository
                        .findAll(surveyContextId)
                        .map(new Func1<AnswerMap, Void>() {
                            @Override
                            public Void call(AnswerMap answerMap) {
                                LoadNextQuestionUseCase.this.answerMap = answerMap;
                                return null;
                            }
                        });
            }
        };
    }

    /**
     * Loads the survey for surveyContextId and keeps its questions, both as a list and indexed by
     * id; emits null to signal the next step.
     */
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

                                // Orders allQuestions ascending by index, so indexes 3, 1, 2
                                // become 1, 2, 3; the id map built above does not depend on order.
                                Collections.sort(allQuestions, new Comparator<Question>() {
                                    @Override
                                    public int compare(Question q1, Question q2) {
                                        return ((Integer)q1.getIndex()).compareTo(q2.getIndex());
                                    }
                                });

                                return null;
                            }
                        });
            }
        };
    }

    // Replaces tags of the form \u02c1<questionId>\u02c1 with the answer given to that question.
    private String pipe(String text) {
        if (text == null) {
            return "";
        }

        // Collects the id inside every tag, e.g. text with tags for 5 and then 9 gives [5, 9]; a
        // tag repeated in the text is listed twice.
        List<Long> pipedQuestionIds = new ArrayList<>();
        Pattern patternTag = Pattern.compile("\u02c1[0-9]+\u02c1");
        Matcher matcherTag = patternTag.matcher(text);
        while (matcherTag.find()) {
            String id = matcherTag.group().replaceAll("\u02c1", "");
            // A digit run too long for a long makes parseLong throw NumberFormatException.
            pipedQuestionIds.add(Long.parseLong(id));
        }

        // Keyed by the full tag, so repeated ids collapse to one entry.
        Map<String, String> replaceMap = new HashMap<>();
        for(Long id : pipedQuestionIds) {
            // A tagged question left unanswered, or an id not in the survey, leaves its tag blank.
            Answer answer = answerMap.get(id);
            Question question = questionMap.get(id);
            if (answer == null || question == null) {
                replaceMap.put("\u02c1" + id + "\u02c1", "");
                continue;
            }
            // Only Open and MultipleChoice questions get an entry; tags for questions of other
            // types stay in the text unchanged.
            switch (question.getTypeEnum()) {
                case Open:
                    replaceMap.put("\u02c1" + id + "\u02c1", answer.getAnswerSuggestion());
                    break;
                // Selected options are joined in the question's option order, not selection order:
                // options A, B, C with B and A selected give "A, B".
                case MultipleChoice:
                    List<String> texts = new ArrayList<>();
                    for(Option option : question.getOptions()) {
                        if (answer.getSelectedOptionIds().contains(option.getId()))
                            texts.add(option.getText());
                    }
                    replaceMap.put("\u02c1" + id + "\u02c1", join(", ", texts));
                    break;
            }
        }

        // String.replace swaps every occurrence of a tag, so one entry covers all of its repeats.
        for(Map.Entry<String, String> entry : replaceMap.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }

        return text;
    }

    /**
     * Puts the separator between items only, so ["A", "B"] with ", " gives "A, B"; null or an
     * empty list gives an empty string.
     */
    private static String join(String separator, List<String> ss) {
        if (ss == null || ss.size() <= 0)
        {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ss.size(); ++i)
        {
            sb.append(ss.get(i));
            if (i != ss.size() - 1)
                sb.append(separator);
        }

        return sb.toString();
    }
}
