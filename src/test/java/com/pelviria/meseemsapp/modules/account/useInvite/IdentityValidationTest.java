/*
 * Drives the second invite step through UseInviteActivity. askForCode signs in as an account
 * without a phone, enters the invitation code, submits a phone number, confirms the sent-code
 * dialog and waits for the validate button to become visible. One test feeds the last message in
 * StandInServer's outbox back as an SMS_RETRIEVED broadcast, then checks that the profile's phone
 * is stored and verified. The other types a code that differs from the sent one and expects the
 * refusal text. Dialog text is read through shown().
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.pelviria.R;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

/**
 * The second invite step: the phone number gets a code by SMS, which the SMS reader hands to the
 * screen; a wrong code typed by hand is refused.
 */
@RunWith(AppTestRunner.class)
public class IdentityValidationTest {

    @Test
    public void theCodeReadFromTheSmsValidatesThePhone() {
        UseInviteActivity activity = askForCode();
        // Builds the broadcast the SMS Retriever API would deliver: a SUCCESS status plus the full
        // message body, the server's last outgoing text, so the screen's receiver has to pull the
        // code out itself.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastSms());
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        waitUntil("the success message", () -> shown().equals(activity.getString(R.string.invite_used_successfully)));

        // Signs in again before reading the SDK profile, so the assertions see the profile as
        // loaded after the validation.
        signIn("bruno@pelviria.example", "bruno456");
        assertEquals("51991234567", PelviRiaAccountSDK.getUserProfile().getMobilePhone());
        assertTrue(PelviRiaAccountSDK.getUserProfile().isMobilePhoneVerified());
    }

    @Test
    public void aWrongCodeIsRefused() {
        UseInviteActivity activity = askForCode();
        // Takes the trailing digits before the message's final period as the sent code; if the
        // message does not end that way, replaceAll leaves it whole. The typed value is then
        // forced to differ from it: a sent 111111 gives 222222, and any other code gives 111111.
        String code = lastSms().replaceAll(".* (\\d+)\\.$", "$1");
        ((EditText) activity.findViewById(R.id.edittext_validationCode)).setText(code.equals("111111") ? "222222" : "111111");
        activity.findViewById(R.id.validateMobileNumber).performClick();
        waitUntil("the refusal", () -> shown().equals(activity.getString(R.string.pref_profile_mobile_number_wrong_sent_validation_code)));
    }

    /** Bruno, who has no phone yet, takes Ana's code and sends his number: the code form opens. */
    private static UseInviteActivity askForCode() {
        signIn("bruno@pelviria.example", "bruno456");
        UseInviteActivity activity = Robolectric.buildActivity(UseInviteActivity.class).setup().get();
        // The proceed button can exist before it is wired, so the wait also requires a click
        // listener; a click before that would do nothing.
        waitUntil("the code form", () -> activity.findViewById(R.id.proceed) != null && activity.findViewById(R.id.proceed).hasOnClickListeners());
        ((EditText) activity.findViewById(R.id.edittext_invite_code)).setText("ANA2024");
        activity.findViewById(R.id.proceed).performClick();
        // The phone form appears only after the invitation code is accepted, so its button is
        // polled for before it is used.
        waitUntil("the phone form", () -> activity.findViewById(R.id.updateMobileNumber) != null);
        ((EditText) activity.findViewById(R.id.edittext_mobileNumber)).setText("51991234567");
        activity.findViewById(R.id.updateMobileNumber).performClick();
        waitUntil("the code sent message", () -> shown().equals(activity.getString(R.string.pref_profile_mobile_number_validation_code_sent)));
        // Confirming the sent-code dialog comes before the wait below, which expects the validate
        // button to turn visible.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil("the code form", () -> activity.findViewById(R.id.validateMobileNumber).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String lastSms() {
        // The newest outbox entry; this throws if the outbox is empty.
        return StandInServer.outbox().get(StandInServer.outbox().size() - 1);
    }

    private static String shown() {
        // Yields the content text of the latest dialog only while that dialog is showing, and
        // otherwise an empty string. Waits therefore compare against text that is actually on
        // screen and never meet a null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }
}
