/*
 * Shows a single matrix-row question in a dialog sized to nearly the whole screen. The presenter
 * is created lazily from the fragment arguments by QuestionLoaderRouter.createPresenter. On every
 * resume the dialog is resized, any earlier question adapter is torn down, and the presenter is
 * re-initialized with this fragment as its listener. The loaded question arrives in showQuestion,
 * which installs a BaseQuestionAdapter built by QuestionRouter. Every navigation request (row,
 * next, previous, back cover) simply dismisses the dialog, and onDismiss then notifies a
 * SurveySessionActivity host.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.QuestionRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.OnValidationErrorListener;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.meseemsapp.modules.ui.StickyFooterItemDecoration;

public class RowQuestionLoaderFragment extends DialogFragment implements QuestionLoaderPresenterListener, OnValidationErrorListener, SurveyNavigationView
{
    /**
     * Stays null until getPresenter first runs, then is reused for the life of the fragment
     * instance.
     */
    QuestionLoaderPresenter presenter;
    protected RecyclerView recyclerView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View fragmentView = inflater.inflate(R.layout.fragment_questionloader_modal,container);
        recyclerView = (RecyclerView)fragmentView.findViewById(R.id.fragment_questionloader_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new StickyFooterItemDecoration());
        // Drops the dialog's title bar; this happens here, before the dialog receives its content
        // view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return fragmentView;
    }

    /**
     * Requires the arguments set by QuestionLoaderRouter.createRowFragment, since createPresenter
     * reads its ids from them.
     */
    public QuestionLoaderPresenter getPresenter()
    {
        if(presenter == null)
            presenter = QuestionLoaderRouter.createPresenter(getArguments());
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dialog fills the screen minus a 48dp vertical and 16dp horizontal margin
        int dueToScrollingDialogWidth = 16;

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Worked example: on a 1080x1920 screen at density 2.0, 48dp becomes 96px and 16dp becomes
        // 32px. The dialog therefore becomes 1048 wide and 1824 tall.
        int deviceDueToScrollingHeight = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics));
        int dialogDueToAppScrollDialogWidth = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dueToScrollingDialogWidth, metrics));
        int height = metrics.heightPixels - deviceDueToScrollingHeight;
        int width = metrics.widthPixels - dialogDueToAppScrollDialogWidth;

        // Change the size of the dialog
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

        // Resume can happen several times. Clearing the old adapter first means its onDestroy runs
        // and no stale question stays on screen before the re-initialized presenter delivers a new
        // one.
        destroyRecyclerViewAdapter();
        getPresenter().setListener(this);
        // Starts the load; the result comes back through showQuestion or showError on this
        // listener.
        getPresenter().initialize();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the question adapter when the view goes away, so its onDestroy runs even if no
        // later resume happens.
        destroyRecyclerViewAdapter();
    }

    /**
     * Acts only when the current adapter is a BaseQuestionAdapter; a null or other adapter is left
     * untouched.
     */
    private void destroyRecyclerViewAdapter()
    {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter instanceof BaseQuestionAdapter)
        {
            // The adapter is detached from the RecyclerView before its onDestroy is called.
            recyclerView.setAdapter(null);
            ((BaseQuestionAdapter)adapter).onDestroy();
        }
    }

    @Override
    public void showQuestion(DomainQuestionViewModel domainQuestionViewModel, SurveyNavigationView navigationview) {
        // Passing this as the navigation view means the adapter's navigation calls land in the
        // show* methods below, all of which close the dialog.
        BaseQuestionAdapter adapter = QuestionRouter.createRecyclerViewAdapter(domainQuestionViewModel,this,getContext());
        recyclerView.setAdapter(adapter);
        // The validation listener is set after the adapter is attached and before initialize, so
        // errors raised during initialization can already reach this fragment.
        adapter.setValidationErrorListener(this);
        adapter.initialize();
    }

    @Override
    public void showError(String error) {
        Snackbar.make(recyclerView,error,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * In this dialog a request to show a row, the next question, the previous question or the back
     * cover ends the modal, and the host resumes control through onDismiss.
     */
    @Override
    public void showRowQuestion(long questionId, long rowId) {
        dismiss();
    }

    @Override
    public void showNextQuestion(long skipQuestionId) { dismiss(); }

    @Override
    public void showPreviousQuestion() {
        dismiss();
    }

    @Override
    public void showBackCover() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a SurveySessionActivity host is told the modal closed. Any other host, or no
        // activity at all (getActivity returns null), skips the callback.
        if(getActivity() instanceof SurveySessionActivity)
        {
            ((SurveySessionActivity)getActivity()).onModalQuestionDismissed();
        }
    }
}
