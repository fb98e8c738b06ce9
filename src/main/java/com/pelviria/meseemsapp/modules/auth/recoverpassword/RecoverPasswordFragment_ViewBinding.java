/*
 * Finds the email field in the inflated layout and assigns it to the fragment when
 * ButterKnife.bind runs in onCreateView; findRequiredViewAsType fails if the id is absent or of
 * another type.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.EditText;

public class RecoverPasswordFragment_ViewBinding implements Unbinder {

    public RecoverPasswordFragment_ViewBinding(RecoverPasswordFragment target, View source) {
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editText_login_email, "field 'editTextEmail'",
                EditText.class);
    }

    public void unbind() {

    }
}
