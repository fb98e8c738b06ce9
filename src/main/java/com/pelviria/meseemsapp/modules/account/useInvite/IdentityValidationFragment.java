/*
 * Runs the two-step phone verification screen of the invite flow: the user submits a mobile
 * number, then types a validation code or has it read from an incoming SMS. Clicks and SMS
 * callbacks go to the injected presenter, which reports each outcome back through the show
 * callbacks of the view contract. A single dialog field is shared: a click replaces it with a
 * progress dialog, and most result callbacks first dismiss it before turning it into a success or
 * error message. If no progress dialog is showing, they create a fresh one instead. The SMS
 * receiver is registered when the view is created and unregistered when it is destroyed, and the
 * router is held only between attach and detach.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;
import com.pelviria.meseemsapp.modules.account.useInvite.di.DaggerIdentityValidationComponent;
import com.pelviria.meseemsapp.modules.account.useInvite.di.IdentityValidationModule;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceMobileNumber;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceValidationCode;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;

import javax.inject.Inject;

public class IdentityValidationFragment extends Fragment implements IdentityValidationContract.View, SMSBroadcastReceiver.OTPReceiveListener {

    /**
     * Used as the analytics event name source and as the screen attribute in
     * logIncorrectValidationCode.
     */
    public static final String TAG = "confirmBasicProfileFragment";

    @Inject
    IdentityValidationContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.edittext_mobileNumber)
    EditTextPreferenceMobileNumber editTextMobileNumber;
    @BindView(R.id.edittext_validationCode)
    EditTextPreferenceValidationCode editTextValidationCode;
    @BindView(R.id.updateMobileNumber)
    LinearLayout updateMobileNumber;
    @BindView(R.id.validateMobileNumber)
    LinearLayout validateMobileNumber;
    @BindView(R.id.validation_tip_text_first_step)
    TextView firstStepTipText;
    @BindView(R.id.validation_tip_text_second_step)
    TextView secondStepTipText;

    /**
     * Set only when the host activity implements UseInviteRouter, and null otherwise and after
     * detach, so every listener that finishes the interaction checks it first.
     */
    private UseInviteRouter router;
    /**
     * Shared between the progress indicator and the result messages; showProcessingStatus replaces
     * it, and dismissProcessingStatus makes sure it is non-null before the error handlers call
     * changeAlertType on it.
     */
    private DynamicalSweetAlertDialog dialog;
    /**
     * Non-null from onCreateView until onDestroyView even when registration failed, so the
     * unregister step must tolerate a receiver that was never registered.
     */
    private SMSBroadcastReceiver smsReceiver;

    public static IdentityValidationFragment createInstance() {
        return new IdentityValidationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to happen here, before onCreateView and onResume use the presenter; the
        // module receives this fragment as the view the presenter reports to.
        DaggerIdentityValidationComponent
                .builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .identityValidationModule(new IdentityValidationModule(this))
                .build()
                .inject(this);

        if (getActivity() instanceof UseInviteRouter) {
            router = (UseInviteRouter) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the presenter's subscriptions stops pending results from calling back into a
        // fragment that has left its activity.
        presenter.unsubscribe();
        router = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_invite_second_step, container, false);

        ButterKnife.bind(this, view);
        // Listening starts each time the view is created, which pairs with the unregistration in
        // onDestroyView.
        startSMSRetriever();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (smsReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, for example when registerReceiver failed in startSMSRetriever after
                // the field was already assigned; the exception is logged and teardown continues.
                getContext().unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException exception) {
                ExceptionLogger.getInstance().logException(exception);
            }
            smsReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored identity on every resume, so the number field is refilled each time
        // the screen comes back to the front.
        presenter.loadIdentityInfo();
    }


    @Override
    public void showIdentityInfo(IdentityValidationInfoModel identityInfo) {
        editTextMobileNumber.setText(identityInfo.getPhoneNumber());
        // With no stored number, focus goes to the empty field so the user can start typing one.
        if (StringUtils.isNullOrEmpty(identityInfo.getPhoneNumber()))
            editTextMobileNumber.requestFocus();
    }

    @Override
    public void showSuccessfulRedeemMessage() {
        // An already visible dialog is updated in place instead of being shown again.
        boolean showDialog = true;
        if (dialog != null) {
            dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            // A dialog that exists but was dismissed earlier must be shown again; one still on
            // screen only needs its texts changed.
            showDialog = !dialog.isShowing();
        } else {
            // With no dialog yet, a new one is created directly in success mode.
            dialog = new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
        }

        dialog.setTitleText(getString(R.string.success));
        dialog.setContentText(getString(R.string.invite_used_successfully));

        //Fecha activity.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                if (router != null)
                    router.finishInteraction();
            }
        });
        if (showDialog)
            dialog.show();
    }

    @Override
    public void showConnectionErrorMessage() {
        // Connection errors use a separate Dialog shown on the activity, so the shared dialog is
        // only hidden here, or recreated if it was not showing, and is not reused.
        dismissProcessingStatus();
        Dialog.Builder builder = new Dialog.Builder();
        builder.withTitle(getString(R.string.warning));
        builder.withMessage(getString(R.string.unable_to_connect_to_internet));
        builder.withPositiveButtonText(getString(R.string.dialog_ok));
        builder.build().show(getActivity());
    }

    @Override
    public void showInvalidMobilePhoneFormatMessage() {
        dismissProcessingStatus();
        // Reuses the dialog that dismissProcessingStatus just hid or created, switching it from
        // progress to error mode before showing it again.
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_invalid_format_number));
        dialog.show();
    }

    @Override
    public void showMobilePhoneValidatedByAnotherUserMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_validated_by_another_user));
        dialog.show();
    }

    @Override
    public void showOpenedTicketsLimitExceededMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_opened_tickets_limit_exceeded));

        //Fecha activity.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                if (router != null)
                    router.finishInteraction();
            }
        });
        dialog.show();
    }

    @Override
    public void showEmptyPhoneNumberMessage() {
        dismissProcessingStatus();
        // Missing input gets a short Snackbar and a shake on the number field instead of a dialog.
        showErrorMessageAndHighlightField(editTextMobileNumber, R.string.pref_profile_mobile_number_empty_phone);
    }

    @Override
    public void showUnexpectedUpdatingPhoneNumberErrorMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_unable_to_update));
        dialog.show();
    }

    @Override
    public void showMobilePhoneAlreadyValidatedMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getString(R.string.success));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_already_validated));

        //Fecha activity.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                if (router != null)
                    router.finishInteraction();
            }
        });
        dialog.show();
    }

    @Override
    public void showValidationCodeSentMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getString(R.string.success));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_validation_code_sent));
        // Replaces the confirm action so the layout moves to the code entry step only after the
        // user has acknowledged the message.
        dialog.setConfirmButton(getString(R.string.dialog_ok), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                updateFragmentLayout();
            }
        });
        dialog.show();
    }

    @Override
    public void showEmptyValidationCodeMessage() {
        dismissProcessingStatus();
        // Same Snackbar and shake treatment as an empty number, applied to the code field.
        showErrorMessageAndHighlightField(editTextValidationCode, R.string.pref_profile_mobile_number_empty_validation_code);
    }

    @Override
    public void showUnexpectedSendingValidationCodeErrorMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_unable_to_validate));
        dialog.show();
    }

    @Override
    public void showIsInvalidValidationCodeMessage() {
        dismissProcessingStatus();
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getString(R.string.warning));
        dialog.setContentText(getString(R.string.pref_profile_mobile_number_wrong_sent_validation_code));
        dialog.show();
    }

    /**
     * Moves the screen from the number step to the code step by hiding the number field, its
     * button and the first tip, and showing the second tip, the code field and its button; nothing
     * in this class switches it back.
     */
    private void updateFragmentLayout() {
        editTextMobileNumber.setVisibility(View.GONE);
        updateMobileNumber.setVisibility(View.GONE);
        firstStepTipText.setVisibility(View.GONE);
        secondStepTipText.setVisibility(View.VISIBLE);
        editTextValidationCode.setVisibility(View.VISIBLE);
        validateMobileNumber.setVisibility(View.VISIBLE);
    }

    /**
     * The Snackbar is anchored on the field it refers to, and the shake lasts 750 milliseconds.
     */
    private void showErrorMessageAndHighlightField(View source, int errorTextResource) {
        // Show quick message in a SnackBar.
        Snackbar.make(source, errorTextResource, Snackbar.LENGTH_SHORT)
                .show();
        // Make the source shake
        YoYo.with(Techniques.Shake)
                .duration(750)
                .playOn(source);
    }

    @OnClick(R.id.updateMobileNumber)
    public void updateMobileNumberButtonClick() {
        // Only the phone number is set on the model; the presenter pairs it with the current user
        // token.
        IdentityValidationInfoModel.Builder builder = new IdentityValidationInfoModel.Builder();
        builder.withPhoneNumber(editTextMobileNumber.getText().toString());

        // The progress dialog goes up before the request so the result callbacks have a dialog to
        // dismiss and reuse.
        showProcessingStatus();
        presenter.validateProfileWithPhoneNumber(builder.build());
    }

    @OnClick(R.id.validateMobileNumber)
    public void validateMobileNumberButtonClick() {
        showProcessingStatus();
        // Sends the unmasked text of the code field rather than its displayed text.
        presenter.validateProfileWithValidationCode(editTextValidationCode.getUnmaskedText());
    }

    private void showProcessingStatus() {
        // Each click replaces the shared dialog with a new progress dialog; the previous instance
        // is not dismissed here.
        dialog = new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("");
        dialog.setContentText(getString(R.string.checking_info));
        dialog.show();
    }

    private void dismissProcessingStatus() {
        // A showing progress dialog is hidden and kept for reuse; otherwise a new normal dialog is
        // created, so callers can call changeAlertType and show without a null check.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        else
            dialog = new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
    }


    //region SMS BroadCast Manager
    private void startSMSRetriever() {
        // Any failure while registering or starting the retriever is logged and swallowed, so the
        // view is still created and manual code entry keeps working.
        try {
            smsReceiver = new SMSBroadcastReceiver();
            smsReceiver.setOtpListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // The receiver is registered before the retriever starts, so a message that matches is
            // not delivered with nobody listening.
            getContext().registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(getContext());
            client.startSmsRetriever();
        } catch (Exception exception) {
            ExceptionLogger.getInstance().logException(exception);
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        // An automatically read code goes straight to the presenter, without the progress dialog
        // that the manual button shows.
        presenter.validateProfileWithValidationCodeByOTP(otp);
    }

    @Override
    public void logIncorrectValidationCode() {
        // Records a failed automatic code validation as a user action tagged with this screen.
        userActionsEventLogger.log(
                    UserActionAnalyticsEvent.createEvent( "autmtc_sms_vldtn_cd_fld",TAG)
                            .addAttribute("screen",TAG));
    }

    @Override
    public void onOTPReceivedError() {
        // A standalone error dialog is used here, leaving the shared dialog field untouched.
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.internet_connection_fail_try_again_later))
                .show();
    }
    //endregion

}
