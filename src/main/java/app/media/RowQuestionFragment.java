package app.media;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;

import app.question.ErrorListener;
import app.question.QuestionPresenter;
import app.survey.session.SurveySessionView;
import factory.QuestionPresenterFactory;
import survey.model.QuestionModel;

/**
 * Dialog that shows one row of a matrix question as a question of its own (its arguments come from
 * QuestionLoaderFactory.newRowQuestionDialog). It stands as the session view of the row's page:
 * saving the row's answer, going back or finding no row closes it, and on closing the question
 * pages beside it are redrawn, so the matrix shows the new answer.
 */
public class RowQuestionFragment extends DialogFragment implements QuestionLoaderView, SurveySessionView, ErrorListener {

    public QuestionLoaderPresenter presenter;
    public RecyclerView recyclerView;

    public QuestionLoaderPresenter getPresenter() {
        if (presenter == null) {
            presenter = QuestionLoaderFactory.createPresenter(getArguments());
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_questionloader_modal, container, false);
        recyclerView = rootView.findViewById(R.id.fragment_questionloader_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().attach(this);
        getPresenter().setView(this);
        getPresenter().loadQuestion();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().destroy();
    }

    @Override
    public void displayQuestion(QuestionModel questionModel, SurveySessionView sessionView) {
        clearAdapter();
        QuestionPresenter page = QuestionPresenterFactory.create(questionModel, sessionView, getContext());
        recyclerView.setAdapter(page);
        page.setErrorListener(this);
        page.start();
    }

    /**
     * Detaching first, then saving what was picked, as the question pages do when they are left.
     */
    public final void clearAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof QuestionPresenter) {
            recyclerView.setAdapter(null);
            ((QuestionPresenter) adapter).submitAnswer();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (recyclerView != null) {
            clearAdapter();
        }
        super.onDismiss(dialog);
        if (isAdded()) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof QuestionLoaderFragment) {
                    ((QuestionLoaderFragment) fragment).refreshAdapter();
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The row's answer is saved: back to the matrix.
     */
    @Override
    public void showQuestion(long questionId) {
        dismiss();
    }

    @Override
    public void showLoading() {
        dismiss();
    }

    @Override
    public void finishScreen() {
        dismiss();
    }

    /**
     * The row's footer has no report link, and no page of a row opens a link.
     */
    @Override
    public void navigateToResult(long contextId) {
    }

    @Override
    public void openUrl(String url) {
    }

    @Override
    public void updateProgress(long index, long totalCount) {
    }
}
