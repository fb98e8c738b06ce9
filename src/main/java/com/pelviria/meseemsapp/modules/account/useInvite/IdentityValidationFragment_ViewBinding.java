/*
 * Binds the fragment's annotated fields and click handlers to views in an inflated layout, and can
 * undo that binding. The constructor looks up every required view by id and fails with a message
 * naming the field when one is missing or of the wrong type. It also wires the two buttons to the
 * fragment's click methods. The two clickable views are kept so unbind can clear their listeners
 * along with the fragment's fields.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceMobileNumber;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceValidationCode;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class IdentityValidationFragment_ViewBinding implements Unbinder {
  private IdentityValidationFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View updateMobileNumberView;
  private View validateMobileNumberView;

  public IdentityValidationFragment_ViewBinding(final IdentityValidationFragment target,
      View source) {
    this.target = target;

    View view;
    target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edittext_mobileNumber, "field 'editTextMobileNumber'", EditTextPreferenceMobileNumber.class);
    target.editTextValidationCode = Utils.findRequiredViewAsType(source, R.id.edittext_validationCode, "field 'editTextValidationCode'", EditTextPreferenceValidationCode.class);
    view = Utils.findRequiredView(source, R.id.updateMobileNumber, "field 'updateMobileNumber' and method 'updateMobileNumberButtonClick'");
    target.updateMobileNumber = Utils.castView(view, R.id.updateMobileNumber, "field 'updateMobileNumber'", LinearLayout.class);
    updateMobileNumberView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one rapid double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMobileNumberButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.validateMobileNumber, "field 'validateMobileNumber' and method 'validateMobileNumberButtonClick'");
    target.validateMobileNumber = Utils.castView(view, R.id.validateMobileNumber, "field 'validateMobileNumber'", LinearLayout.class);
    validateMobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateMobileNumberButtonClick();
      }
    });
    target.firstStepTipText = Utils.findRequiredViewAsType(source, R.id.validation_tip_text_first_step, "field 'firstStepTipText'", TextView.class);
    target.secondStepTipText = Utils.findRequiredViewAsType(source, R.id.validation_tip_text_second_step, "field 'secondStepTipText'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentityValidationFragment target = this.target;
    // A second unbind fails at once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMobileNumber = null;
    target.editTextValidationCode = null;
    target.updateMobileNumber = null;
    target.validateMobileNumber = null;
    target.firstStepTipText = null;
    target.secondStepTipText = null;

    // Listeners are cleared so the views no longer call back into the released fragment.
    updateMobileNumberView.setOnClickListener(null);
    updateMobileNumberView = null;
    validateMobileNumberView.setOnClickListener(null);
    validateMobileNumberView = null;
  }
}
