/*
 * Base dialog fragment that wraps a subclass-built view in an AlertDialog and keeps one instance
 * showing at a time. Subclasses supply a layout id and build the view from it and the fragment
 * arguments in createView, which onCreateDialog calls. show(activity) hands the fragment to the
 * activity's FragmentManager under a fixed tag. A static flag shared by every subclass blocks
 * further show(activity) calls until a dismiss or detach clears it.
 */
package com.pelviria.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    private static final String DIALOG_TAG = "PelviRiaDialog";

    /**
     * Static, so one flag covers all instances of every subclass. It is set in show(activity) and
     * cleared by dismiss, dismissAllowingStateLoss and onDetach.
     */
    private static boolean isAdded;

    @NonNull
    @Override
    public final android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // Marks the fragment as retained; onDestroyView reads this flag back before it clears the
        // dismiss message.
        setRetainInstance(true);
        dialogBuilder.setView(createView(getArguments(), getLayoutResourceId()));
        return dialogBuilder.create();
    }

    @Override
    public final void onDestroyView() {
        android.app.Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // With a null dismiss message, the retained dialog sends no dismiss notification while
            // its view is torn down.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    protected abstract View createView(final Bundle arguments, final int layoutId);

    protected abstract int getLayoutResourceId();

    /**
     * Synchronized with a static flag, so two calls racing on different instances cannot both pass
     * the check. A null activity does nothing and leaves the flag unchanged.
     */
    public final synchronized void show(final FragmentActivity activity) {
        if (activity != null) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!isAdded) {
                isAdded = true;
                show(fragmentManager, DIALOG_TAG);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the flag even when the fragment is removed without a dismiss call, so a later
        // show can proceed.
        isAdded = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isAdded = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        isAdded = false;
    }
}
