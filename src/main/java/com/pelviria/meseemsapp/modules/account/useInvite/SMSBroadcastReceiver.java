package com.pelviria.meseemsapp.modules.account.useInvite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast started by the phone-validation screens and hands the
 * six-digit validation code found in the message to the listener. A timeout, a failed retrieval
 * or a message without a code is reported as an error.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * The validation code is six digits (see EditTextPreferenceValidationCode's mask).
     */
    private static final Pattern VALIDATION_CODE = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");

    private OTPReceiveListener otpListener;

    public void setOtpListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            Matcher matcher = VALIDATION_CODE.matcher(message == null ? "" : message);
            if (matcher.find()) {
                otpListener.onOTPReceived(matcher.group(1));
                return;
            }
        }
        otpListener.onOTPReceivedError();
    }

    /**
     * Implemented by the screens that wait for the validation code by SMS.
     */
    public interface OTPReceiveListener {

        void onOTPReceived(String otp);

        void onOTPReceivedError();
    }
}
