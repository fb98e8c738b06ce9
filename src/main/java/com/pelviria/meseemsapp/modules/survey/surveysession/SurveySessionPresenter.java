/*
 * Keeps the navigation state of one survey session and tells the view what to show. A deque of
 * question ids records the pages visited: loadPage appends to it, goBack removes from its end,
 * loadHistory replaces it with the stored session, and submitAnswer sends its text with a problem
 * report. Progress is the number of visited pages minus one, divided by the step total set by
 * loadHistory. Every view call goes through the view set by attachView, so attachView must run
 * before any of them.
 */
package com.pelviria.meseemsapp.modules.survey.surveysession;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Deque;

import io.reactivex.disposables.Disposable;
import rx.functions.Func1;
import logging.ErrorLogger;
import survey.model.IndexedIds;
import app.mvp.BasePresenter;
import app.survey.navigation.QuestionNavigator;
import permission.PermissionChecker;
import app.media.QuestionLoaderFactory;
import rx.Observable;
import rx.Subscriber;
import app.survey2.RemoteSurveyRepository;
import app.survey2.RequirementsSource;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import io.reactivex.SingleObserver;

public class SurveySessionPresenter extends BasePresenter {

    /**
     * Null until attachView runs. Each callback below uses it without a check.
     */
    public SurveySessionView view;

    /**
     * By their use below: rowRepository supplies permission requirements, surveyRepository the
     * stored session, answerRepository the problem reports, and rowValidator checks the
     * permissions.
     */
    public final RequirementsSource rowRepository;
    public final QuestionNavigator surveyRepository;
    public final RemoteSurveyRepository answerRepository;
    public final PermissionChecker rowValidator;

    public final long contextId;

    /**
     * Visited question ids, oldest first, with the newest at the end.
     */
    public Deque<Long> history;

    /**
     * Stays MAX_VALUE until loadHistory runs, so any progress computed before then scales to 0 on
     * the bar.
     */
    public int totalSteps = Integer.MAX_VALUE;

    public SurveySessionPresenter( long contextId, QuestionNavigator surveyRepository, RequirementsSource rowRepository, PermissionChecker rowValidator, RemoteSurveyRepository answerRepository ) {
        this.contextId = contextId;
        this.surveyRepository = surveyRepository;
        this.rowRepository = rowRepository;
        this.history = new ArrayDeque<>();
        this.rowValidator = rowValidator;
		this.answerRepository = answerRepository;
	}

    public void validateRow( long surveyContextId ) {
        // Asks the view for the permission screen only when the checker reports that the survey's
        // requirements are not met. Errors are only logged.
        rowRepository.getRequirements( surveyContextId ).subscribe( new SingleObserver<SurveyRequiredPermissionsModel>() {

            @Override
            public void onSubscribe( Disposable disposable ) {

            }

            @Override
            public void onSuccess( SurveyRequiredPermissionsModel permissionRequirements ) {
                if ( !rowValidator.hasRequiredPermissions( permissionRequirements ) ) {
                    view.openPermissionsRequest();
                }
            }

            @Override
            public void onError( Throwable throwable ) {
                ErrorLogger.getInstance().logException( throwable );
            }
        } );
    }

    public void loadHistory() {
        surveyRepository.loadSession()
                .subscribe( new Subscriber<IndexedIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext( IndexedIds ids ) {
                        // A new deque is built instead of adding to the old one, so earlier
                        // entries are dropped. Each emission also sets the step total from
                        // ids.index.
                        history = new ArrayDeque<>();
                        history.addAll( ids.ids );
                        totalSteps = ids.index;
                    }

                    @Override
                    public void onError( Throwable e ) {
                        ErrorLogger.getInstance().logException( e );
                    }
                } );
    }

    public void submitAnswer( final long answerId ) {
        // The history is sent as its toString text, for example "[3, 7]". The URL emitted back is
        // opened by the view.
        answerRepository.reportQuestionError( answerId, history.toString() )
                .subscribe( new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext( String url ) {
                        view.openUrl( url );
                    }

                    @Override
                    public void onError( Throwable e ) {
                        ErrorLogger.getInstance().logException( e );
                    }
                } );
    }

    /**
     * Returns and removes the newest id, or returns null when the history is empty.
     */
    public final Long popHistory() {
        if ( history.size() > 0 ) {
            Long questionId = history.getLast();
            history.removeLast();
            return questionId;
        }
        return null;
    }

    public final void pushHistory( long questionId ) {
        history.addLast( questionId );
    }

    public void attachView( SurveySessionView view ) {
        this.view = view;
    }

    public void showStart() {
        view.setProgress( 1 );
        view.showSurvey();
    }

    public void loadPage( long questionId ) {
        // An id of -2 with a non-empty history reloads the newest entry without recording it
        // again. Any other id, including -2 on an empty history, is appended.
        if ( questionId == -2L && !history.isEmpty() ) {
            questionId = history.peekLast();
        } else {
            pushHistory( questionId );
        }

        // observeOn comes before map, so the fragment is built on the main thread and only the
        // emission of the id is placed on the io scheduler.
        Observable
            .just( questionId )
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .map( new Func1<Long, Fragment>() {
                @Override
                public Fragment call( Long questionId ) {
                    return QuestionLoaderFactory.newNextQuestionFragment( contextId, questionId );
                }
            } )
            .subscribe( new Subscriber<Fragment>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext( Fragment fragment ) {
                    // Type 2 gives forward animations, and progress is recomputed after the push.
                    view.replaceFragment( fragment, 2 );
                    updateProgress();
                }

                @Override
                public void onError( Throwable e ) {
                    ErrorLogger.getInstance().logException( e );
                }
            } );
    }

    public final void updateProgress ( ) {
        // A single visited page counts as zero progress. For example, 3 entries with 10 steps
        // gives (3 - 1) / 10 = 0.2.
        double progress = (double) history.size();
        double pendingSteps = (double) totalSteps;
        progress = (progress > 0) ? progress - 1 : progress;
        view.setProgress( progress / pendingSteps );
    }

    public void goBack() {
        // Removes the newest entry. If it is -2 or the history is empty, the view returns to the
        // cover. Otherwise that question is rebuilt with the back animation.
        Long lastPage = popHistory();

        // The null check comes first, so lastPage is never unboxed when the history was empty.
        if ( lastPage == null || lastPage == -2L ) {
            view.changeStep( 1 );

        } else {
            Fragment questionFragment = QuestionLoaderFactory.newQuestionFragment( contextId, lastPage );
            view.replaceFragment( questionFragment, 1 );
        }

        // Recomputed after the removal, so the bar moves back by one step.
        updateProgress();
    }

    /**
     * Callbacks the presenter makes on the activity. They are separate from the library
     * SurveySessionView that the fragment implements.
     */
    public interface SurveySessionView {
        void openPermissionsRequest();
        void showSurvey();
        void changeStep( int transactionType );
        void setProgress( double percentage );
        void openUrl( String destinationUrl );
        void replaceFragment( Fragment fragment, int transactionType );
    }
}
