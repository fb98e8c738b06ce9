package com.pelviria.ui.dialog.dynamicalSweetAlertDialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's alert dialog: a SweetAlertDialog whose type may change while it is shown
 * ({@link #changeAlertType(int)}), so a progress dialog can turn into a success or error one in
 * place.
 */
public class DynamicalSweetAlertDialog extends SweetAlertDialog {

    /**
     * A dialog of NORMAL_TYPE.
     */
    public DynamicalSweetAlertDialog(Context context) {
        super(context);
    }

    /**
     * @param alertType one of SweetAlertDialog's *_TYPE constants
     */
    public DynamicalSweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }
}
