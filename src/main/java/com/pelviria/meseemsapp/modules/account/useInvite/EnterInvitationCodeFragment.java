/*
 * Screen where the user types an invitation code or sees the one already used. onAttach injects
 * the presenter and analytics logger, and it takes the host activity as router when that activity
 * implements UseInviteRouter. onCreateView binds the views and asks the presenter for the used
 * code; the answer cross-fades a placeholder into the input field. The presenter then drives the
 * proceed button through the set and show methods, which swap its click listener between sending
 * the typed code and moving on to identity validation. Typed text survives recreation through the
 * instance-state bundle, and onDetach clears the presenter's requests.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.library.utils.KeyboardUtils;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;
import com.pelviria.meseemsapp.modules.account.useInvite.di.DaggerEnterInvitationCodeComponent;
import com.pelviria.meseemsapp.modules.account.useInvite.di.EnterInvitationCodeModule;
import com.pelviria.meseemsapp.modules.ui.EditText;

import javax.inject.Inject;

public class EnterInvitationCodeFragment extends Fragment implements EnterInvitationCodeContract.View
{
    public static final String TAG = "enterInvitationCodeFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the typed code and onActivityCreated reads
     * it back.
     */
    public static final String EXTRA_INVITATION_CODE = "invitationCode";
    /**
     * Screen name attached to the submit-tap analytics event.
     */
    private static final String currentScreenName = "EnterInvitationCode";
    /**
     * Null unless the host activity implements UseInviteRouter, and reset to null in onDetach, so
     * every navigation call checks it first.
     */
    private UseInviteRouter router;

    @Inject
    EnterInvitationCodeContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.edittext_invite_code)
    EditText editTextInvitationCode;

    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;

    @BindView(R.id.proceed)
    View buttonProceed;

    @BindView(R.id.invitationCodePlaceholder)
    View invitationCodePlaceholder;

    // UI
    @OnClick(R.id.send_invites)
    public void sendInvitesClick()
    {
        // Invoked through the view binding's debouncing listener on send_invites.
        if (router != null) {
            router.navigateToSendInvitesScreen();
        }
    }

    public static EnterInvitationCodeFragment createInstance()
    {
        return new EnterInvitationCodeFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Injection has to finish before onCreateView calls presenter.getUsedInvitationCode. The
        // module is given this fragment, which implements the contract's View.
        DaggerEnterInvitationCodeComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .enterInvitationCodeModule(new EnterInvitationCodeModule(this))
                .build()
                .inject(this);

        // A host that is not a UseInviteRouter is accepted; router then stays null and navigation
        // is skipped.
        if (getActivity() instanceof UseInviteRouter) {
            router = ((UseInviteRouter) getActivity());
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clears the presenter's request subscriptions when the fragment leaves its activity.
        presenter.unsubscribe();
        router = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_enter_invitation_code, container, false);

        // Binding must come before the presenter call, because the answer writes into
        // editTextInvitationCode and textInputLayout.
        ButterKnife.bind(this, root);

        // Starts the lookup of any previously used code; the answer arrives through
        // showUsedInvitationCode.
        presenter.getUsedInvitationCode();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Restores the text typed before recreation; a missing key gives an empty string. If
        // showUsedInvitationCode later runs with a non-empty code, it overwrites this text.
        if (savedInstanceState != null) {
            if (editTextInvitationCode != null) {
                editTextInvitationCode.setText(savedInstanceState.getString(EXTRA_INVITATION_CODE, ""));
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved only while the edit text is bound; onActivityCreated reads the value back.
        if (editTextInvitationCode != null) {
            outState.putString(EXTRA_INVITATION_CODE, editTextInvitationCode.getText().toString());
        }
    }

    @Override
    public void showUsedInvitationCode(String invitationCode)
    {
        // Null or empty means no code has been used yet, so the field stays editable with the hint
        // animation on. Any other value is shown as the field text with editing disabled.
        if (StringUtils.isNullOrEmpty(invitationCode)) {
            editTextInvitationCode.setEnabled(true);
            textInputLayout.setHintAnimationEnabled(true);
        } else {
            editTextInvitationCode.setEnabled(false);
            editTextInvitationCode.setText(invitationCode);
        }

        // Alpha is set to 0 before the layout becomes visible, so the fade-in below starts from
        // transparent instead of flashing fully opaque.
        textInputLayout.setAlpha(0);
        textInputLayout.setVisibility(View.VISIBLE);

        // Both 500 ms animations run together, cross-fading the placeholder out and the input in.
        // The placeholder is removed from layout only when its fade ends.
        YoYo.with(Techniques.FadeOut).withListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                invitationCodePlaceholder.setVisibility(View.GONE);
            }
        }).duration(500).playOn(invitationCodePlaceholder);
        YoYo.with(Techniques.FadeIn).duration(500).playOn(textInputLayout);
    }

    @Override
    public void showNonInteractiveMessage(int errorMessageResId)
    {
        // Anchored on the edit text. The String overload anchors on the root view instead and
        // drops the message when that view is absent or detached.
        Snackbar.make(editTextInvitationCode, errorMessageResId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showNonInteractiveMessage(String completeErrorMessage)
    {
        // getView returns null before onCreateView and after the view is destroyed. In those
        // cases, or when the view is not attached to a window, no snackbar is shown.
        View root = getView();
        if (root != null && ViewCompat.isAttachedToWindow(root)) {
            Snackbar.make(root, completeErrorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showIdentityValidationScreen()
    {
        if (router != null) {
            router.navigateToIdentityValidationScreen();
        }
    }

    @Override
    public void showEmptyInvitationCodeError()
    {
        hightlightField(editTextInvitationCode, R.string.error_invitation_code_empty);
    }

    @Override
    public void showProceedButtonAsEnabled()
    {
        // The background must be a TransitionDrawable, or the cast throws. startTransition
        // animates from its first layer to its second over 500 ms, and resetTransition in the
        // disabled case snaps back to the first layer at once.
        buttonProceed.setEnabled(true);
        ((TransitionDrawable) buttonProceed.getBackground()).startTransition(500);
    }

    @Override
    public void showProceedButtonAsDisabled()
    {
        buttonProceed.setEnabled(false);
        ((TransitionDrawable) buttonProceed.getBackground()).resetTransition();

        // Removing the click listener
        buttonProceed.setOnClickListener(null);
    }

    @Override
    public void setProceedButtonToSendInvitationCode()
    {
        // Enables the button first and then replaces any earlier listener, so the most recent set
        // call decides what a tap does.
        showProceedButtonAsEnabled();
        buttonProceed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Logs the tap first, then hides the keyboard and sends the current text as typed,
                // with no trimming or checks here.
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("sbmt_invtn_code_tppd", currentScreenName));
                KeyboardUtils.hideKeyboard(getActivity());
                presenter.enterInvitationCode(editTextInvitationCode.getText().toString());
            }
        });
    }

    @Override
    public void setProceedButtonToMoveForward()
    {
        showProceedButtonAsEnabled();
        buttonProceed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Goes through showIdentityValidationScreen, so without a router the tap does
                // nothing.
                showIdentityValidationScreen();
            }
        });
    }

    /**
     * The snackbar is anchored on the view passed in, while the 750 ms shake always plays on the
     * invitation code field.
     */
    private void hightlightField(View fieldToHighligh, int errorMessageRes)
    {
        Snackbar.make(fieldToHighligh, errorMessageRes, Snackbar.LENGTH_SHORT).show();

        YoYo.with(Techniques.Shake).duration(750).playOn(editTextInvitationCode);
    }
}
