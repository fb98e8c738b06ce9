/*
 * Screen for requesting a password recovery email. An email passed through newInstance travels in
 * the argument bundle; onAttach reads it into the DI module that builds the presenter, and the
 * presenter drives the screen through the show* callbacks. A single SweetAlertDialog field is
 * shared: showProgress always replaces it, while showSuccess and showError change the type of the
 * current dialog in place. onPause writes the typed text back into the arguments and unsubscribes
 * the presenter, and onDestroy closes the dialog and detaches the presenter.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.di.RecoverPasswordComponent;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.di.RecoverPasswordModule;
import com.pelviria.meseemsapp.modules.ui.EditText;

public class RecoverPasswordFragment extends Fragment implements RecoverPasswordView {

    /**
     * Argument key for the email: newInstance and onPause write it, and onAttach reads it.
     */
    private static final String EXTRA_EMAIL = "extra_email";

    @BindView(R.id.editText_login_email)
    EditText editTextEmail;

    @Inject
    RecoverPasswordPresenter presenter;
    @Inject
    AnalyticsEventLogger analyticsLogger;

    private View view;
    /**
     * The one dialog shared by progress, success and error; null when none has been created or
     * after dismissDialog.
     */
    private SweetAlertDialog dialog;
    // Closing the success dialog returns to the previous screen.
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            dialog.dismiss();
            getActivity().onBackPressed();
        }
    };

    /**
     * A null email is stored as is; onAttach's getString with a default turns it into "".
     */
    public static RecoverPasswordFragment newInstance(String email) {
        RecoverPasswordFragment fragment = new RecoverPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EMAIL, email);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setUpEditorActionListener() {
        editTextEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Done action sends the request; returning false leaves the action
                // unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UserActionAnalyticsEvent analyticsEvent = UserActionAnalyticsEvent.createEvent("sbmt_rcvr_psswrd_rqst_tppd", "RecoverPassword");
                    analyticsEvent.addAttribute("email", v.getText().toString());
                    analyticsLogger.log(analyticsEvent);
                    // The field text goes to the presenter as typed, with no check in this class.
                    presenter.requestPassword(v.getText().toString());
                }

                return false;
            }
        });
    }

    /**
     * Nulling the field makes the next ensureDialog build a fresh dialog.
     */
    private void dismissDialog() {
        if(null != dialog)
            dialog.dismiss();

        dialog = null;
    }

    // Returns true when a new dialog was created and still has to be shown.
    private boolean ensureDialog() {
        // Example: showProgress left a progress dialog on screen, so this returns false and
        // showSuccess turns that same dialog into a success one without calling show() again.
        if(null == dialog) {
            dialog = new SweetAlertDialog(requireContext());
            return true;
        }
        return false;
    }

    @Override
    public void showEmail(String email) {
        // Clearing first means the field ends up holding only the given email.
        editTextEmail.setText("");
        editTextEmail.append(email);
        editTextEmail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The component is built on every attach, so the presenter and logger are injected before
        // onCreateView or any callback uses them.
        RecoverPasswordComponent.RecoverPasswordComponentBuilder builder = RecoverPasswordComponent.builder();
        String email = "";

        // Without arguments, or with a null email, the module gets "".
        if (null != getArguments())
            email = getArguments().getString(EXTRA_EMAIL, "");
        builder.appComponent(PelviRiaApplication.getAppComponent())
                .module(new RecoverPasswordModule(this, email))
                .build().inject(this);
    }

    @Override
    public void showSuccess(int message) {

        boolean create = ensureDialog();

        dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getString(R.string.success));
        dialog.setContentText(getString(message));
        dialog.setOnDismissListener(dismissListener);
        if(create)
            dialog.show();
    }

    @Override
    public void onPause() {
        // editTextEmail is only set once onCreateView has bound the view; saving it here lets a
        // recreated fragment start from the edited text.
        if (null != getArguments() && null != editTextEmail)
            getArguments().putString(EXTRA_EMAIL, editTextEmail.getText().toString());
        presenter.unsubscribe();
        super.onPause();
    }

    @Override
    public void showError(int error) {

        boolean create = ensureDialog();

        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setContentText(getString(error));
        dialog.setTitleText(getString(R.string.error));
        if(create)
            dialog.show();
    }

    @Override
    public void onDestroy() {
        // The dialog closes with the screen; it does not navigate back from here.
        if (null != dialog)
            dialog.setOnDismissListener(null);
        dismissDialog();
        // The presenter is detached after the dialog is closed.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showProgress(int message) {
        // Any earlier dialog is closed so the progress one is always new; a later success or error
        // converts this instance.
        dismissDialog();

        dialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getString(R.string.recovering));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept as the Snackbar anchor for showMessage, which therefore needs
        // onCreateView to have run.
        view = inflater.inflate(R.layout.recover_password_layout, container, false);
        ButterKnife.bind(this, view);
        setUpEditorActionListener();
        getActivity().setTitle(R.string.recover_password);
        return view;
    }

    @Override
    public void showMessage(int message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
