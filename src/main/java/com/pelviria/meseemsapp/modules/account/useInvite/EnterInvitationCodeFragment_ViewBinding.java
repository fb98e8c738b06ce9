/*
 * Connects EnterInvitationCodeFragment's @BindView fields and its send-invites handler to views
 * under a given root. The constructor looks up each id under source and fails when a view is
 * missing or of the wrong type. It wraps the click in a debouncing listener that calls
 * sendInvitesClick. unbind reverses this by nulling the fields and detaching that listener.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.EditText;

public class EnterInvitationCodeFragment_ViewBinding implements Unbinder
{
    private EnterInvitationCodeFragment target;

    /**
     * Keeps the send-invites view so that unbind can remove its listener.
     */
    private View view7f09028e;

    public EnterInvitationCodeFragment_ViewBinding(final EnterInvitationCodeFragment target, View source)
    {
        this.target = target;

        View view;
        target.editTextInvitationCode = Utils.findRequiredViewAsType(source, R.id.edittext_invite_code, "field 'editTextInvitationCode'", EditText.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.buttonProceed = Utils.findRequiredView(source, R.id.proceed, "field 'buttonProceed'");
        target.invitationCodePlaceholder = Utils.findRequiredView(source, R.id.invitationCodePlaceholder, "field 'invitationCodePlaceholder'");
        view = Utils.findRequiredView(source, R.id.send_invites, "method 'sendInvitesClick'");
        view7f09028e = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.sendInvitesClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        EnterInvitationCodeFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextInvitationCode = null;
        target.textInputLayout = null;
        target.buttonProceed = null;
        target.invitationCodePlaceholder = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
    }
}
